// Stand-in for the host program (not this project's code): boots the plug-in, registers the
// supervisor specialization named on the command line and runs one command.
// Usage: Host HOST-FILE SPECIALIZATION-CLASS (configure MFG | order PO-FILE | quote QUOTE-FILE | responses QUOTE-FILE)
package ingen.oasis.core;

import ingen.oasis.gc.Boot;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.orders.CHSC_PO;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.printrenderer.Data;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.supervisor.Specialization;
import istad.sql.DBObject;

import java.io.File;
import java.io.FileReader;
import java.util.Properties;

public class Host {
	public static void main(String[] args) throws Exception {
		UserContext context = new UserContext(load(args[0]));
		UserLogin.login(context);
		new Boot().registerFeatures(new BootSequence());
		Specialization sup = (Specialization) Class.forName(args[1]).getDeclaredConstructor().newInstance();
		sup.register();
		System.out.println("Registered " + sup.getName() + " " + sup.getReleaseTag());
		CHSC_MANUFACTURERS_Factory mfgs = CHSC_MANUFACTURERS_Factory.getInstance();
		switch (args[2]) {
		case "configure" -> sup.configure(null, mfgs.getManufacturer(context, args[3]));
		case "order" -> {
			CHSC_PO po = new CHSC_PO(load(args[3]));
			istad.chs.orders.Specialization orders = istad.chs.orders.Specialization.get(sup);
			if (orders.canESend(mfgs.getManufacturer(context, po.getManufacturerID()), po))
				System.out.println("Orders sent: " + orders.send(null, po, null, new File[0]));
			else
				System.out.println("The order may not be sent electronically.");
		}
		case "quote", "responses" -> {
			CHSC_QUOTE quote = new CHSC_QUOTE(load(args[3]));
			DBObject.records.add(quote);
			istad.chs.quotes.Specialization quotes = istad.chs.quotes.Specialization.get(sup);
			if (args[2].equals("quote"))
				System.out.println("RFQ sent: " + quotes.send(null, quote,
						new Data(mfgs.getManufacturer(context, quote.getManufacturerID())), new File[0]));
			else
				quotes.updateRFQResponse1MFG(null, context, quote, quote.getManufacturerID());
		}
		default -> System.out.println("Unknown command " + args[2]);
		}
	}

	static Properties load(String strFile) throws Exception {
		Properties p = new Properties();
		try (FileReader in = new FileReader(strFile)) {
			p.load(in);
		}
		return p;
	}
}
