/*
 * Holds public, mutable static settings: debug and offline flags, a default value, and a balance
 * flag with its key.
 */
package com.dorrafen.config;

public class PayConfig {
	public static boolean isDebugMode = false;

	public static boolean isOffline = false;

	public static String defaultValue = "0";// 默认为0

	public static boolean isRemainEnabled = true;

	public static String remainKey = "isRemain";

}
