// Stand-in for the host program's quotes specialization (not this project's code): what the host
// calls, and the registry of each supervisor specialization's quotes specialization.
package istad.chs.quotes;

import istad.chs.UserContext;
import istad.chs.quotes.printrenderer.Data;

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

	public abstract boolean send(Component cmp, CHSC_QUOTE quote, Data data, File[] fileAttach) throws Exception;

	public abstract void updateRFQResponse1MFG(Component cmp, UserContext context, CHSC_QUOTE quote, String strManufacturerID);
}
