// Stand-in for the host program's login (not this project's code): hands back the logged-in context.
package istad.chs;

import java.awt.Component;

public class UserLogin {
	static UserContext context;

	public static void login(UserContext c) {
		context = c;
	}

	public static UserContext getContext(Component cmp, int nType, int nMode) {
		return context;
	}
}
