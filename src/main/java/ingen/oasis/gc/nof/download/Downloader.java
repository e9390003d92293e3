/*
 * Fetches manufacturer response files from the FTP server's "in" directory and applies the RFQ
 * transactions inside them to local quotes. download lists the directory, keeps names that pass
 * isValidFileType, and hands each file's bytes to process, which parses them into an Envelope and
 * passes each RFQ to apply. apply stores the RFQ in the matching quote's "RFQ.omta" attachment; an
 * RFQ it cannot apply is saved to an "OrderStatus" master envelope instead. A server file is
 * deleted only after its processing finishes without an exception.
 */
package ingen.oasis.gc.nof.download;

import com.enterprisedt.net.ftp.FTPClient;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_REMINDER;
import istad.chs.datatransfer.AttachmentEnvelope;
import istad.chs.datatransfer.Envelope;
import istad.chs.datatransfer.MasterEnvelope;
import istad.chs.datatransfer.RFQ;
import istad.chs.datatransfer.Transaction;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.CHSC_QUOTE_ATTACHMENTS;
import istad.chs.quotes.CHSC_QUOTE_Factory;
import istad.swing.Message;

import java.awt.Component;
import java.util.Date;

public class Downloader
{
  public boolean isValidFileType(String strTarget)
  {
    // The test is case-insensitive and null gives false, so "x.oatm" and "X.OATM" both pass; the
    // accepted suffixes are exactly O, then A, D or M, then T, then A, M or D.
    return (strTarget != null && (strTarget.toUpperCase().endsWith (".OATA") ||
      strTarget.toUpperCase().endsWith (".OATM") ||
      strTarget.toUpperCase().endsWith (".OATD") ||
      strTarget.toUpperCase().endsWith (".ODTA") ||
      strTarget.toUpperCase().endsWith (".ODTM") ||
      strTarget.toUpperCase().endsWith (".ODTD") ||
      strTarget.toUpperCase().endsWith (".OMTA") ||
      strTarget.toUpperCase().endsWith (".OMTM") ||
      strTarget.toUpperCase().endsWith (".OMTD")));
  }
  
  public void download(Component cmp, UserContext context, IWorkgroupSetup_FTP wg) throws Exception
  {
    FTPClient ftp = wg.getFTP();
    try
    {
      ftp.chdir("in");
      String strTarget;
      String[] strs = ftp.dir(".");
      for (int nIndex=0; nIndex<strs.length; nIndex++)
      {
        // Keeps the text after the last '/', e.g. "in/Q1.oatm" becomes "Q1.oatm"; with no '/',
        // lastIndexOf returns -1 and the whole entry is kept.
        strTarget = strs[nIndex].substring(strs[nIndex].lastIndexOf ("/")+1, strs[nIndex].length());
        // A single leading dot is stripped, so ".Q1.oatm" is fetched and deleted as "Q1.oatm".
        if (strTarget.startsWith ("."))
          strTarget = strTarget.substring(1, strTarget.length());
        if (!isValidFileType (strTarget))
          continue;
        // Each file has its own try, so a bad file is reported and skipped without stopping the
        // loop, and it stays on the server because the delete is never reached.
        try
        {
          byte[] bytes = ftp.get(strTarget);
          process(cmp, context, wg, bytes);
          ftp.delete(strTarget);
        }
        catch (Exception ex)
        {
          System.out.println("For file: " + strTarget);
          System.out.println("Transaction Error: " + ex);
          System.out.println(strTarget);
          Message.msg(cmp, "Error processing transaction:", ex);
        }
      }
    }
    finally
    {
      // quit runs even when chdir or dir throws; that exception still reaches the caller.
      ftp.quit();
    }
  }
  
  public void process(Component cmp, UserContext context, IWorkgroupSetup_FTP wg, byte[] bytes) throws Exception
  {
    // Bytes are decoded with the platform default charset.
    String strXML = new String(bytes);
    Envelope envelope = new Envelope(context, strXML);
    // Transactions that are not RFQs are ignored.
    for (int nIndex=0; nIndex < envelope.getCount(); nIndex++)
    {
      Transaction tx = envelope.getTransaction(nIndex);
  
      if (tx instanceof RFQ)
      {
        RFQ rfq = (RFQ)tx;
        if (!apply(context, rfq))
          this.addToDownloadFolder(context, rfq);
      }
    }
  }
  
  public boolean apply(UserContext context, RFQ rfq) throws Exception
  {
    boolean bApplied = false;
    CHSC_QUOTE quoteOASIS;
    
    // Without a quote ID the RFQ is not applied and falls back to the download folder.
    if (rfq.getQuoteID() != null)
    {
      quoteOASIS = CHSC_QUOTE_Factory.getInstance().getQuote (context, rfq.getQuoteDBID(), rfq.getQuoteID().intValue());
      if (quoteOASIS != null)
      {
        boolean bNewRFQ = false;
        //now add the attachment
        
        //look in quote for a previous RFQ response
        CHSC_QUOTE_ATTACHMENTS att = CHSC_QUOTE_ATTACHMENTS.getSpecializationAttachment(context, quoteOASIS.getDBID(), 
                quoteOASIS.getQuoteID(), "RFQ.omta");
        // An existing "RFQ.omta" attachment is reused, so later responses for the same quote land
        // in one attachment; only a newly created one raises bNewRFQ.
        if (att == null)
        {
          bNewRFQ = true;
          //new attachment
          att = (CHSC_QUOTE_ATTACHMENTS)quoteOASIS.newAttachment(context);
        }
        
        att.setFileName("RFQ.omta");
        att.setDescription("RFQ.omta");
        
        //add this one to the attachment.
        AttachmentEnvelope env = new AttachmentEnvelope(context, att);
        env.addTransactionNoDuplicate(rfq);
        env.saveAttachment(context.getAnyConnection());
        
        bApplied = true;
       
        // The reminder is created only with a new attachment, so each quote gets one "Quote
        // Response" reminder for its first response.
        if (bNewRFQ)
        {
          CHSC_REMINDER reminderNew = new CHSC_REMINDER(context, att);
              reminderNew.setNote ("");
              reminderNew.setParentType (1);
              reminderNew.setParentDBID (quoteOASIS.getDBID());
              // Remind-after is set to the current time, so the reminder is due at once.
              reminderNew.setRemindAfter (new Date());
              reminderNew.setParentID (quoteOASIS.getQuoteID());
              reminderNew.setForUserID (quoteOASIS.getQuoterUserID());
              reminderNew.setDescription ("Quote Response");
              reminderNew.save (context.getAnyConnection());
        }
      }
    }

    return bApplied;
  }
  
  public void addToDownloadFolder(UserContext context, RFQ rfq) throws Exception
  {
    MasterEnvelope env = new MasterEnvelope(context, "OrderStatus");
    env.addTransactionNoDuplicate(rfq);
    env.save();
  }
}
