/*
 * Looks up a string resource through the context's Resources; an unknown id throws
 * Resources.NotFoundException.
 */
package com.ixnenor.boags.utils;

import android.content.Context;

/**
 * Reads resources by id.
 */
public class ResourseUtils {

	public static String getStringByResourceId(Context context, int resId) {
		return context.getResources().getString(resId);
	}
}
