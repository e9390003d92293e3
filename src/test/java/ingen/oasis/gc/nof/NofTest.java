/*
 * Runs the NOF plug-in against the local FTP server. setUp starts the partner, registers the NOF
 * specialization, saves the ACME FTP setup under nof and adds the sample quote to the records. The
 * tests check that an order and an RFQ are uploaded to out as XML .oatm files, and that response
 * files in in are applied to a known quote, parked for an unknown one and deleted, while a non-XML
 * file stays.
 */
package ingen.oasis.gc.nof;

import static org.junit.Assert.*;

import ingen.oasis.gc.Partner;
import ingen.oasis.gc.nof.supervisor.WorkgroupSetup_defaults;

import istad.chs.contacts.CHSC_REMINDER;
import istad.chs.datatransfer.MasterEnvelope;
import istad.chs.orders.CHSC_PO;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.CHSC_QUOTE_ATTACHMENTS;
import istad.chs.quotes.printrenderer.Data;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.sql.DBObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NofTest {
	/**
	 * JUnit makes a new instance per test, so each test registers a fresh specialization.
	 */
	ingen.oasis.gc.nof.oasis.Specialization sup = new ingen.oasis.gc.nof.oasis.Specialization();
	CHSC_QUOTE quote;

	@Before
	public void setUp() throws Exception {
		Partner.start();
		sup.register();
		// The name nof must equal the name register gives its defaults, or loading finds none of
		// these rows.
		Partner.saveSetup(new WorkgroupSetup_defaults("127.0.0.1", "partner", "secret", "nof"), "ACME");
		quote = new CHSC_QUOTE(Partner.sample("quote"));
		DBObject.records.add(quote);
	}

	@After
	public void tearDown() {
		Partner.stop();
	}

	@Test
	public void orderUploadsThePOsXML() throws Exception {
		CHSC_PO po = new CHSC_PO(Partner.sample("po"));
		assertEquals(1, istad.chs.orders.Specialization.get(sup).send(null, po, null, new File[0]));
		// Unlike the EDI name, this one has no sender or receiver ID.
		String xml = Files.readString(Partner.home.resolve("out").resolve("PO4711_1001_" + Partner.today() + ".oatm"));
		assertTrue(xml.startsWith("<Envelope><PO "));
		assertTrue(xml.contains("Line.2.Part=\"DV-603P\""));
		assertEquals("Y", po.get("Transmitted"));
	}

	@Test
	public void rfqUploadsTheQuotesXML() throws Exception {
		assertTrue(istad.chs.quotes.Specialization.get(sup).send(null, quote,
				new Data(new CHSC_MANUFACTURERS("ACME", "Acme Lighting")), new File[0]));
		// 100157 joins QuoteDBID 1001 and QuoteID 57, the pair the XML carries.
		String strName = "100157_1001_" + Partner.today() + ".oatm";
		String xml = Files.readString(Partner.home.resolve("out").resolve(strName));
		assertTrue(xml.contains("<RFQ Line.1.Part=\"MA-600\""));
		assertTrue(xml.contains("QuoteDBID=\"1001\" QuoteID=\"57\""));
		assertNotNull(DBObject.find(CHSC_QUOTE_ATTACHMENTS.class, "FileName", strName, "ManufacturerID", "ACME"));
	}

	@Test
	public void responsesAreAppliedOrParkedAndTheirFilesDeleted() throws Exception {
		Path in = Partner.home.resolve("in");
		Files.writeString(in.resolve("known.omta"), "<Envelope><RFQ QuoteDBID=\"1001\" QuoteID=\"57\" Line.1.Price=\"17.25\"/></Envelope>");
		// The extensions differ in both name and case, and both files are expected to be consumed.
		Files.writeString(in.resolve("unknown.OATM"), "<Envelope><RFQ QuoteDBID=\"1001\" QuoteID=\"99\"/></Envelope>");
		Files.writeString(in.resolve("other.edi"), "not XML");
		istad.chs.quotes.Specialization.get(sup).updateRFQResponse1MFG(null, Partner.context, quote, "ACME");

		CHSC_QUOTE_ATTACHMENTS att = DBObject.find(CHSC_QUOTE_ATTACHMENTS.class, "QuoteID", "57", "FileName", "RFQ.omta");
		assertTrue(new String((byte[]) att.getValue("Attachment")).contains("Line.1.Price=\"17.25\""));
		// Applying a response also leaves a reminder on quote 57 for user PQ.
		assertNotNull(DBObject.find(CHSC_REMINDER.class, "ParentID", "57", "ForUserID", "PQ"));
		assertTrue(DBObject.find(MasterEnvelope.class, "Folder", "OrderStatus").get("Transactions").contains("QuoteID=\"99\""));
		// Only other.edi remains, so both XML responses were deleted after processing.
		assertEquals(1, in.toFile().list().length);
		assertTrue(Files.exists(in.resolve("other.edi")));
	}
}
