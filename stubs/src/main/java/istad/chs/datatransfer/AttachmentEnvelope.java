// Stand-in for the host program's envelope kept in an attachment (not this project's code).
package istad.chs.datatransfer;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.sql.Connection;

public class AttachmentEnvelope extends Envelope {
	final DBObject att;

	public AttachmentEnvelope(UserContext context, DBObject att) throws Exception {
		this.att = att;
		if (att.getValue("Attachment") instanceof byte[] bytes)
			read(new String(bytes));
	}

	public void saveAttachment(Connection con) throws Exception {
		att.set("Attachment", toXML().getBytes());
		att.save(con);
	}
}
