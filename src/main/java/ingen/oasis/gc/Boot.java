/*
 * Implements the boot hook by printing a console banner; registerFeatures registers nothing with
 * the sequence.
 */
package ingen.oasis.gc;

import ingen.oasis.core.BootSequence;
import ingen.oasis.core.IBoot;

public class Boot implements IBoot {
	public void registerFeatures(BootSequence bs){
		System.out.println("Generic EDI specializations ....");
	}
}
