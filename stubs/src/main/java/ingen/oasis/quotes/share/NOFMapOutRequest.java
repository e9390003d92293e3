// Stand-in for the host program's RFQ XML map (not this project's code): the quote's request as
// one RFQ transaction.
package ingen.oasis.quotes.share;

import istad.chs.UserContext;
import istad.chs.datatransfer.Envelope;
import istad.chs.datatransfer.RFQ;
import istad.chs.quotes.CHSC_QUOTE;

import java.io.File;

public class NOFMapOutRequest {
	public String marshal(UserContext context, CHSC_QUOTE quote, String strManufacturerID, File[] atts) {
		RFQ rfq = new RFQ();
		rfq.set("QuoteDBID", quote.getDBID());
		rfq.set("QuoteID", String.valueOf(quote.getQuoteID()));
		rfq.set("ManufacturerID", strManufacturerID);
		quote.getFields().forEach((k, v) -> {
			if (k.startsWith("Line."))
				rfq.set(k, v);
		});
		Envelope env = new Envelope();
		env.addTransactionNoDuplicate(rfq);
		return env.toXML();
	}
}
