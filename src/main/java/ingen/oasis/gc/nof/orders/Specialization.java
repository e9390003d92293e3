/*
 * Transmits purchase orders to a manufacturer by FTP. send refuses buy/sell, canceled and action-3
 * orders with a message, then looks up the manufacturer's WorkgroupSetup and calls transmitOrder.
 * transmitOrder builds a file name, marshals the PO to XML with NOFMapOut, uploads it to the
 * server's "out" directory, saves the same bytes as a PO attachment and marks the PO transmitted.
 * canESend refuses a wider set of orders than send checks.
 */
package ingen.oasis.gc.nof.orders;

import com.enterprisedt.net.ftp.FTPClient;

import ingen.oasis.gc.nof.supervisor.WorkgroupSetup;
import ingen.oasis.gc.nof.supervisor.WorkgroupSetup_defaults;
import ingen.oasis.gc.nof.supervisor.WorkgroupSetup_factory;
import ingen.oasis.orders.printrenderer.Data;
import ingen.oasis.orders.share.NOFMapOut;
import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.DBLogin;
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

public class Specialization extends istad.chs.orders.Specialization
{
  NOFMapOut nof;
  WorkgroupSetup_defaults defaults;
  
  public Specialization(NOFMapOut nof, WorkgroupSetup_defaults defaults)
  {
    super();
    this.nof = nof;
    this.defaults = defaults;
  }

  public boolean canESend(CHSC_MANUFACTURERS mfg, CHSC_PO po)
  {
    // Buy/sell and canceled orders are the same cases send refuses with a message.
    if (po.isBuySell() || po.isCanceledOrder())
      return false;
    // Hold, partial-release and action-5 orders are refused here only; send does not check them.
    if (po.getAction() == 3 || po.isHoldOrder() || po.isPartialRelease() || po.getAction() == 5)
      return false;
    return true;
  }
  
  public int send(Component cmp, CHSC_PO po, Data data, File[] atts) throws Exception
  {
    int nSent = 0;
    if (po.isBuySell() || po.isCanceledOrder())
    {
      Message.msg(cmp, "Contact factory directly!", "Factory does not accept order cancellations electronically. Contact your factory CSR.");
    }
    else
    {
      if (po.getAction() == 3)
      {
        Message.msg(cmp, "Not shipping product.", "Factory does not process change orders. Please print the order and FAX (or E-Mail) the change to your factory customer service person.");
      }
      else
      {
        // isValid returns true as shown, so subclasses decide whether an order may go out.
        if (isValid(cmp, po))
        {
          UserContext context = UserLogin.getContext(cmp, 8192, 1);
          WorkgroupSetup wg = WorkgroupSetup_factory.getFactory().getForManufacturer (context, po.getCreateTerritoryID(), po.getManufacturerID(), defaults);
          // Committing after the lookup keeps that work even if transmitOrder then throws.
          context.commit();
          nSent = transmitOrder (cmp, context, wg, po, atts);
          context.commit();
        }
      }
    }
    // 0 when the order was refused with a message, otherwise the 1 returned by transmitOrder;
    // exceptions propagate.
    return nSent;
  }

  public boolean isValid(Component cmp, CHSC_PO po)
  {
    return true;
  }
  
  public int transmitOrder(Component cmp, UserContext context, WorkgroupSetup wg, CHSC_PO po, File[] atts) throws Exception
  {
    CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, po.getManufacturerID());
    SimpleDateFormat sdfDateFile = new SimpleDateFormat("MMddyy");
    String strFileName = po.getPONumber();
    // Spaces and punctuation are removed, so PO "AB-12/3" becomes "AB123", then "_" + DB id + "_"
    // + six-digit MMddyy database date + ".oatm" is appended.
    strFileName = StringExtras.removeChars (strFileName, " `~!@#$%^&*()_-=+[]\\{}|;':\"/?,.<>");
    strFileName += "_" + DBLogin.getDBID() + "_" + sdfDateFile.format(context.getDBTime()) + ".oatm";
    strFileName = strFileName.replace (' ', '_');
    // The File is only used for getName, which returns the built name as is when it has no path
    // separator.
    File file = new File(strFileName);
      String strXML = nof.marshal(context, po, true, atts);
      byte[] bAtt = strXML.getBytes();
      FTPClient ftp = wg.getFTP();
      try
      {
        ftp.chdir ("out");
        // Uploads to "out", which the chdir above made the current directory, then records the
        // bytes as a PO attachment.
        this.send(context, ftp, po, file.getName(), "Order Transmit to " + mfg.getDisplayID(), bAtt);
      }
      finally
      {
        try{ftp.quit();}catch(Exception ex){Debug.log(ex);}
      }
    // Reached only when upload and attachment save did not throw, so a failed send leaves the PO
    // unmarked.
    po.setTransmitted ("Y");
    po.save (context.getAnyConnection());
    context.commit();
    return 1;
  }

  protected void send(UserContext context, FTPClient ftp, CHSC_PO po, String strFileName, String strDescription, byte[] bAtt) throws Exception
  {
    ftp.put (bAtt, strFileName);
    try{ftp.quit();}catch(Exception ex){Debug.log(ex);}
    // The attachment holds exactly the uploaded bytes under the uploaded file name.
    IAttachment att = po.newAttachment(context);
    att.setDescription(strDescription);
    att.setAttachment(bAtt);
    att.setFileName(strFileName);
    ((DBObject) att).save(context.getAnyConnection());
  }
}
