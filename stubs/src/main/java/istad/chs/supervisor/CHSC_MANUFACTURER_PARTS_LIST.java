// Stand-in for the host program's manufacturer parts list (not this project's code): host data
// Part.MANUFACTURER.PART=UPC.
package istad.chs.supervisor;

import istad.chs.UserContext;

public class CHSC_MANUFACTURER_PARTS_LIST {
	final UserContext context;
	final String strManufacturerID;

	CHSC_MANUFACTURER_PARTS_LIST(UserContext context, String strManufacturerID) {
		this.context = context;
		this.strManufacturerID = strManufacturerID;
	}

	public static CHSC_MANUFACTURER_PARTS_LIST getOrdersPartsList(UserContext context, CHSC_MANUFACTURERS mfg,
			String strTerritoryID) {
		return new CHSC_MANUFACTURER_PARTS_LIST(context, mfg.getManufacturerID());
	}

	String getUPC(String strPart) {
		return context.get("Part." + strManufacturerID + "." + strPart);
	}
}
