// Small working replacement of the X12 library's transaction set (norian.edi, not served by any registry).
package norian.edi.documents;

import java.util.List;

import norian.edi.segments.Segment;

public interface IDocument {
	String getID();

	List<Segment> getAllSegments();
}
