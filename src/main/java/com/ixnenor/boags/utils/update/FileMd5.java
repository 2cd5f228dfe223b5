/*
 * Computes a file's MD5 digest as a hex string by streaming it in 1024-byte chunks, and returns
 * null when the path is not a regular file.
 */
package com.ixnenor.boags.utils.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5 {
	private static String getFileMD5(File file) throws IOException, NoSuchAlgorithmException {
		if (file.isFile()) {
			byte buffer[] = new byte[1024];
			int len = 0;
			MessageDigest digest = MessageDigest.getInstance("MD5");
			FileInputStream in = new FileInputStream(file);
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
			BigInteger bigInt = new BigInteger(1, digest.digest());
			// BigInteger drops leading zeros, so a digest whose first byte is 0x0f yields 31 hex
			// digits rather than 32.
			return bigInt.toString(16);
		}
		return null;
	}
}
