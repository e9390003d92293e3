// Stand-in for the host program's quote attachment record (not this project's code).
package istad.chs.quotes;

import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.UserContext;
import istad.sql.DBObject;

public class CHSC_QUOTE_ATTACHMENTS extends DBObject implements IAttachment {
	public static CHSC_QUOTE_ATTACHMENTS getSpecializationAttachment(UserContext context, String strDBID, int nQuoteID,
			String strFileName) {
		return find(CHSC_QUOTE_ATTACHMENTS.class, "DBID", strDBID, "QuoteID", nQuoteID, "FileName", strFileName);
	}
}
