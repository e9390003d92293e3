/*
 * Sends one purchase order to its manufacturer as an 850 file and records the result.
 * transmitOrder gets the EDI document from the mapping given to the constructor, wraps it in an
 * envelope, writes it to a temporary file and sends it over the workgroup's FTP client. It then
 * marks the PO transmitted and stores a PDF rendering of it as a PO attachment.
 */
package ingen.oasis.gc.std.lutron.orders;

import com.enterprisedt.net.ftp.FTPClient;

import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults;
import ingen.oasis.orders.PrintRenderer;
import ingen.oasis.orders.share.EDIMapOut850;
import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.swing.PrinterJob;
import istad.sql.DBObject;
import istad.util.Debug;
import istad.util.StringExtras;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import norian.edi.documents.IDocument;
import norian.edi.util.Envelope;

 public class Specialization extends ingen.oasis.gc.edi.orders.Specialization
  {
  public Specialization(EDIMapOut850 edi, WorkgroupSetup_defaults defaults)
    {
    super(edi, defaults);
    }


  @Override
  public int transmitOrder(Component cmp, UserContext context, WorkgroupSetup wg, CHSC_PO po, File[] atts) throws Exception 
    {
    CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, po.getManufacturerID());
    
    SimpleDateFormat sdfDateFile = new SimpleDateFormat("MMddyy");
    
    String strFileName = po.getPONumber();
    // Punctuation and spaces are stripped before the sender ID, an underscore, the MMddyy date and
    // .850 are appended. For example, PO AB-12/3 with sender X1 gives AB123X1_ followed by the
    // date and .850.
    strFileName = StringExtras.removeChars(strFileName, " `~!@#$%^&*()_-=+[]\\{}|;':\"/?,.<>");
    strFileName += (wg.getSenderID() + "_" + sdfDateFile.format(context.getDBTime()) + ".850");
    strFileName = strFileName.replace(" ", "_");
    
    File file = istad.io.File.createTempFile(strFileName);    
       
    IDocument doc = getEDI().getDocument(context, po, true, atts);

    //////////////////////////////////////////////////////////////////////
    // Create the EDI envelope

    Date now = context.getDBTime();

    // control number: last 9 digits of the current time
    String strCN = "000" + now.getTime();
    // The 000 prefix guarantees at least nine characters. For example, a time of 1234567890123 ms
    // gives 567890123.
    strCN = StringExtras.right(strCN, 9);


    // These are static calls on Envelope, so the delimiters stay in effect for later wraps too.
    Envelope.setElementDelim('^');
    Envelope.setSegmentDelim('*');

    String ediText = Envelope.wrapOne(
        now, 
        wg.getSenderQualifier(),
        wg.getSenderID(),   
        wg.getReceiverQualifier(),
        wg.getReceiverID(),
        strCN,
        
        "PO",
        wg.isTest(),
        doc);

    byte[] bAtt = ediText.getBytes();
     
    
    try (FileOutputStream stream = new FileOutputStream(file))
      {
      stream.write(bAtt);
      }



    ///////////////////////////////////////////////////////////
    // Send EDI

    FTPClient ftp = wg.getFTP();
    // If send throws, the FTP client is still quit and the exception propagates, so the steps
    // after this block are skipped.
    try
      {
      send(context, ftp, po, file.getName(), "Order Transmit to "+mfg.getDisplayID() , bAtt);
      }
    finally
      {
      // A failure on quit is only logged; once send returns, the order has been sent.
      try { ftp.quit(); }  catch(Exception ex) { Debug.log(ex); }
      }
    file.delete();
  
    // The transmitted flag is committed before the PDF step, so a rendering failure does not undo
    // it.
    po.setTransmitted("Y");
    po.save(context.getAnyConnection());
    context.commit();



    //////////////////////////////////////////////////////////////////////
    // Save a PDF copy of the order as an attachment

    File pdfFile = File.createTempFile("PO "+strFileName, ".pdf");
    
    PrintRenderer pr = new PrintRenderer(context, po, null);
    pr.getControl().setAudienceManufacturer(true);
    
    // The file:pdf: target sends the rendered pages to the temporary PDF without launching a
    // viewer.
    PrinterJob job = new PrinterJob(context, null, "file:pdf:"+pdfFile.getAbsoluteFile());	    
    job.setFrontAndBack(false);
    job.setLaunch(false);
    job.print(pr.getDocuments());
    job.closePrinter();

    po.setTransmitted("Y");
    po.save(context.getAnyConnection());
    context.commit();

          
    byte[] bytes = istad.io.File.getBytes(pdfFile);
    pdfFile.delete();
    
    
    IAttachment att = po.newAttachment(context);
    att.setDescription("Lutron PO "+po.getPONumber()+"-"+po.getRevision());
    att.setNote("NOTE: PDF example of order at time of transmit - may not reflect actual data sent to manufacturer.");
    att.setAttachment(bytes);
    att.setFileName(pdfFile.getName());
    ((DBObject) att).save(context.getAnyConnection());
    
    context.commit();

    return 1;
    }


  }
