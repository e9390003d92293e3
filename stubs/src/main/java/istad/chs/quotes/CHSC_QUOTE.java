// Stand-in for the host program's quote (not this project's code): fields read from a quote
// properties file; its full number is DBID-QuoteID.
package istad.chs.quotes;

import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.util.Map;

public class CHSC_QUOTE extends DBObject {
	public CHSC_QUOTE(Map<?, ?> values) {
		super(values);
	}

	public IAttachment newAttachment(UserContext context) {
		CHSC_QUOTE_ATTACHMENTS att = new CHSC_QUOTE_ATTACHMENTS();
		att.set("DBID", getDBID());
		att.set("QuoteID", getQuoteID());
		return att;
	}

	public String getDBID() { return get("DBID"); }
	public int getQuoteID() { return Integer.parseInt(get("QuoteID")); }
	public String getFullQuoteNumber() { return getDBID() + "-" + getQuoteID(); }
	public String getCreateTerritoryID() { return get("CreateTerritoryID"); }
	public String getManufacturerID() { return get("ManufacturerID"); }
	public String getQuoterUserID() { return get("QuoterUserID"); }
}
