// Stand-in for the host program's manufacturer lookup (not this project's code): host data
// Manufacturer.ID=display id.
package istad.chs.supervisor;

import istad.chs.UserContext;

public class CHSC_MANUFACTURERS_Factory {
	static final CHSC_MANUFACTURERS_Factory factory = new CHSC_MANUFACTURERS_Factory();

	public static CHSC_MANUFACTURERS_Factory getInstance() {
		return factory;
	}

	public CHSC_MANUFACTURERS getManufacturer(UserContext context, String strManufacturerID) {
		String strDisplayID = context.get("Manufacturer." + strManufacturerID);
		return strDisplayID == null ? null : new CHSC_MANUFACTURERS(strManufacturerID, strDisplayID);
	}
}
