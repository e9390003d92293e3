/*
 * Supplies the FTP client that Downloader lists, fetches and deletes through.
 */
package ingen.oasis.gc.nof.download;

import com.enterprisedt.net.ftp.FTPClient;

public interface IWorkgroupSetup_FTP
{
  public FTPClient getFTP() throws Exception;
}
