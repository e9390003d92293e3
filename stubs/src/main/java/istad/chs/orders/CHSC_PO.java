// Stand-in for the host program's purchase order (not this project's code): fields read from a PO
// properties file; lines are Line.N.Part, Line.N.Quantity, Line.N.UOM, Line.N.Price.
package istad.chs.orders;

import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.util.Date;
import java.util.Map;

public class CHSC_PO extends DBObject {
	public CHSC_PO(Map<?, ?> values) {
		super(values);
	}

	boolean is(String key) {
		return "Y".equals(get(key));
	}

	public IAttachment newAttachment(UserContext context) {
		CHSC_PO_ATTACHMENTS att = new CHSC_PO_ATTACHMENTS();
		att.set("PONumber", getPONumber());
		return att;
	}

	public void setTransmitted(String s) { set("Transmitted", s); }
	public boolean isBuySell() { return is("BuySell"); }
	public boolean isCanceledOrder() { return is("CanceledOrder"); }
	public boolean isHoldOrder() { return is("HoldOrder"); }
	public boolean isPartialRelease() { return is("PartialRelease"); }
	public boolean isShipTogether() { return is("ShipTogether"); }
	public boolean isFreightAllowed(UserContext context) { return is("FreightAllowed"); }
	public int getAction() { return Integer.parseInt(get("Action")); }
	public int getReleaseCount() { return Integer.parseInt(get("ReleaseCount")); }
	public Date getEntryDate() throws Exception { return getDate("EntryDate"); }
	public Date getDoNotShipBefore() throws Exception { return getDate("DoNotShipBefore"); }
	public Date getRequiredOnSite() throws Exception { return getDate("RequiredOnSite"); }
	public String getCreateTerritoryID() { return get("CreateTerritoryID"); }
	public String getManufacturerID() { return get("ManufacturerID"); }
	public String getPONumber() { return get("PONumber"); }
	public String getRevision() { return get("Revision"); }
	public String getAccountNumber() { return get("AccountNumber"); }
	public String getFreightType() { return get("FreightType"); }
	public String getShipMark() { return get("ShipMark"); }
	public String getStamp() { return get("Stamp"); }
	public String getRemarks() { return get("Remarks"); }
	public String getShipCallAhead() { return get("ShipCallAhead"); }
	public String getPONotes() { return get("PONotes"); }
	public String getBillName() { return get("BillName"); }
	public String getBillLine1() { return get("BillLine1"); }
	public String getBillLine2() { return get("BillLine2"); }
	public String getBillCity() { return get("BillCity"); }
	public String getBillState() { return get("BillState"); }
	public String getBillZip() { return get("BillZip"); }
	public String getBillCountry() { return get("BillCountry"); }
	public String getShipName() { return get("ShipName"); }
	public String getShipLine1() { return get("ShipLine1"); }
	public String getShipLine2() { return get("ShipLine2"); }
	public String getShipCity() { return get("ShipCity"); }
	public String getShipState() { return get("ShipState"); }
	public String getShipZip() { return get("ShipZip"); }
	public String getShipCountry() { return get("ShipCountry"); }
}
