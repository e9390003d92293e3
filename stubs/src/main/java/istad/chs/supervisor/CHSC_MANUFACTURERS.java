// Stand-in for the host program's manufacturer record (not this project's code).
package istad.chs.supervisor;

public class CHSC_MANUFACTURERS {
	final String strManufacturerID;
	final String strDisplayID;

	public CHSC_MANUFACTURERS(String strManufacturerID, String strDisplayID) {
		this.strManufacturerID = strManufacturerID;
		this.strDisplayID = strDisplayID;
	}

	public String getManufacturerID() {
		return strManufacturerID;
	}

	public String getDisplayID() {
		return strDisplayID;
	}
}
