/*
 * Extends the FTP defaults with the interchange sender and receiver qualifiers and IDs and a test
 * flag, all kept as strings in the same ordered map. The keys double as the dialog labels and as
 * the SETTING values stored per row.
 */
package ingen.oasis.gc.edi.supervisor;

/**
 * EDI defaults: the FTP values plus the interchange's sender and receiver and the test flag.
 */
public class WorkgroupSetup_defaults extends ingen.oasis.gc.nof.supervisor.WorkgroupSetup_defaults {
	public static final String SENDER_QUALIFIER = "Sender qualifier";
	public static final String SENDER_ID = "Sender ID";
	public static final String RECEIVER_QUALIFIER = "Receiver qualifier";
	public static final String RECEIVER_ID = "Receiver ID";
	/**
	 * Stored as "Y" or "N", the two strings the setup dialog's check box and WorkgroupSetup.isTest
	 * work with.
	 */
	public static final String TEST = "Test";

	public WorkgroupSetup_defaults(String strHost, String strLogin, String strPassword, String strName,
			String strSenderQualifier, String strSenderID, String strReceiverQualifier, String strReceiverID,
			boolean bTest) {
		// The base constructor puts the three FTP keys first, so in the ordered map, and in the
		// dialog, they come before the EDI keys added below.
		super(strHost, strLogin, strPassword, strName);
		values.put(SENDER_QUALIFIER, strSenderQualifier);
		values.put(SENDER_ID, strSenderID);
		values.put(RECEIVER_QUALIFIER, strReceiverQualifier);
		values.put(RECEIVER_ID, strReceiverID);
		values.put(TEST, bTest ? "Y" : "N");
	}
}
