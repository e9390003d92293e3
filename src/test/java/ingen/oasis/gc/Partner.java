/*
 * Sets up the shared environment for the integration tests. login builds a user context from the
 * sample host properties, pointed at a fresh in-memory H2 database, and empties the static record
 * list. start does the same and also runs a local Apache FtpServer whose temporary home holds in
 * and out folders. Tests read the static context and home after start. Since start binds port 21,
 * each start needs a stop before the next one.
 */
package ingen.oasis.gc;

import ingen.oasis.gc.nof.supervisor.WorkgroupSetup;
import ingen.oasis.gc.nof.supervisor.WorkgroupSetup_defaults;
import ingen.oasis.gc.nof.supervisor.WorkgroupSetup_factory;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.sql.DBObject;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * The host's logged-in user (the sample host data on a new in-memory database) and the partner's
 * FTP server (Apache FtpServer on 127.0.0.1:21, user partner/secret, a new home holding in and out).
 */
public class Partner {
	public static UserContext context;
	public static Path home;
	static FtpServer server;

	public static void login() throws Exception {
		Properties host = load("stubs/host.properties");
		// A random database name gives each login its own empty database, and DB_CLOSE_DELAY=-1
		// keeps it alive while no connection is open.
		host.setProperty("DatabaseURL", "jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
		context = new UserContext(host);
		UserLogin.login(context);
		// The record list is static, so without this clear, records from earlier tests would be
		// found by later ones.
		DBObject.records.clear();
	}

	public static void start() throws Exception {
		login();
		home = Files.createTempDirectory("partner");
		Files.createDirectory(home.resolve("in"));
		Files.createDirectory(home.resolve("out"));
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(21);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("partner");
		user.setPassword("secret");
		user.setHomeDirectory(home.toString());
		// Without write permission the server refuses uploads and deletes, and the tests rely on
		// both.
		user.setAuthorities(List.of(new WritePermission()));
		factory.getUserManager().save(user);
		server = factory.createServer();
		server.start();
	}

	public static void stop() {
		server.stop();
	}

	/** Saves, for the manufacturer in the user's territory, a setup made from these defaults. */
	public static void saveSetup(WorkgroupSetup_defaults defaults, String strManufacturerID) throws Exception {
		// The territory is fixed at T1, the key ConfigureTest.saved reads back. The row name comes
		// from defaults.getName, so it must match the name the specialization under test uses.
		WorkgroupSetup_factory.getFactory().save(context, new WorkgroupSetup("T1", strManufacturerID, defaults));
		context.commit();
	}

	/** A sample file (po or quote) with some fields changed. */
	public static Properties sample(String strName, String... changes) throws Exception {
		Properties p = load("stubs/" + strName + ".properties");
		// Changes come in key-value pairs: sample("po", "Action", "3") sets Action to 3. An odd
		// count throws ArrayIndexOutOfBoundsException on the last key.
		for (int i = 0; i < changes.length; i += 2)
			p.setProperty(changes[i], changes[i + 1]);
		return p;
	}

	public static String today() {
		// Six digits, month then day then two-digit year, the date part the tests expect in
		// uploaded file names.
		return new SimpleDateFormat("MMddyy").format(new Date());
	}

	public static String output(ThrowingRunnable r) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Only System.out is captured. The finally block restores it even if r throws, and
		// autoflush keeps every print in the buffer.
		System.setOut(new PrintStream(bytes, true));
		try {
			r.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	/**
	 * Unlike Runnable, this lets callers pass lambdas that throw checked exceptions.
	 */
	public interface ThrowingRunnable {
		void run() throws Exception;
	}

	static Properties load(String strFile) throws Exception {
		Properties p = new Properties();
		// The path is resolved against the working directory, so tests must run from the project
		// root.
		try (FileReader in = new FileReader(strFile)) {
			p.load(in);
		}
		return p;
	}
}
