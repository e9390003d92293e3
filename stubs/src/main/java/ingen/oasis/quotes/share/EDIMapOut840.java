// Stand-in for the host program's 840 RFQ map (not this project's code): BQT with the full quote
// number, one PO1 per quote line.
package ingen.oasis.quotes.share;

import istad.chs.UserContext;
import istad.chs.quotes.CHSC_QUOTE;

import java.io.File;

import norian.edi.documents.Array;
import norian.edi.documents.EDIDocument;
import norian.edi.documents.IDocument;

public class EDIMapOut840 {
	public IDocument getDocument(UserContext context, CHSC_QUOTE quote, String strManufacturerID,
			boolean bIncludeEarnings, File[] atts) {
		EDIDocument document = new EDIDocument("840", "PO1");
		document.setValues("BQT", new String[] { "00", quote.getFullQuoteNumber(), document.DFormat(context.getDBTime()) });
		Array loop = document.get("PO1");
		for (int n = 1; quote.getLine(n, "Part") != null; n++) {
			loop.newLoop();
			loop.setValues("PO1", new String[] { String.valueOf(n), quote.getLine(n, "Quantity"), quote.getLine(n, "UOM"),
					"", "", "VP", quote.getLine(n, "Part") });
		}
		return document;
	}
}
