// Stand-in for the host program's string helpers (not this project's code).
package istad.util;

public class StringExtras {
	public static String removeChars(String str, String strChars) {
		StringBuilder sb = new StringBuilder();
		for (char c : str.toCharArray())
			if (strChars.indexOf(c) < 0)
				sb.append(c);
		return sb.toString();
	}

	public static String right(String str, int n) {
		return str.length() <= n ? str : str.substring(str.length() - n);
	}

	public static boolean isBlankNULL(String str) {
		return str == null || str.isBlank();
	}
}
