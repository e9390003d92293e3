/*
 * Holds one manufacturer's settings in one territory as an ordered map from setting name to value.
 * The map starts as a copy of the defaults' values, and the factory then overwrites entries with
 * saved rows. getFTP opens a session from the host, login and password entries.
 */
package ingen.oasis.gc.nof.supervisor;

import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPTransferType;

import ingen.oasis.gc.nof.download.IWorkgroupSetup_FTP;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One manufacturer's setup in one territory: the defaults' values, overridden by what was saved.
 */
public class WorkgroupSetup implements IWorkgroupSetup_FTP {
	/**
	 * These identity fields are package-private because the factory reads them directly to bind
	 * the WHERE keys.
	 */
	String strTerritoryID;
	String strManufacturerID;
	String strName;
	final Map<String, String> values;

	public WorkgroupSetup(String strTerritoryID, String strManufacturerID, WorkgroupSetup_defaults defaults) {
		this.strTerritoryID = strTerritoryID;
		this.strManufacturerID = strManufacturerID;
		this.strName = defaults.getName();
		// A copy, so set on one setup never changes the shared defaults map or other setups made
		// from it.
		this.values = new LinkedHashMap<>(defaults.getValues());
	}

	public String get(String strKey) {
		return values.get(strKey);
	}

	public void set(String strKey, String strValue) {
		values.put(strKey, strValue);
	}

	public Map<String, String> getValues() {
		// The live map, not a copy: writes through it change this setup, and the factory saves
		// exactly its entries.
		return values;
	}

	/**
	 * Returns a client that is already connected, logged in and set to binary, so files move
	 * without line-ending conversion. Nothing here closes it.
	 */
	public FTPClient getFTP() throws Exception {
		FTPClient ftp = new FTPClient();
		ftp.setRemoteHost(get(WorkgroupSetup_defaults.HOST));
		ftp.connect();
		ftp.login(get(WorkgroupSetup_defaults.LOGIN), get(WorkgroupSetup_defaults.PASSWORD));
		ftp.setType(FTPTransferType.BINARY);
		return ftp;
	}
}
