// Stand-in for the host program's file helpers (not this project's code).
package istad.io;

import java.nio.file.Files;

public class File {
	public static java.io.File createTempFile(String strPrefix, String strSuffix) throws Exception {
		return java.io.File.createTempFile(strPrefix, strSuffix);
	}

	/** A file of exactly that name, in the temporary folder. */
	public static java.io.File createTempFile(String strName) throws Exception {
		return new java.io.File(System.getProperty("java.io.tmpdir"), strName);
	}

	public static void save(java.io.File file, byte[] bytes) throws Exception {
		Files.write(file.toPath(), bytes);
	}

	public static byte[] getBytes(java.io.File file) throws Exception {
		return Files.readAllBytes(file.toPath());
	}
}
