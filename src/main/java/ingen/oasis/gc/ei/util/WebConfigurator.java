package ingen.oasis.gc.ei.util;

import istad.swing.Message;
import istad.util.Execute;

import java.awt.Component;
import java.io.File;

/**
 * Runs external configurator (VisualBasic) and returns XML developed from
 * configuration.
 * 
 */
public class WebConfigurator
{
  public static final String CONFIGURATOR_VB = "ConfiguratorBrowserVB.exe";
  static WebConfigurator wc;

  /**
   * Lazy creation without synchronization, so two threads arriving together can each build an
   * instance.
   */
  public static WebConfigurator getInstance()
  {
    if (wc == null)
      wc = new WebConfigurator();
    return wc;
  }

  public static void main(String[] args)
  {
    String str = WebConfigurator.getInstance().activate(null, "http://webconfigurator.example/WebTools/Config?isFromApplication=True&aResponseFormat=XML",true, "<configuredproduct>");
    System.out.println(str);
  }
  
  /**
   * 
   * @param strURL URL to launch
   * @param bDebug Debug flag passed to the configurator.
   * @param strTrapOn Marker string passed to the configurator to trap the XML returned to caller.
   * @return the configurator's output, or null if it could not be run
   */
  public String activate(Component cmp, String strURL, boolean bDebug, String strTrapOn)
  {
    // Stays null unless the configurator exits with code 0 and has written its result file, so
    // callers must handle null.
    String strRC = null;
    File fileOut = null, fileIn = null;
    try
    {
      fileOut = istad.io.File.createTempFile("EICFG", ".txt");
      fileIn = istad.io.File.createTempFile("EICFG", ".txt");
      String strEOLN = System.getProperty("line.separator");
      // The configurator reads this file line by line: URL, result file path, trap marker, then Y
      // or N for debug.
      String str = strURL + strEOLN + fileIn.getAbsolutePath() + strEOLN + strTrapOn + 
        strEOLN + (bDebug ? "Y":"N") + strEOLN;
      istad.io.File.save(fileOut, str.getBytes());
      // Only the control file's path goes on the command line; the result comes back through
      // fileIn.
      int n = Execute.execProgramRC(CONFIGURATOR_VB + " " + fileOut.getAbsolutePath());
      if (fileIn.exists() && n == 0)
        strRC = new String(istad.io.File.getBytes(fileIn));
      else 
        Message.msg(cmp, "Missing OASIS component.", "It appears that '" + CONFIGURATOR_VB + 
          "' is not installed or not working properly. Please contact OASIS support.");
    }
    catch(Exception ex)
    {
      Message.msg(cmp, "Error running external configurator", ex);
    }
    finally
    {
      if (fileOut != null) fileOut.delete();
      if (fileIn != null) fileIn.delete();
    }
    return strRC;
  }
}
