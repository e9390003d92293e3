// Stand-in for the host program's supervisor specialization (not this project's code).
package istad.chs.supervisor;

import java.awt.Component;

public abstract class Specialization {
	public abstract void register();

	public abstract String getName();

	public abstract String getReleaseTag();

	public abstract void configure(Component cmp, CHSC_MANUFACTURERS mfg);
}
