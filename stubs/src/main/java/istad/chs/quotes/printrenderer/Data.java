// Stand-in for the host program's quote print data (not this project's code).
package istad.chs.quotes.printrenderer;

import istad.chs.supervisor.CHSC_MANUFACTURERS;

public class Data {
	final CHSC_MANUFACTURERS mfg;

	public Data(CHSC_MANUFACTURERS mfg) {
		this.mfg = mfg;
	}

	public CHSC_MANUFACTURERS getManufacturer() {
		return mfg;
	}
}
