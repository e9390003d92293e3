// Stand-in for the host program's message box (not this project's code): prints the message.
package istad.swing;

import java.awt.Component;

public class Message {
	public static void msg(Component cmp, String strTitle, String strText) {
		System.out.println(strTitle + " " + strText);
	}

	public static void msg(Component cmp, String strTitle, Exception ex) {
		System.out.println(strTitle + " " + ex);
	}
}
