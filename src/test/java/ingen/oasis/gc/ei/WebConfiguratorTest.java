/*
 * Checks that WebConfigurator.activate, given a page URL and a start tag, returns the text from
 * that tag to its end tag, leaves no EICFG files in the temp folder, and returns null when the
 * page lacks the tag.
 */
package ingen.oasis.gc.ei;

import static org.junit.Assert.*;

import ingen.oasis.gc.ei.util.WebConfigurator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class WebConfiguratorTest {
	@Test
	public void activateReturnsTheTrappedXMLOrNull() throws Exception {
		Path page = Files.createTempFile("page", ".html");
		Files.writeString(page, "<html><p>Your product</p><configuredproduct><option id=\"7\"/></configuredproduct>\n");
		assertEquals("<configuredproduct><option id=\"7\"/></configuredproduct>",
				WebConfigurator.getInstance().activate(null, page.toUri().toString(), false, "<configuredproduct>"));
		// Counts every EICFG file in java.io.tmpdir, so stray ones from any source also fail this
		// check.
		assertEquals(0, new File(System.getProperty("java.io.tmpdir")).list((dir, name) -> name.startsWith("EICFG")).length);

		Files.writeString(page, "<html>no product</html>");
		assertNull(WebConfigurator.getInstance().activate(null, page.toUri().toString(), false, "<configuredproduct>"));
	}
}
