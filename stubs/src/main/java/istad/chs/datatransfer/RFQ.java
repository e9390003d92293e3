// Stand-in for the host program's RFQ transaction (not this project's code).
package istad.chs.datatransfer;

public class RFQ extends Transaction {
	public RFQ() {
		super("RFQ");
	}

	public String getQuoteDBID() {
		return get("QuoteDBID");
	}

	public Integer getQuoteID() {
		return get("QuoteID") == null ? null : Integer.valueOf(get("QuoteID"));
	}

	public void setBytes(byte[] bytes) {
		set("Bytes", bytes);
	}
}
