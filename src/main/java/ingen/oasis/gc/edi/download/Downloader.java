/*
 * Parses downloaded EDI bytes into an envelope and routes each 843 transaction set to the quoting
 * system. process loads the whole byte array and walks every set. It maps each 843 document to an
 * RFQ through the map factory and attaches the raw bytes. When apply returns false, the RFQ is
 * filed in the download folder instead. Sets of other types are skipped.
 */
package ingen.oasis.gc.edi.download;

import ingen.oasis.gc.nof.download.IWorkgroupSetup_FTP;
import ingen.oasis.interapp.quotes.EDIMapFactory;

import istad.chs.UserContext;
import istad.chs.datatransfer.RFQ;

import java.awt.Component;
import java.io.ByteArrayInputStream;

import norian.edi.documents.EDIDocument;
import norian.edi.envelope.Envelope;

/**
 * EDI Version
 */
public class Downloader extends ingen.oasis.gc.nof.download.Downloader {

	@Override
	public boolean isValidFileType(String strTarget) {
		// The match is case-insensitive, so .edi and .EDI both pass, and null is rejected.
		return strTarget != null && strTarget.toUpperCase().endsWith(".EDI");
	}
	
	public void process(Component cmp, UserContext context, IWorkgroupSetup_FTP wg, byte[] bytes) throws Exception {
		Envelope envelope = new Envelope();

		envelope.load(new ByteArrayInputStream(bytes));
		if (envelope.getSetCount() > 0) {
			for (int nIndex = 0; nIndex < envelope.getSetCount(); nIndex++) {
				EDIDocument doc = envelope.getSetDocument(nIndex);
				String strDocumentNumber = doc.getID();
				// Only 843 (response to RFQ) documents are handled
				if (strDocumentNumber.equals("843")) {
					RFQ rfq = EDIMapFactory.getInstance().getDataTransfer(doc);
					// The bytes of the whole received file go onto each RFQ, not only this set's
					// part of it.
					rfq.setBytes(bytes);
					if(!apply(context, rfq))
						addToDownloadFolder(context, rfq);
				}
			}
		}
	}
}
