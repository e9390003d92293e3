// Stand-in for the host program's boot hook interface (not this project's code).
package ingen.oasis.core;

public interface IBoot {
	void registerFeatures(BootSequence bs);
}
