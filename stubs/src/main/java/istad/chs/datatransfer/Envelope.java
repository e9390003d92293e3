// Stand-in for the host program's XML envelope of transactions (not this project's code).
package istad.chs.datatransfer;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Envelope extends DBObject {
	final List<Transaction> transactions = new ArrayList<>();

	public Envelope() {
	}

	public Envelope(UserContext context, String strXML) throws Exception {
		read(strXML);
	}

	void read(String strXML) throws Exception {
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(strXML))).getDocumentElement().getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (!(nodes.item(i) instanceof Element e))
				continue;
			Transaction tx = e.getTagName().equals("RFQ") ? new RFQ() : new Transaction(e.getTagName());
			NamedNodeMap attributes = e.getAttributes();
			for (int a = 0; a < attributes.getLength(); a++)
				tx.set(attributes.item(a).getNodeName(), attributes.item(a).getNodeValue());
			transactions.add(tx);
		}
	}

	public int getCount() {
		return transactions.size();
	}

	public Transaction getTransaction(int i) {
		return transactions.get(i);
	}

	public void addTransactionNoDuplicate(Transaction tx) {
		for (Transaction t : transactions)
			if (t.toXML().equals(tx.toXML()))
				return;
		transactions.add(tx);
	}

	public String toXML() {
		StringBuilder sb = new StringBuilder("<Envelope>");
		transactions.forEach(tx -> sb.append(tx.toXML()));
		return sb.append("</Envelope>").toString();
	}
}
