package com.ixnenor.boags.faceplus.utils;

import android.os.Environment;

import java.io.File;

/** Where the certification capture (BiMainActivity) keeps its photos: one sub-folder a capture. */
public class Constant {
	/**
	 * Worked out once when the class loads, on the primary external storage. It is not final, so
	 * code may reassign it.
	 */
	public static String dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "boags_cer";
}
