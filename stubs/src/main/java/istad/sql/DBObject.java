// Stand-in for the host program's database record (not this project's code): a record's fields
// in memory; a save keeps it for lookups within the run and prints it.
package istad.sql;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class DBObject {
	public static final List<DBObject> records = new ArrayList<>();
	protected final Map<String, Object> fields = new TreeMap<>();

	public DBObject() {
	}

	public DBObject(Map<?, ?> values) {
		values.forEach((k, v) -> fields.put(k.toString(), v));
	}

	public String get(String key) {
		Object value = fields.get(key);
		return value == null ? null : value.toString();
	}

	public Object getValue(String key) {
		return fields.get(key);
	}

	public Date getDate(String key) throws Exception {
		return get(key) == null ? null : new SimpleDateFormat("yyyy-MM-dd").parse(get(key));
	}

	public void set(String key, Object value) {
		fields.put(key, value);
	}

	/** Field "Line.N.name" of line N, lines counted from 1. */
	public String getLine(int n, String name) {
		return get("Line." + n + "." + name);
	}

	public Map<String, Object> getFields() {
		return fields;
	}

	public void save(Connection con) throws Exception {
		if (!records.contains(this))
			records.add(this);
		System.out.println("Saved " + getClass().getSimpleName() + " " + fields.entrySet().stream()
				.map(e -> e.getKey() + "=" + (e.getValue() instanceof byte[] b ? "<" + b.length + " bytes>" : e.getValue()))
				.collect(Collectors.joining(", ", "{", "}")));
	}

	/** The first record of that type whose fields equal the given key/value pairs. */
	public static <T extends DBObject> T find(Class<T> type, Object... keyValues) {
		search: for (DBObject o : records) {
			if (!type.isInstance(o))
				continue;
			for (int i = 0; i < keyValues.length; i += 2)
				if (!String.valueOf(keyValues[i + 1]).equals(o.get((String) keyValues[i])))
					continue search;
			return type.cast(o);
		}
		return null;
	}
}
