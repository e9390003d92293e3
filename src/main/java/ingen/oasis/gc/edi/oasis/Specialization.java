/*
 * Supervisor plug-in that wires the EDI order and quote specializations into the host. register
 * builds one set of workgroup defaults. It hands that set to the orders specialization with an 850
 * outbound map, and to the quotes specialization with an 840 map. configure passes the same
 * defaults to Configure.activate.
 */
package ingen.oasis.gc.edi.oasis;

import ingen.oasis.gc.edi.supervisor.Configure;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults;
import ingen.oasis.orders.share.EDIMapFactory;
import ingen.oasis.quotes.share.EDIMapOut840;

import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;

public class Specialization extends istad.chs.supervisor.Specialization {

	WorkgroupSetup_defaults defaults;
	String strName = "OASIS EDI GC";
	String strVersion = "OASIS EDI GC V1.0";
	public Specialization() {
		
	}
	
	public void register() {
		// Both specializations below receive this one instance, so they share the same defaults
		// object.
		defaults = new WorkgroupSetup_defaults("edi.vendor.example", "must change!", "must change!", "oasis", "!!", "must change!", "!!", "must change!", false);
		ingen.oasis.gc.edi.orders.Specialization.add(this, 
				new ingen.oasis.gc.edi.orders.Specialization(
				new EDIMapFactory().getMapOut850(), defaults));
		
		istad.chs.quotes.Specialization.add(this, 
				new ingen.oasis.gc.edi.quotes.Specialization(
				new EDIMapOut840(), defaults));
	}

	
	public String getName() {
		return strName;
	}
	
	public String getReleaseTag() {
		return strVersion;
	}

	/**
	 * Uses the defaults from register, so register must run first or defaults is null.
	 */
	public void configure(Component cmp, CHSC_MANUFACTURERS mfg) {
		Configure.activate(cmp, mfg, defaults);
	}
}
