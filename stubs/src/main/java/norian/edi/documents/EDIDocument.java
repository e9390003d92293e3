// Small working replacement of the X12 library's document (norian.edi, not served by any
// registry): a transaction set with its header segments and its named loops.
package norian.edi.documents;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EDIDocument extends Array implements IDocument {

	public EDIDocument(String strID, String... loops) {
		super(strID, false);
		for (String strLoop : loops)
			children.add(new Array(strLoop, true));
	}

	public String getID() {
		return getName();
	}

	@Override
	public Array get(String strName) {
		ICompound c = super.get(strName);
		return c instanceof Array a ? a : null;
	}

	public String DFormat(Date date) {
		return new SimpleDateFormat("yyyyMMdd").format(date);
	}
}
