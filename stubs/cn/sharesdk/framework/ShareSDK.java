/*
 * Stand-in for ShareSDK (cn.sharesdk, a closed share service that can't be had): initSDK does nothing.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}
}
