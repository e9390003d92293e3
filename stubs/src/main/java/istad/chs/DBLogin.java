// Stand-in for the host program's database login (not this project's code).
package istad.chs;

public class DBLogin {
	public static String getDBID() {
		return UserLogin.context.get("DBID");
	}
}
