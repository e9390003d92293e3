// Stand-in for the host program's process runner (not this project's code).
package istad.util;

public class Execute {
	public static int execProgramRC(String strCommandLine) throws Exception {
		return new ProcessBuilder(strCommandLine.split(" ")).inheritIO().start().waitFor();
	}
}
