package ingen.oasis.gc.nof.supervisor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values a manufacturer's workgroup setup starts from until one is saved; the name keeps the
 * setups of different specializations apart.
 */
public class WorkgroupSetup_defaults {
	public static final String HOST = "FTP host";
	public static final String LOGIN = "FTP login";
	public static final String PASSWORD = "FTP password";

	String strName;
	/**
	 * Insertion order is kept, and it sets both the dialog's field order and the order settings
	 * are saved in. Subclasses append their keys after the FTP ones.
	 */
	protected final Map<String, String> values = new LinkedHashMap<>();

	public WorkgroupSetup_defaults(String strHost, String strLogin, String strPassword, String strName) {
		this.strName = strName;
		values.put(HOST, strHost);
		values.put(LOGIN, strLogin);
		values.put(PASSWORD, strPassword);
	}

	public String getName() {
		return strName;
	}

	public Map<String, String> getValues() {
		return values;
	}
}
