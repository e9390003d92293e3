// Stand-in for the host program's debug log (not this project's code).
package istad.util;

public class Debug {
	public static void log(Exception ex) {
		System.err.println("Debug: " + ex);
	}
}
