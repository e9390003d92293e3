/*
 * Stores workgroup setups as one row per setting, keyed by territory, manufacturer and defaults
 * name. load lays the rows found for a setup's keys over its default-filled map. save deletes
 * every row for those keys and inserts one row per current map entry. prepare runs before each
 * statement: it executes the bundled workgroup_setup.sql script on the connection, then binds the
 * three keys as parameters 1 to 3.
 */
package ingen.oasis.gc.nof.supervisor;

import istad.chs.UserContext;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;

/**
 * Loads and saves workgroup setups in the host database, table WORKGROUP_SETUP
 * (workgroup_setup.sql), one row per setting.
 */
public class WorkgroupSetup_factory {
	static final WorkgroupSetup_factory factory = new WorkgroupSetup_factory();

	public static WorkgroupSetup_factory getFactory() {
		return factory;
	}

	/**
	 * The setup saved for that territory and manufacturer, else one made from the defaults.
	 */
	public WorkgroupSetup getForManufacturer(UserContext context, String strTerritoryID, String strManufacturerID,
			WorkgroupSetup_defaults defaults) throws Exception {
		return load(context, new WorkgroupSetup(strTerritoryID, strManufacturerID, defaults));
	}

	/**
	 * Generic so that a subclass gets its own setup type back, as the EDI factory does. A row
	 * whose setting is not among the defaults is added to the map as well.
	 */
	protected <T extends WorkgroupSetup> T load(UserContext context, T wg) throws Exception {
		try (PreparedStatement ps = prepare(context, "SELECT SETTING, SETTINGVALUE FROM WORKGROUP_SETUP "
				+ "WHERE TERRITORYID = ? AND MANUFACTURERID = ? AND NAME = ?", wg)) {
			ResultSet rs = ps.executeQuery();
			// A setting with no row keeps its default value. A row's value replaces the default
			// without moving the key's position in the map.
			while (rs.next())
				wg.set(rs.getString(1), rs.getString(2));
		}
		return wg;
	}

	public void save(UserContext context, WorkgroupSetup wg) throws Exception {
		// Delete, then insert, so a key dropped from the map also disappears from the table.
		// Nothing is committed here, and the callers commit afterwards.
		try (PreparedStatement ps = prepare(context, "DELETE FROM WORKGROUP_SETUP "
				+ "WHERE TERRITORYID = ? AND MANUFACTURERID = ? AND NAME = ?", wg)) {
			ps.executeUpdate();
		}
		try (PreparedStatement ps = prepare(context, "INSERT INTO WORKGROUP_SETUP "
				+ "(TERRITORYID, MANUFACTURERID, NAME, SETTING, SETTINGVALUE) VALUES (?, ?, ?, ?, ?)", wg)) {
			// One statement serves every entry. Only parameters 4 and 5 change, and the three keys
			// stay bound from prepare.
			for (Map.Entry<String, String> e : wg.getValues().entrySet()) {
				ps.setString(4, e.getKey());
				ps.setString(5, e.getValue());
				ps.executeUpdate();
			}
		}
	}

	PreparedStatement prepare(UserContext context, String strSQL, WorkgroupSetup wg) throws Exception {
		Connection con = context.getAnyConnection();
		// The class literal is fixed to this class, so a subclass in another package still finds
		// the script beside this class. A missing resource yields null, and the read then throws a
		// NullPointerException.
		try (InputStream in = WorkgroupSetup_factory.class.getResourceAsStream("workgroup_setup.sql");
				Statement st = con.createStatement()) {
			st.execute(new String(in.readAllBytes()));
		}
		PreparedStatement ps = con.prepareStatement(strSQL);
		ps.setString(1, wg.strTerritoryID);
		ps.setString(2, wg.strManufacturerID);
		ps.setString(3, wg.strName);
		return ps;
	}
}
