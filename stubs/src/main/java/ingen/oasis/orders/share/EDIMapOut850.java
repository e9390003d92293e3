// Stand-in for the host program's 850 order map (not this project's code): builds the document
// through its template methods, so a subclass's overrides take effect.
package ingen.oasis.orders.share;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;

import java.io.File;

import norian.edi.documents.Array;
import norian.edi.documents.EDIDocument;
import norian.edi.documents.IDocument;

public class EDIMapOut850 {

	public IDocument getDocument(UserContext context, CHSC_PO po, boolean bIncludeEarnings, File[] atts) throws Exception {
		EDIDocument document = new EDIDocument("850", "SAC", "N9", "N1", "PO1");
		headerRequiredMappings(context, document, po, bIncludeEarnings, atts);
		addLines(context, document, po, bIncludeEarnings, atts);
		return document;
	}

	public void headerRequiredMappings(UserContext context, EDIDocument document, CHSC_PO po, boolean bIncludeEarnings,
			Object oUser) throws Exception {
		document.setValues("BEG", new String[] { "00", "NE", po.getPONumber(), "", document.DFormat(po.getEntryDate()) });
		headerOptionalMappings(context, document, po, bIncludeEarnings, oUser);
	}

	/** The stand-in maps nothing optional. */
	public void headerOptionalMappings(UserContext context, EDIDocument document, CHSC_PO po, boolean bIncludeEarnings,
			Object oUser) throws Exception {
	}

	/** The stand-in has no specifiers to add. */
	public void addSpecifiers(UserContext context, EDIDocument document, CHSC_PO po, boolean bIncludeEarnings,
			Object oUser, Array loopN9) throws Exception {
	}

	/** X12 ZZ (mutually defined) for any freight type. */
	public String qualifyFreight(String strFreightType) {
		return strFreightType == null ? null : "ZZ";
	}

	/** One PO1 per line: line number, quantity, unit, price, then VP and the part number. */
	public int addLines(UserContext context, EDIDocument document, CHSC_PO po, boolean bIncludeEarnings, Object oUser)
			throws Exception {
		Array loop = document.get("PO1");
		int n = 1;
		for (; po.getLine(n, "Part") != null; n++) {
			loop.newLoop();
			loop.setValues("PO1", new String[] { String.valueOf(n), po.getLine(n, "Quantity"), po.getLine(n, "UOM"),
					po.getLine(n, "Price"), "", "VP", po.getLine(n, "Part") });
		}
		return n - 1;
	}
}
