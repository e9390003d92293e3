// Stand-in for the host program's orders specialization (not this project's code): what the host
// calls, and the registry of each supervisor specialization's orders specialization.
package istad.chs.orders;

import ingen.oasis.orders.printrenderer.Data;

import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class Specialization {
	static final Map<istad.chs.supervisor.Specialization, Specialization> registered = new HashMap<>();

	public static void add(istad.chs.supervisor.Specialization sup, Specialization spec) {
		registered.put(sup, spec);
	}

	public static Specialization get(istad.chs.supervisor.Specialization sup) {
		return registered.get(sup);
	}

	public abstract boolean canESend(CHSC_MANUFACTURERS mfg, CHSC_PO po);

	public abstract int send(Component cmp, CHSC_PO po, Data data, File[] atts) throws Exception;
}
