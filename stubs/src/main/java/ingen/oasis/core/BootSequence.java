// Stand-in for the host program's boot sequence (not this project's code).
package ingen.oasis.core;

public class BootSequence {
}
