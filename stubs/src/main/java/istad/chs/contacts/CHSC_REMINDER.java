// Stand-in for the host program's reminder record (not this project's code).
package istad.chs.contacts;

import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.util.Date;

public class CHSC_REMINDER extends DBObject {
	public CHSC_REMINDER(UserContext context, IAttachment att) {
	}

	public void setNote(String s) { set("Note", s); }
	public void setParentType(int n) { set("ParentType", n); }
	public void setParentDBID(String s) { set("ParentDBID", s); }
	public void setParentID(int n) { set("ParentID", n); }
	public void setRemindAfter(Date d) { set("RemindAfter", d); }
	public void setForUserID(String s) { set("ForUserID", s); }
	public void setDescription(String s) { set("Description", s); }
}
