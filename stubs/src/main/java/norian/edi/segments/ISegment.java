// Small working replacement of the X12 library's segment interface (norian.edi, not served by any registry).
package norian.edi.segments;

public interface ISegment {
	void setString(int i, String str);
}
