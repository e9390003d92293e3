/*
 * Runs the EDI order path against the local FTP server. Each test starts the partner, registers
 * the EDI specialization and takes its order specialization. The tests check the boot banner, that
 * a sample PO is uploaded to out as an 850 with the expected segments and is marked transmitted
 * and attached, and that flagged or changed orders are refused with nothing uploaded.
 */
package ingen.oasis.gc.edi;

import static org.junit.Assert.*;

import ingen.oasis.core.BootSequence;
import ingen.oasis.gc.Boot;
import ingen.oasis.gc.Partner;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults;

import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_ATTACHMENTS;
import istad.chs.orders.Specialization;
import istad.sql.DBObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EdiOrderTest {
	Specialization orders;

	@Before
	public void setUp() throws Exception {
		Partner.start();
		ingen.oasis.gc.edi.oasis.Specialization sup = new ingen.oasis.gc.edi.oasis.Specialization();
		sup.register();
		orders = Specialization.get(sup);
	}

	@After
	public void tearDown() {
		Partner.stop();
	}

	@Test
	public void bootPrintsItsBanner() throws Exception {
		// The banner is read from System.out through Partner.output.
		assertTrue(Partner.output(() -> new Boot().registerFeatures(new BootSequence())).contains("Generic EDI specializations"));
	}

	@Test
	public void sendUploadsThe850AndMarksThePOTransmitted() throws Exception {
		// Saved under oasis for ACME: sender ZZ/REP1, receiver ZZ/ACME1, not a test.
		Partner.saveSetup(new WorkgroupSetup_defaults("127.0.0.1", "partner", "secret", "oasis", "ZZ", "REP1", "ZZ", "ACME1", false), "ACME");
		CHSC_PO po = new CHSC_PO(Partner.sample("po"));
		assertEquals(1, orders.send(null, po, null, new File[0]));

		// The name is built as PO plus 4711, the sender ID, an underscore, the receiver ID, an
		// underscore, the date and .850.
		String strName = "PO4711REP1_ACME1_" + Partner.today() + ".850";
		String edi = Files.readString(Partner.home.resolve("out").resolve(strName));
		// Elements are separated by ^ and segments end with *. The ISA IDs are padded to 15
		// characters: REP1 plus 11 spaces, and ACME1 plus 10 spaces.
		assertTrue(edi.startsWith("ISA^00^          ^00^          ^ZZ^REP1           ^ZZ^ACME1          ^"));
		assertTrue(edi.contains("GS^PO^REP1^ACME1^"));
		assertTrue(edi.contains("ST^850^0001*"));
		assertTrue(edi.contains("BEG^00^NE^PO-4711^^20261201*"));
		assertTrue(edi.contains("PO1^1^12^EA^18.50^^VP^MA-600*"));
		assertTrue(edi.contains("PO1^2^4^EA^22.00^^VP^DV-603P*"));
		// SE counts the segments from ST through SE: ST, BEG, two PO1 and SE make 5.
		assertTrue(edi.contains("SE^5^0001*"));
		assertEquals("Y", po.get("Transmitted"));
		assertNotNull(DBObject.find(CHSC_PO_ATTACHMENTS.class, "FileName", strName, "Description", "Order Transmit to Acme Lighting"));
	}

	@Test
	public void ordersThatMayNotGoElectronicallyAreRefused() throws Exception {
		// Each flag set to Y on its own must make canESend false.
		for (String strFlag : new String[] { "BuySell", "CanceledOrder", "HoldOrder", "PartialRelease" })
			assertFalse(strFlag, orders.canESend(null, new CHSC_PO(Partner.sample("po", strFlag, "Y"))));
		assertFalse(orders.canESend(null, new CHSC_PO(Partner.sample("po", "Action", "3"))));
		assertFalse(orders.canESend(null, new CHSC_PO(Partner.sample("po", "Action", "5"))));
		assertTrue(orders.canESend(null, new CHSC_PO(Partner.sample("po"))));

		CHSC_PO canceled = new CHSC_PO(Partner.sample("po", "CanceledOrder", "Y"));
		// Such an order is not sent: send returns 0 and prints a message, which output captures.
		assertTrue(Partner.output(() -> assertEquals(0, orders.send(null, canceled, null, new File[0])))
				.contains("Contact factory directly!"));
		CHSC_PO change = new CHSC_PO(Partner.sample("po", "Action", "3"));
		assertTrue(Partner.output(() -> assertEquals(0, orders.send(null, change, null, new File[0])))
				.contains("Not shipping product."));
		// Nothing reached out, and the changed order is not marked transmitted.
		assertEquals(0, Partner.home.resolve("out").toFile().list().length);
		assertNull(change.get("Transmitted"));
	}
}
