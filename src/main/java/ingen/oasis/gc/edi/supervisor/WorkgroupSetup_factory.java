/*
 * Hands out one shared factory whose getForManufacturer returns the EDI setup subclass, reusing
 * the base load so saved rows override the EDI defaults.
 */
package ingen.oasis.gc.edi.supervisor;

import istad.chs.UserContext;

public class WorkgroupSetup_factory extends ingen.oasis.gc.nof.supervisor.WorkgroupSetup_factory {
	static final WorkgroupSetup_factory factory = new WorkgroupSetup_factory();

	public static WorkgroupSetup_factory getFactory() {
		return factory;
	}

	public WorkgroupSetup getForManufacturer(UserContext context, String strTerritoryID, String strManufacturerID,
			WorkgroupSetup_defaults defaults) throws Exception {
		return load(context, new WorkgroupSetup(strTerritoryID, strManufacturerID, defaults));
	}
}
