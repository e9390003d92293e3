// Small working replacement of the X12 library's interchange reader (norian.edi, not served by
// any registry): reads the delimiters from the ISA, then each ST ... SE set into a document.
package norian.edi.envelope;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import norian.edi.documents.EDIDocument;

public class Envelope {
	final List<EDIDocument> sets = new ArrayList<>();

	public void load(InputStream in) throws IOException {
		String text = new String(in.readAllBytes()).trim();
		String strElement = Pattern.quote(text.substring(3, 4));
		int nPos = 0;
		for (int n = 0; n < 16; n++)
			nPos = text.indexOf(text.charAt(3), nPos) + 1;
		EDIDocument doc = null;
		for (String strSegment : text.split(Pattern.quote(text.substring(nPos + 1, nPos + 2)))) {
			String[] elements = strSegment.trim().split(strElement, -1);
			if (elements[0].equals("ST"))
				sets.add(doc = new EDIDocument(elements[1]));
			else if (elements[0].equals("SE"))
				doc = null;
			else if (doc != null)
				doc.setValues(elements[0], Arrays.copyOfRange(elements, 1, elements.length));
		}
	}

	public int getSetCount() {
		return sets.size();
	}

	public EDIDocument getSetDocument(int i) {
		return sets.get(i);
	}
}
