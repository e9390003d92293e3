// Stand-in for the host program's XML transaction (not this project's code): one element whose
// attributes are the transaction's fields.
package istad.chs.datatransfer;

import istad.sql.DBObject;

public class Transaction extends DBObject {
	final String strTag;

	public Transaction(String strTag) {
		this.strTag = strTag;
	}

	public String toXML() {
		StringBuilder sb = new StringBuilder("<" + strTag);
		fields.forEach((k, v) -> {
			if (v instanceof String s)
				sb.append(' ').append(k).append("=\"").append(s.replace("&", "&amp;").replace("<", "&lt;")
						.replace(">", "&gt;").replace("\"", "&quot;")).append('"');
		});
		return sb.append("/>").toString();
	}
}
