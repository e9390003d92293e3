// Stand-in for the host program's user context (not this project's code): the logged-in user and
// host data from the host properties file, and a connection to the H2 database it names.
package istad.chs;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Date;
import java.util.Properties;

public class UserContext {
	final Properties host;
	Connection con;

	public UserContext(Properties host) {
		this.host = host;
	}

	public String get(String key) {
		return host.getProperty(key);
	}

	public Connection getAnyConnection() throws Exception {
		if (con == null) {
			con = DriverManager.getConnection(get("DatabaseURL"));
			con.setAutoCommit(false);
		}
		return con;
	}

	public Date getDBTime() {
		return new Date();
	}

	public void commit() throws Exception {
		if (con != null)
			con.commit();
	}

	public UserContext getUser() {
		return this;
	}

	public String getUserName() {
		return get("UserName");
	}

	public String getEMail() {
		return get("EMail");
	}

	public String getPhoneNumber() {
		return get("PhoneNumber");
	}

	public String getAssignedTerritoryID() {
		return get("TerritoryID");
	}
}
