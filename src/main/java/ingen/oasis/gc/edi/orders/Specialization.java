/*
 * Sends purchase orders to a manufacturer as EDI 850 files over FTP. send screens out orders the
 * factory will not take, resolves the manufacturer's workgroup setup and calls transmitOrder.
 * transmitOrder names the file, renders the order through the 850 map and wraps it in an
 * interchange envelope. It then uploads the envelope to the out directory, records it as a PO
 * attachment and marks the PO transmitted. The map and shared workgroup defaults arrive through
 * the constructor.
 */
package ingen.oasis.gc.edi.orders;

import com.enterprisedt.net.ftp.FTPClient;

import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_factory;
import ingen.oasis.orders.printrenderer.Data;
import ingen.oasis.orders.share.EDIMapOut850;
import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.orders.CHSC_PO;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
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

public class Specialization extends istad.chs.orders.Specialization {

	EDIMapOut850 edi;

	WorkgroupSetup_defaults defaults;
	
	public Specialization(EDIMapOut850 edi, WorkgroupSetup_defaults defaults) {
		this.edi = edi;
		this.defaults = defaults;
	}

	/**
	 * Rules out the cases send refuses, and also hold orders, partial releases and action 5; every
	 * other PO is allowed.
	 */
	public boolean canESend(CHSC_MANUFACTURERS mfg, CHSC_PO po) {
		if (po.isBuySell() || po.isCanceledOrder() || po.getAction() == 3
				|| po.isHoldOrder() || po.isPartialRelease()
				|| po.getAction() == 5)
			return false;
		return true;
	}

	public int send(Component cmp, CHSC_PO po, Data data, File[] atts) throws Exception {
		int nSent = 0;

		// Buy-sell or canceled orders, and then action 3, get a message instead of a transmission,
		// so nSent stays 0.
		if (po.isBuySell() || po.isCanceledOrder())
			Message.msg(cmp, "Contact factory directly!",
					"Factory does not accept order cancellations electronically. Contact your factory CSR.");
		else if (po.getAction() == 3)
			Message.msg(cmp,"Not shipping product.",
					"Factory does not process change orders. Please print the order and FAX (or E-Mail) the change to your factory customer service person.");
		else if (isValid(cmp, po)) {
			UserContext context = UserLogin.getContext(cmp, 8192, 1);
			WorkgroupSetup wg = WorkgroupSetup_factory.getFactory().getForManufacturer(context,
					po.getCreateTerritoryID(), po.getManufacturerID(), defaults);
			context.commit();
			nSent = transmitOrder(cmp, context, wg, po, atts);
			context.commit();
		}

		return nSent;
	}

	public EDIMapOut850 getEDI() {
		return edi;
	}

	/**
	 * Always accepts here; an override can block the send before any workgroup lookup happens.
	 */
	public boolean isValid(Component cmp, CHSC_PO po) {
		return true;
	}

	public int transmitOrder(Component cmp, UserContext context, WorkgroupSetup wg, CHSC_PO po, File[] atts)
			throws Exception {
		CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context,
				po.getManufacturerID());
		SimpleDateFormat sdfDateFile = new SimpleDateFormat("MMddyy");

		String strFileName = po.getPONumber(); // Use PO Number
		// Listed punctuation is stripped and the sender, receiver and database date are appended
		// with no separator after the PO number, e.g. PO A-12, sender S1, receiver R1 gives
		// A12S1_R1_ followed by MMddyy and .850.
		strFileName = StringExtras.removeChars(strFileName, " `~!@#$%^&*()_-=+[]\\{}|;':\"/?,.<>");
		strFileName += (wg.getSenderID() + "_" + wg.getReceiverID() + "_" + sdfDateFile.format(context.getDBTime()) + ".850");
		// This catches spaces that arrive through the sender or receiver ID.
		strFileName = strFileName.replace(" ", "_");

		File file = new File(strFileName);
		IDocument doc = edi.getDocument(context, po, true, atts);
		
		// Envelope stuff
		Date now = context.getDBTime(); 
		// The zero prefix ensures at least nine characters, and the last nine are kept, e.g. time
		// 1234567890123 becomes 0001234567890123, then 567890123.
		String strCN = "000" + now.getTime(); 
		strCN = StringExtras.right(strCN, 9);
		// The delimiters are set on the Envelope class rather than on an instance, so they are set
		// again right before each wrap.
		Envelope.setElementDelim('^');
		Envelope.setSegmentDelim('*');

		// PO is the group code passed for this 850 interchange.
		String strEnvelope = Envelope.wrapOne(now, wg.getSenderQualifier(), wg.getSenderID(), 
				wg.getReceiverQualifier(), wg.getReceiverID(), strCN, "PO", true, doc);
		byte[] bAtt = strEnvelope.getBytes();
		
		FTPClient ftp = wg.getFTP();
		try {
			// The upload lands in the out directory of the FTP session that wg returns.
			ftp.chdir("out");

			// Send the file ....
			send(context, ftp, po, file.getName(), "Order Transmit to " + mfg.getDisplayID(), bAtt);
		} finally {
			// After a send the session is already quit, so this second quit failing is only logged.
			try { ftp.quit(); } catch (Exception ex){ Debug.log(ex); }
		}

		// This step is reached only after the upload and attachment save succeed; an exception
		// above skips it and propagates to the caller.
		po.setTransmitted("Y");
		po.save(context.getAnyConnection());
		context.commit();

		// Always 1 on this path; send returns 0 when it skips transmission.
		return 1;
	}

	protected void send(UserContext context, FTPClient ftp, CHSC_PO po,String strFileName,
		String strDescription, byte[] bAtt) throws Exception {
		ftp.put(bAtt, strFileName);
		try { ftp.quit(); } catch (Exception ex){ Debug.log(ex); }

		// The attachment stores the exact enveloped bytes that were uploaded, under the same file
		// name.
		IAttachment att = po.newAttachment(context);
		att.setDescription(strDescription);
		att.setAttachment(bAtt);
		att.setFileName(strFileName);
		((DBObject) att).save(context.getAnyConnection());
	}
}
