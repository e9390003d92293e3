package ingen.oasis.gc.std.lutron;

import ingen.oasis.gc.edi.supervisor.Configure;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults;

import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;

/**
 * Registers Lutron's EDI defaults and its order mapping with the EDI orders framework.
 */
public class Specialization extends istad.chs.supervisor.Specialization 
{
WorkgroupSetup_defaults defaults;

String strName = "Lutron";
String strVersion = "Lutron V1.0";

/**
 * register must run before configure, because configure passes the defaults field created here,
 * which is null until then.
 */
public void register() 
  {

  /////////////////////////////////////////////////////////////////////////////////////////////////////////
  //  REGISTRATION
  //
  //  Here we instantiate and register the defaults that will be configured and used in this specialization.
  //

  defaults = new WorkgroupSetup_defaults (
      "edi.partner-gateway.example", // EDI host
      "must change!",  // ftp login (if basic ftp is used)
      "must change!",  // ftp password (if basic ftp is used)
    
      "lutron",
    
      "DX",
      "100",
      "DX",
      "100",
    
      false);

  //
  // Lastly, attach the defaults to the dialog for this manufacturer and the order
  // edi out mappings for this manufacturer (EDIOut)
  //
  
  ingen.oasis.gc.edi.orders.Specialization.add(this, new ingen.oasis.gc.std.lutron.orders.Specialization(new EDIOut_orders(), defaults));
  }





public String getName() 
  {
  return strName;
  }


public String getReleaseTag() 
  {
  return strVersion;
  }



// EDI configuration dialog

public void configure(Component cmp, CHSC_MANUFACTURERS mfg) 
  {
  Configure.activate(cmp, mfg, defaults);  
  }


}
