// Small working replacement of the X12 library's envelope writer (norian.edi, not served by any
// registry): wraps one transaction set in ISA/GS ... GE/IEA.
package norian.edi.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import norian.edi.documents.IDocument;
import norian.edi.segments.Segment;

public class Envelope {
	static char cElementDelim = '*';
	static char cSegmentDelim = '~';

	public static void setElementDelim(char c) {
		cElementDelim = c;
	}

	public static void setSegmentDelim(char c) {
		cSegmentDelim = c;
	}

	public static String wrapOne(Date now, String strSenderQualifier, String strSenderID, String strReceiverQualifier,
			String strReceiverID, String strControlNumber, String strFunctionalGroup, boolean bTest, IDocument doc) {
		String strDate = new SimpleDateFormat("yyyyMMdd").format(now);
		String strTime = new SimpleDateFormat("HHmm").format(now);
		String strGroup = String.valueOf(Integer.parseInt(strControlNumber));
		List<Segment> segments = doc.getAllSegments();
		StringBuilder sb = new StringBuilder();
		add(sb, "ISA", "00", "          ", "00", "          ", strSenderQualifier, String.format("%-15s", strSenderID),
				strReceiverQualifier, String.format("%-15s", strReceiverID), strDate.substring(2), strTime, "U", "00401",
				strControlNumber, "0", bTest ? "T" : "P", ">");
		add(sb, "GS", strFunctionalGroup, strSenderID, strReceiverID, strDate, strTime, strGroup, "X", "004010");
		add(sb, "ST", doc.getID(), "0001");
		for (Segment seg : segments)
			sb.append(seg.toString(cElementDelim)).append(cSegmentDelim).append('\n');
		add(sb, "SE", String.valueOf(segments.size() + 2), "0001");
		add(sb, "GE", "1", strGroup);
		add(sb, "IEA", "1", strControlNumber);
		return sb.toString();
	}

	static void add(StringBuilder sb, String... elements) {
		sb.append(String.join(String.valueOf(cElementDelim), elements)).append(cSegmentDelim).append('\n');
	}
}
