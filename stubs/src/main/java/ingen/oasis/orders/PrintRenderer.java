// Plain stand-in for the host program's order renderer (not this project's code): the order's
// documents are lines of text.
package ingen.oasis.orders;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;

import java.util.ArrayList;
import java.util.List;

public class PrintRenderer {
	final CHSC_PO po;
	boolean bAudienceManufacturer;

	public PrintRenderer(UserContext context, CHSC_PO po, Object oUser) {
		this.po = po;
	}

	public PrintRenderer getControl() {
		return this;
	}

	public void setAudienceManufacturer(boolean b) {
		bAudienceManufacturer = b;
	}

	public List<String> getDocuments() {
		List<String> lines = new ArrayList<>();
		lines.add("Purchase order " + po.getPONumber() + (bAudienceManufacturer ? " (manufacturer copy)" : ""));
		po.getFields().forEach((k, v) -> lines.add(k + ": " + v));
		return lines;
	}
}
