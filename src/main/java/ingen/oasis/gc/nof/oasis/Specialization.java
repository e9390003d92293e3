/*
 * Registers the NOF plug-in with the host. register builds one set of FTP defaults named nof and
 * gives it to both the order and the quote specializations, and configure opens the setup dialog
 * with those same defaults. defaults stays null until register has run.
 */
package ingen.oasis.gc.nof.oasis;

import ingen.oasis.gc.edi.supervisor.Configure;
import ingen.oasis.gc.nof.supervisor.WorkgroupSetup_defaults;
import ingen.oasis.orders.share.NOFMapOut;
import ingen.oasis.quotes.share.NOFMapOutRequest;

import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;

public class Specialization extends istad.chs.supervisor.Specialization {

	WorkgroupSetup_defaults defaults;
	String strName = "OASIS NOF GC";
	String strVersion = "OASIS NOF GC V1.0";

	public void register() {
		// The last argument, nof, becomes the NAME key of the stored rows, so these setups stay
		// apart from setups saved under other names.
		defaults = new WorkgroupSetup_defaults("nof.vendor.example", "must change!", "must change!", "nof");
		istad.chs.orders.Specialization.add(this, new ingen.oasis.gc.nof.orders.Specialization(new NOFMapOut(), defaults));
		istad.chs.quotes.Specialization.add(this, new ingen.oasis.gc.nof.quotes.Specialization(new NOFMapOutRequest(), defaults));
	}

	public String getName() {
		return strName;
	}

	public String getReleaseTag() {
		return strVersion;
	}

	public void configure(Component cmp, CHSC_MANUFACTURERS mfg) {
		Configure.activate(cmp, mfg, defaults);
	}
}
