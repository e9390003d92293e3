// Stand-in for the host program's tray notices (not this project's code): prints them.
package istad.chs.oasis;

public class OASISTray {
	public static void showInformation(String strTitle, String strText) {
		System.out.println(strTitle + ": " + strText);
	}
}
