/*
 * Adds typed getters for the EDI interchange settings. Each reads the value map under the EDI
 * defaults key, so it gives null when neither the defaults nor a saved row supplied that key.
 */
package ingen.oasis.gc.edi.supervisor;

public class WorkgroupSetup extends ingen.oasis.gc.nof.supervisor.WorkgroupSetup {

	public WorkgroupSetup(String strTerritoryID, String strManufacturerID, WorkgroupSetup_defaults defaults) {
		super(strTerritoryID, strManufacturerID, defaults);
	}

	public String getSenderQualifier() {
		return get(WorkgroupSetup_defaults.SENDER_QUALIFIER);
	}

	public String getSenderID() {
		return get(WorkgroupSetup_defaults.SENDER_ID);
	}

	public String getReceiverQualifier() {
		return get(WorkgroupSetup_defaults.RECEIVER_QUALIFIER);
	}

	public String getReceiverID() {
		return get(WorkgroupSetup_defaults.RECEIVER_ID);
	}

	/**
	 * Only an exact "Y" counts as test; "N", null or a lowercase "y" all give false.
	 */
	public boolean isTest() {
		return "Y".equals(get(WorkgroupSetup_defaults.TEST));
	}
}
