/*
 * Checked exception that carries only a message, with no cause or extra state.
 */
package ingen.oasis.gc;

public class GCException extends Exception {

	public GCException(String message) {
		super(message);
	}
	
}
