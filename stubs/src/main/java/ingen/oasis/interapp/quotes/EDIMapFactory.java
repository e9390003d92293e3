// Stand-in for the host program's 843 map (not this project's code): BQR02 holds the full quote
// number (DBID-QuoteID) that the 840 sent; each PO1 gives its line's price (PO104).
package ingen.oasis.interapp.quotes;

import istad.chs.datatransfer.RFQ;

import norian.edi.documents.EDIDocument;
import norian.edi.segments.Segment;

public class EDIMapFactory {
	static final EDIMapFactory factory = new EDIMapFactory();

	public static EDIMapFactory getInstance() {
		return factory;
	}

	public RFQ getDataTransfer(EDIDocument doc) {
		RFQ rfq = new RFQ();
		for (Segment seg : doc.getAllSegments()) {
			if (seg.getName().equals("BQR")) {
				String strNumber = seg.getString(1);
				rfq.set("QuoteDBID", strNumber.substring(0, strNumber.lastIndexOf('-')));
				rfq.set("QuoteID", strNumber.substring(strNumber.lastIndexOf('-') + 1));
			} else if (seg.getName().equals("PO1"))
				rfq.set("Line." + seg.getString(0) + ".Price", seg.getString(3));
		}
		return rfq;
	}
}
