// Stand-in for the host program's order XML map (not this project's code): the PO as one transaction.
package ingen.oasis.orders.share;

import istad.chs.UserContext;
import istad.chs.datatransfer.Envelope;
import istad.chs.datatransfer.Transaction;
import istad.chs.orders.CHSC_PO;

import java.io.File;

public class NOFMapOut {
	public String marshal(UserContext context, CHSC_PO po, boolean bIncludeEarnings, File[] atts) {
		Transaction tx = new Transaction("PO");
		tx.getFields().putAll(po.getFields());
		Envelope env = new Envelope();
		env.addTransactionNoDuplicate(tx);
		return env.toXML();
	}
}
