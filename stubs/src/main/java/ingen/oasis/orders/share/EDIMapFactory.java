// Stand-in for the host program's order map factory (not this project's code).
package ingen.oasis.orders.share;

public class EDIMapFactory {
	public EDIMapOut850 getMapOut850() {
		return new EDIMapOut850();
	}
}
