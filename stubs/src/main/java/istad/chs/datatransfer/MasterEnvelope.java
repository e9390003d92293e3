// Stand-in for the host program's download folder (not this project's code): a saved envelope.
package istad.chs.datatransfer;

import istad.chs.UserContext;

public class MasterEnvelope extends Envelope {
	public MasterEnvelope(UserContext context, String strFolder) {
		set("Folder", strFolder);
	}

	public void save() throws Exception {
		set("Transactions", toXML());
		save(null);
	}
}
