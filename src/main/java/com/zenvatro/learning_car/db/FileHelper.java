package com.zenvatro.learning_car.db;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.channels.FileChannel;

public class FileHelper {

	/**
	 * Closes both streams in every case. Output is flushed and closed first, and input is still
	 * closed if that throws.
	 */
	public static void copyFile(InputStream is, OutputStream os) throws IOException {
		try {
			int numOfBytes = 1024;
			byte[] bytes = new byte[numOfBytes];
			int read;

			// read returns -1 at end of stream, which ends the loop.
			while ((read = is.read(bytes)) > 0) {
				os.write(bytes, 0, read);
			}
		} finally {
			try {
				if (os != null) {
					try {
						os.flush();
					} finally {
						os.close();
					}
				}
			} finally {
				if (is != null) {
					is.close();
				}
			}
		}
	}

	public static void copyFile(String from, String to) throws IOException {
		try (FileInputStream fis = new FileInputStream(from); FileOutputStream fos = new FileOutputStream(to)) {
			copyFile(fis, fos);
		}
	}

	public static void copyFile(File from, File to) throws IOException {
		try (FileInputStream fis = new FileInputStream(from); FileOutputStream fos = new FileOutputStream(to)) {
			copyFile(fis, fos);
		}
	}

	/**
	 * Copies in one transferTo call. Both channels, and with them their streams, are closed
	 * afterwards.
	 */
	public static void copyFile(FileInputStream fis, FileOutputStream fos) throws IOException {
		FileChannel fic = fis.getChannel();
		FileChannel foc = fos.getChannel();

		try { // need to protect the channels to be closed, in case of an exception
			fic.transferTo(0, fic.size(), foc);
		} finally {
			try {
				if (fic != null) {
					fic.close();
				}
			} finally {
				if (foc != null) {
					foc.close();
				}
			}
		}
	}

	public static String[] parseSqlFile(String sqlFile) throws IOException {
		return parseSqlFile(new BufferedReader(new FileReader(sqlFile)));
	}

	public static String[] parseSqlFile(InputStream is) throws IOException {
		return parseSqlFile(new BufferedReader(new InputStreamReader(is)));
	}

	public static String[] parseSqlFile(Reader r) throws IOException {
		return parseSqlFile(new BufferedReader(r));
	}

	/**
	 * Works line by line on trimmed lines. Comment markers count only at the start or end of a
	 * line. Each line is appended after a space, so a statement may break between any two words.
	 */
	public static String[] parseSqlFile(BufferedReader br) throws IOException {
		StringBuilder sql = new StringBuilder();
		String blockEnd = null;

		for (String line; (line = br.readLine()) != null;) {
			line = line.trim();

			// Removing comments
			if (blockEnd == null) {
				if (line.startsWith("/*")) { // comment block starts here
					if (!line.endsWith("*/")) {
						// blockEnd holds the opening marker. Lines are skipped until one ends with
						// the matching closer.
						blockEnd = "/*";
					}

					continue;
				}

				// Lines wrapped in braces are treated as commented-out SQL.
				if (line.startsWith("{")) {
					if (!line.endsWith("}")) {
						blockEnd = "{";
					}

					continue;
				}

				// "--" is recognised only at the start of a line. A trailing comment after SQL
				// stays in the text.
				if (line.startsWith("--") || line.equals("")) {
					continue;
				}

				sql.append(' ').append(line);
			} else {
				if ((blockEnd.equals("/*") && line.endsWith("*/"))
						|| (blockEnd.equals("{") && line.endsWith("}"))) {
					// reach end of comment block or commented sql block
					blockEnd = null;
				}
			}

		}

		br.close();

		// Splits on every ';', including any inside string literals. Trailing empty pieces are
		// dropped, so "a;b;" gives ["a", "b"].
		return sql.toString().split(";");
	}
}
