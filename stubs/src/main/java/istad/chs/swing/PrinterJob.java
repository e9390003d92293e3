// Plain stand-in for the host program's printer (not this project's code): "file:pdf:PATH"
// writes the documents' text to PATH.
package istad.chs.swing;

import istad.chs.UserContext;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class PrinterJob {
	final Path path;
	final List<String> lines = new ArrayList<>();

	public PrinterJob(UserContext context, Component cmp, String strPrinter) {
		path = Path.of(strPrinter.substring("file:pdf:".length()));
	}

	public void setFrontAndBack(boolean b) {
	}

	public void setLaunch(boolean b) {
	}

	public void print(List<String> documents) {
		lines.addAll(documents);
	}

	public void closePrinter() throws Exception {
		Files.write(path, lines);
	}
}
