/*
 * Sends quote requests to manufacturers by FTP and brings their responses back. send looks up the
 * manufacturer's WorkgroupSetup and calls transmitQuote, which marshals the quote to XML with
 * NOFMapOutRequest, uploads it to the server's "out" directory under a .oatm name, and saves the
 * same bytes as a quote attachment tagged with the manufacturer. updateRFQResponse1MFG uses the
 * same setup lookup and passes the setup to a Downloader, which applies responses from the
 * server's "in" directory to quotes.
 */
package ingen.oasis.gc.nof.quotes;

import com.enterprisedt.net.ftp.FTPClient;

import ingen.oasis.gc.nof.download.Downloader;
import ingen.oasis.gc.nof.supervisor.WorkgroupSetup;
import ingen.oasis.gc.nof.supervisor.WorkgroupSetup_defaults;
import ingen.oasis.gc.nof.supervisor.WorkgroupSetup_factory;
import ingen.oasis.quotes.share.NOFMapOutRequest;
import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.DBLogin;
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

public class Specialization extends istad.chs.quotes.Specialization
{
  NOFMapOutRequest nofo;
  WorkgroupSetup_defaults defaults;
  Downloader downloader;
  
  public Specialization(NOFMapOutRequest nofo, WorkgroupSetup_defaults defaults)
  {
    super();
    this.nofo = nofo;
    this.defaults = defaults;
  }

  public void setDownloader (Downloader d)
  {
    this.downloader = d;
  }
  
  /**
   * Created on first use unless one was set with setDownloader.
   */
  public Downloader getDownloader ()
  {
    if (this.downloader == null)
       this.downloader = new Downloader();
    return this.downloader;
  } 
  
  public boolean canESend(CHSC_MANUFACTURERS mfg, CHSC_QUOTE quote)
  {
    return true; //Full Functionality
  }
  
  /**
   * Errors are shown in a message rather than thrown; cmp is not used, so messages have no parent
   * component.
   */
  public void updateRFQResponse1MFG (Component cmp, UserContext context, CHSC_QUOTE quote, String strManufacturerID)
  {
    try
    {
      OASISTray.showInformation("Specialization", "Updating quote for " + strManufacturerID);
      WorkgroupSetup wg = WorkgroupSetup_factory.getFactory().getForManufacturer (context, quote.getCreateTerritoryID(), strManufacturerID, this.defaults);
      // The setup is passed as the Downloader's FTP source; files applied there are deleted from
      // the server.
      this.getDownloader().download(null, context, wg);
      context.commit();
    }
    catch(Exception ex)
    {
      Message.msg(null, "Error accessing quote", ex);
    }
  }
  
  
  public boolean isValid(Component cmp, CHSC_QUOTE quote, Data data)
  {
    return true;
  }
  
  /**
   * Returns false only when isValid rejects the quote; otherwise transmitQuote returns true or
   * throws.
   */
  public boolean send(Component cmp, CHSC_QUOTE quote, Data data, File[] fileAttach) throws Exception
  {
    boolean bSent = false;
    if (!this.isValid(cmp, quote, data))
      return false;
    UserContext context = UserLogin.getContext(cmp, 512, 1);
    // The manufacturer comes from the print data, the same one transmitQuote uses for the upload
    // and attachment.
    WorkgroupSetup wg = WorkgroupSetup_factory.getFactory().getForManufacturer (context, quote.getCreateTerritoryID(), data.getManufacturer().getManufacturerID(), this.defaults);
    context.commit();
    bSent = this.transmitQuote (cmp, context, wg, quote, data, fileAttach);
    context.commit();
    return bSent;
  }
  
  public boolean transmitQuote(Component cmp, UserContext context, WorkgroupSetup wg, 
    CHSC_QUOTE quote, Data data, File[] fileAttach) throws Exception
  {
    CHSC_MANUFACTURERS mfg = data.getManufacturer();
    SimpleDateFormat sdfDateFile = new SimpleDateFormat("MMddyy");
    // Named like orders but from the full quote number, e.g. "Q 100-2" becomes "Q1002_" + DB id +
    // "_" + MMddyy date + ".oatm".
    String strFileName = quote.getFullQuoteNumber();
    strFileName = StringExtras.removeChars (strFileName, " `~!@#$%^&*()_-=+[]\\{}|;':\"/?,.<>");
    strFileName += "_" + DBLogin.getDBID() + "_" + sdfDateFile.format(context.getDBTime()) + ".oatm";
    strFileName = strFileName.replace (' ', '_');
    File file = new File(strFileName);
    String strXML = nofo.marshal (context, quote, mfg.getManufacturerID(), fileAttach);
    byte[] bAtt = strXML.getBytes();
    FTPClient ftp = wg.getFTP();
    try
    {
      ftp.chdir ("out");
      // The upload sits inside the try so quit is always attempted; any quit error is only logged.
      ftp.put (bAtt, file.getName());
    }
    finally
    {
      try{ftp.quit();}catch(Exception ex){Debug.log(ex);}
    }
    // Reached only after put succeeds, so the attachment records what the server received.
    IAttachment att = quote.newAttachment(context);
    att.setDescription("RFQ Transmit to " + mfg.getDisplayID());
    att.setAttachment(bAtt);
    // Tagging the attachment with the manufacturer ties it to this manufacturer's request.
    att.setManufacturerID (mfg.getManufacturerID());
    att.setFileName(file.getName());
    ((DBObject) att).save(context.getAnyConnection());
    context.commit();
    return true;
  }
}
