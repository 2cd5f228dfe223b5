/*
 * Reports whether external storage is mounted and gives its root path only then; getSDCardBaseDir
 * returns null otherwise, so callers must check for null.
 */
package com.ixnenor.boags.utils;

import android.os.Environment;

/** External storage state and root folder. */
public class SDCardHelper {

	public static boolean isSDCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String getSDCardBaseDir() {
		return isSDCardMounted() ? Environment.getExternalStorageDirectory().getAbsolutePath() : null;
	}
}
