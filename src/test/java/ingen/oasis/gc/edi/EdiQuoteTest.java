/*
 * Runs the EDI quote path against the local FTP server. setUp starts the partner, registers the
 * EDI specialization, saves the ACME setup and adds the sample quote to the records so responses
 * can find it. One test checks the uploaded 840 and its attachment. The other drops 843 response
 * interchanges into the partner's in folder and checks that a known quote is updated, an unknown
 * one is parked, the EDI file is deleted and a foreign file is left.
 */
package ingen.oasis.gc.edi;

import static org.junit.Assert.*;

import ingen.oasis.gc.Partner;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults;

import istad.chs.contacts.CHSC_REMINDER;
import istad.chs.datatransfer.MasterEnvelope;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.CHSC_QUOTE_ATTACHMENTS;
import istad.chs.quotes.Specialization;
import istad.chs.quotes.printrenderer.Data;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.sql.DBObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EdiQuoteTest {
	Specialization quotes;
	CHSC_QUOTE quote;

	@Before
	public void setUp() throws Exception {
		Partner.start();
		ingen.oasis.gc.edi.oasis.Specialization sup = new ingen.oasis.gc.edi.oasis.Specialization();
		sup.register();
		quotes = Specialization.get(sup);
		Partner.saveSetup(new WorkgroupSetup_defaults("127.0.0.1", "partner", "secret", "oasis", "ZZ", "REP1", "ZZ", "ACME1", false), "ACME");
		quote = new CHSC_QUOTE(Partner.sample("quote"));
		// Responses are matched against the record list, so the quote must be in it.
		DBObject.records.add(quote);
	}

	@After
	public void tearDown() {
		Partner.stop();
	}

	@Test
	public void sendUploadsThe840() throws Exception {
		assertTrue(quotes.send(null, quote, new Data(new CHSC_MANUFACTURERS("ACME", "Acme Lighting")), new File[0]));
		// 100157 joins the quote DB ID 1001 and quote ID 57, followed by sender REP1, receiver
		// ACME1, the date and .840.
		String strName = "100157REP1_ACME1_" + Partner.today() + ".840";
		String edi = Files.readString(Partner.home.resolve("out").resolve(strName));
		assertTrue(edi.contains("GS^RQ^REP1^ACME1^"));
		// The BQT reference 1001-57 uses the same DB-ID-hyphen-quote-ID form the responses carry
		// in BQR.
		assertTrue(edi.contains("ST^840^0001*\nBQT^00^1001-57^"));
		assertTrue(edi.contains("PO1^1^40^EA^^^VP^MA-600*"));
		// The attachment is recorded under the upload name with .txt appended.
		assertNotNull(DBObject.find(CHSC_QUOTE_ATTACHMENTS.class, "FileName", strName + ".txt", "ManufacturerID", "ACME"));
	}

	@Test
	public void responsesAreAppliedOrParkedAndTheirFileDeleted() throws Exception {
		Path in = Partner.home.resolve("in");
		Files.writeString(in.resolve("resp1.edi"), interchange("BQR*00*1001-57*20261212~PO1*1*40*EA*17.25**VP*MA-600~",
				"BQR*00*1001-99*20261212~"));
		// Not EDI, so it must be left in place.
		Files.writeString(in.resolve("notes.txt"), "not EDI");
		quotes.updateRFQResponse1MFG(null, Partner.context, quote, "ACME");

		CHSC_QUOTE_ATTACHMENTS att = DBObject.find(CHSC_QUOTE_ATTACHMENTS.class, "QuoteID", "57", "FileName", "RFQ.omta");
		assertTrue(new String((byte[]) att.getValue("Attachment")).contains("Line.1.Price=\"17.25\""));
		assertEquals(1, count(CHSC_REMINDER.class));
		// The unmatched quote 99 ends up in the OrderStatus master envelope.
		assertTrue(DBObject.find(MasterEnvelope.class, "Folder", "OrderStatus").get("Transactions").contains("QuoteID=\"99\""));
		assertFalse(Files.exists(in.resolve("resp1.edi")));
		assertTrue(Files.exists(in.resolve("notes.txt")));

		// A second response for the same quote replaces the price in the same attachment. Both
		// counts stay at 1, so nothing is duplicated.
		Files.writeString(in.resolve("resp2.edi"), interchange("BQR*00*1001-57*20261213~PO1*1*40*EA*16.90**VP*MA-600~"));
		quotes.updateRFQResponse1MFG(null, Partner.context, quote, "ACME");
		assertTrue(new String((byte[]) att.getValue("Attachment")).contains("Line.1.Price=\"16.90\""));
		assertEquals(1, count(CHSC_QUOTE_ATTACHMENTS.class));
		assertEquals(1, count(CHSC_REMINDER.class));
	}

	static String interchange(String... sets) {
		// Incoming files use * between elements and ~ after segments, not the outgoing ^ and *.
		// Sender and receiver are swapped, ACME1 to REP1, each padded to 15 characters.
		StringBuilder sb = new StringBuilder("ISA*00*          *00*          *ZZ*ACME1          *ZZ*REP1           "
				+ "*261212*1200*U*00401*000000001*0*P*>~\nGS*RR*ACME1*REP1*20261212*1200*1*X*004010~\n");
		for (String set : sets)
			sb.append("ST*843*0001~").append(set).append("SE*0*0001~\n");
		return sb.append("GE*1*1~\nIEA*1*000000001~\n").toString();
	}

	static long count(Class<?> type) {
		// Counts the in-memory records of the given class. The list is emptied on each login, so
		// counts cover only this test.
		return DBObject.records.stream().filter(type::isInstance).count();
	}
}
