// Stand-in for the host program's parts list entry (not this project's code).
package istad.chs.supervisor;

import java.sql.Connection;

public class CHSC_MANUFACTURERPARTSLISTDATA {
	final String strUPC;

	CHSC_MANUFACTURERPARTSLISTDATA(String strUPC) {
		this.strUPC = strUPC;
	}

	public static CHSC_MANUFACTURERPARTSLISTDATA getOnePart(Connection con, CHSC_MANUFACTURER_PARTS_LIST list,
			String strPart) {
		String strUPC = list.getUPC(strPart);
		return strUPC == null ? null : new CHSC_MANUFACTURERPARTSLISTDATA(strUPC);
	}

	public String getUPC() {
		return strUPC;
	}
}
