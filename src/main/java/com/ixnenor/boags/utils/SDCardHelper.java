package com.ixnenor.boags.utils;

import android.os.Environment;

/**
 * The external storage: whether it is mounted, and its base folder.
 */
public class SDCardHelper {

	public static boolean isSDCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String getSDCardBaseDir() {
		return isSDCardMounted() ? Environment.getExternalStorageDirectory().getAbsolutePath() : null;
	}
}
