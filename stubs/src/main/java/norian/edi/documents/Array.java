// Small working replacement of the X12 library's loop (norian.edi, not served by any registry):
// a loop holds its iterations; a document or an iteration holds segments, then loops.
package norian.edi.documents;

import java.util.ArrayList;
import java.util.List;

import norian.edi.segments.Segment;

public class Array implements ICompound {
	final String strName;
	final boolean bLoop;
	final List<ICompound> children = new ArrayList<>();

	public Array(String strName, boolean bLoop) {
		this.strName = strName;
		this.bLoop = bLoop;
	}

	public String getName() {
		return strName;
	}

	/** The first child of that name. */
	public ICompound get(String strName) {
		for (ICompound c : children)
			if (c.getName().equals(strName))
				return c;
		return null;
	}

	public List<ICompound> getAll() {
		return children;
	}

	/** Starts a new iteration of this loop. */
	public void newLoop() {
		children.add(new Array(strName, false));
	}

	/** Adds a segment: to a loop's current iteration, else after this part's segments. */
	public void setValues(String strSegment, String[] values) {
		if (bLoop) {
			if (children.isEmpty())
				newLoop();
			((Array) children.get(children.size() - 1)).setValues(strSegment, values);
			return;
		}
		int i = 0;
		while (i < children.size() && children.get(i) instanceof Segment)
			i++;
		children.add(i, new Segment(strSegment, values));
	}

	public List<Segment> getAllSegments() {
		List<Segment> list = new ArrayList<>();
		for (ICompound c : children)
			if (c instanceof Array a)
				list.addAll(a.getAllSegments());
			else
				list.add((Segment) c);
		return list;
	}

	public List<Array> getAllLoops() {
		List<Array> list = new ArrayList<>();
		for (ICompound c : children)
			if (c instanceof Array a)
				list.add(a);
		return list;
	}
}
