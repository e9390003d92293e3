// Small working replacement of the X12 library's document part (norian.edi, not served by any
// registry): a segment or a loop of a document.
package norian.edi.documents;

public interface ICompound {
	String getName();
}
