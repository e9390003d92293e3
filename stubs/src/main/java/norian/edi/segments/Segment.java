// Small working replacement of the X12 library's segment (norian.edi, not served by any
// registry): element i counts from 0 at the first element after the segment id.
package norian.edi.segments;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norian.edi.documents.ICompound;

public class Segment implements ISegment, ICompound {
	final String strName;
	final List<String> elements;

	public Segment(String strName, String[] values) {
		this.strName = strName;
		this.elements = new ArrayList<>(Arrays.asList(values));
	}

	public String getName() {
		return strName;
	}

	public String getString(int i) {
		String str = i < elements.size() ? elements.get(i) : null;
		return str == null || str.isEmpty() ? null : str;
	}

	public void setString(int i, String str) {
		while (elements.size() <= i)
			elements.add(null);
		elements.set(i, str);
	}

	/** The segment's text, trailing empty elements left off, without its terminator. */
	public String toString(char cElementDelim) {
		int n = elements.size();
		while (n > 0 && getString(n - 1) == null)
			n--;
		StringBuilder sb = new StringBuilder(strName);
		for (int i = 0; i < n; i++)
			sb.append(cElementDelim).append(elements.get(i) == null ? "" : elements.get(i));
		return sb.toString();
	}
}
