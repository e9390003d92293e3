/*
 * Checks this package's order specialization. With a test-flagged EDI setup saved under lutron for
 * manufacturer LUT, a sample PO carrying a stamp and notes is uploaded as an 850 to the FTP home
 * itself, not out. The file carries contact, date, party, note and UPC segments, and a PDF-style
 * attachment is recorded.
 */
package ingen.oasis.gc.std.lutron;

import static org.junit.Assert.*;

import ingen.oasis.gc.Partner;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults;

import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_ATTACHMENTS;
import istad.sql.DBObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LutronOrderTest {
	@Before
	public void setUp() throws Exception {
		Partner.start();
	}

	@After
	public void tearDown() {
		Partner.stop();
	}

	@Test
	public void sendUploadsLutrons850WithUPCsToTheRoot() throws Exception {
		Specialization sup = new Specialization();
		sup.register();
		// The qualifiers here are DX, and the test flag is true, which the test expects to see as
		// T in the ISA usage field.
		Partner.saveSetup(new WorkgroupSetup_defaults("127.0.0.1", "partner", "secret", "lutron", "DX", "REP1", "DX", "LUT1", true), "LUT");
		CHSC_PO po = new CHSC_PO(Partner.sample("po", "ManufacturerID", "LUT", "Stamp", "RUSH", "PONotes", "Call first"));
		assertEquals(1, istad.chs.orders.Specialization.get(sup).send(null, po, null, new File[0]));

		// The name has the sender ID but no receiver ID.
		String edi = Files.readString(Partner.home.resolve("PO4711REP1_" + Partner.today() + ".850"));
		assertTrue(edi.contains("^U^00401^"));
		assertTrue(edi.contains("^0^T^>*"));
		assertTrue(edi.contains("BEG^00^NE^PO-4711^0^20261201*"));
		assertTrue(edi.contains("PER^OC^Pat Quoter^TE^555-0100^EM^pat@rep.example*"));
		assertTrue(edi.contains("DTM^106^20270115*"));
		assertTrue(edi.contains("N1^BT^Bright Rep Agency^9^A-778*"));
		assertTrue(edi.contains("N1^ST^Job Site 12*"));
		// Stamp, remarks and notes each become an N9 segment followed by its MSG, in that order.
		assertTrue(edi.contains("N9^L1^STAMP*\nMSG^RUSH*\nN9^L1^REMARKS*\nMSG^Deliver to dock 3*\nN9^L1^NOTES*\nMSG^Call first*"));
		assertFalse(edi.contains("CALL_AHEAD"));
		assertTrue(edi.contains("PO1^1^12^EA^18.50^^VP^MA-600^UP^027557123456*"));
		assertTrue(edi.contains("PO1^2^4^EA^22.00^^VP^DV-603P*"));
		assertEquals("Y", po.get("Transmitted"));
		CHSC_PO_ATTACHMENTS pdf = DBObject.find(CHSC_PO_ATTACHMENTS.class, "Description", "Lutron PO PO-4711-0");
		assertTrue(pdf.get("Note").startsWith("NOTE: PDF example of order"));
		assertTrue(new String((byte[]) pdf.getValue("Attachment")).contains("PONumber: PO-4711"));
	}
}
