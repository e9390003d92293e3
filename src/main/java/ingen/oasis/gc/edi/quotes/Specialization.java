/*
 * Sends requests for quotes to a manufacturer as EDI 840 files over FTP, and pulls replies back
 * through the EDI downloader. send resolves the manufacturer's workgroup setup and calls
 * transmitQuote. transmitQuote renders the quote through the 840 map and wraps it in an envelope
 * with group code RQ. It then uploads the envelope to the out directory and saves it as a quote
 * attachment. updateRFQResponse1MFG runs the downloader against the same kind of workgroup setup
 * to fetch responses.
 */
package ingen.oasis.gc.edi.quotes;

import com.enterprisedt.net.ftp.FTPClient;

import ingen.oasis.gc.edi.download.Downloader;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_factory;
import ingen.oasis.quotes.share.EDIMapOut840;
import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.oasis.OASISTray;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.printrenderer.Data;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.sql.DBObject;
import istad.swing.Message;
import istad.util.Debug;
import istad.util.StringExtras;

import java.awt.Component;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import norian.edi.documents.IDocument;
import norian.edi.util.Envelope;

public class Specialization extends istad.chs.quotes.Specialization {

	EDIMapOut840 edi;
	WorkgroupSetup_defaults defaults;
	/**
	 * getDownloader creates this lazily unless setDownloader supplied one first, which lets a
	 * subclass be injected.
	 */
	Downloader downloader;
	
	public Specialization(EDIMapOut840 edi, WorkgroupSetup_defaults defaults) {
		this.edi = edi;
		this.defaults = defaults;
	}

	public void setDownloader(Downloader d){
		downloader = d;
	}
	
	public Downloader getDownloader() {
		if(downloader == null)
			downloader = new Downloader();
		return downloader;
	}

	/**
	 * Every quote is eligible for electronic sending here.
	 */
	public boolean canESend(CHSC_MANUFACTURERS mfg, CHSC_QUOTE quote) {
		return true;
	}
	
	public void updateRFQResponse1MFG(Component cmp, UserContext context, CHSC_QUOTE quote,
			String strManufacturerID) {
		// Failures are shown to the user instead of being thrown, and the commit is skipped when
		// one occurs.
		try {
			OASISTray.showInformation("Specialization", "Updating quote for " + strManufacturerID);
			
			WorkgroupSetup wg = WorkgroupSetup_factory.getFactory().getForManufacturer(context,
					quote.getCreateTerritoryID(), strManufacturerID, defaults);

			getDownloader().download(null, context, wg); // Single message so blank cmp is ok
			
			context.commit();
		} catch (Exception ex) {
			Message.msg(null, "Error accessing quote", ex);
		}
	}

	public boolean isValid(Component cmp, CHSC_QUOTE quote, Data data) {
		return true;
	}

	public boolean send(Component cmp, CHSC_QUOTE quote, Data data, File[] fileAttach) throws Exception {
		boolean bSent = false;
		
		// isValid always returns true here, so this guard only matters when a subclass overrides
		// it.
		if(!isValid(cmp, quote, data))
			return false;
		
		UserContext context = UserLogin.getContext(cmp, 512, 1);
		WorkgroupSetup wg = WorkgroupSetup_factory.getFactory().getForManufacturer(context,
				quote.getCreateTerritoryID(), data.getManufacturer().getManufacturerID(), defaults);
		context.commit();
		bSent = transmitQuote(cmp, context, wg, quote, data, fileAttach);
		context.commit();
		
		return bSent;
	}
	
	public boolean transmitQuote(Component cmp, UserContext context, WorkgroupSetup wg, CHSC_QUOTE quote, 
			Data data, File[] fileAttach) throws Exception {
		CHSC_MANUFACTURERS mfg = data.getManufacturer();
		
		SimpleDateFormat sdfDateFile = new SimpleDateFormat("MMddyy");
		
		String strFileName = quote.getFullQuoteNumber(); // Use quote number
		strFileName = StringExtras.removeChars(strFileName, " `~!@#$%^&*()_-=+[]\\{}|;':\"/?,.<>");
		// The naming rule matches orders but uses the full quote number and an .840 extension,
		// e.g. Q-100 becomes Q100 followed by sender_receiver_MMddyy.840.
		strFileName += (wg.getSenderID() + "_" + wg.getReceiverID() + "_" + 
			sdfDateFile.format(context.getDBTime()) + ".840");
		strFileName = strFileName.replace(" ", "_");
		
		File file = new File(strFileName);
		IDocument doc = edi.getDocument(context, quote, mfg.getManufacturerID(), true, fileAttach);

		// Envelope stuff
		Date now = context.getDBTime(); 
		// The control number is built as for orders: the zero-padded millisecond time cut to its
		// last nine characters.
		String strCN = "000" + now.getTime();
		strCN = StringExtras.right(strCN, 9);
		// The delimiters are set on the Envelope class before each wrap, the same pair the orders
		// code uses.
		Envelope.setElementDelim('^');
		Envelope.setSegmentDelim('*');
				
		// RQ is the group code here, where orders pass PO.
		String strEnvelope = Envelope.wrapOne(now, wg.getSenderQualifier(), wg.getSenderID(), 
				wg.getReceiverQualifier(), wg.getReceiverID(), strCN, "RQ", true, doc);
		byte[] bAtt = strEnvelope.getBytes();
		
		// The upload is done inline, and the session is quit once, in the finally block.
		FTPClient ftp = wg.getFTP();
		try {
			ftp.chdir("out");
			
			// Send the file ....
			ftp.put(bAtt, file.getName());
		} finally {
			try { ftp.quit(); } catch (Exception ex){ Debug.log(ex); }
		}
		
		// The attachment is saved only after the upload completes; an FTP failure propagates and
		// leaves no record.
		IAttachment att = quote.newAttachment(context);
		att.setDescription("RFQ Transmit to " + mfg.getDisplayID());
		att.setAttachment(bAtt);
		att.setManufacturerID(mfg.getManufacturerID());
		// The stored name adds .txt to the uploaded file name, and the attachment is tagged with
		// the manufacturer ID.
		att.setFileName(file.getName() + ".txt");
		((DBObject) att).save(context.getAnyConnection());
		context.commit();
		
		// Returns true on every path that completes; failures come back as exceptions.
		return true;
	}
}
