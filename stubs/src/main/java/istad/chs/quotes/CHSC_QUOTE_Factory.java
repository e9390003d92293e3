// Stand-in for the host program's quote lookup (not this project's code): quotes known in this run.
package istad.chs.quotes;

import istad.chs.UserContext;
import istad.sql.DBObject;

public class CHSC_QUOTE_Factory {
	static final CHSC_QUOTE_Factory factory = new CHSC_QUOTE_Factory();

	public static CHSC_QUOTE_Factory getInstance() {
		return factory;
	}

	public CHSC_QUOTE getQuote(UserContext context, String strDBID, int nQuoteID) {
		return DBObject.find(CHSC_QUOTE.class, "DBID", strDBID, "QuoteID", nQuoteID);
	}
}
