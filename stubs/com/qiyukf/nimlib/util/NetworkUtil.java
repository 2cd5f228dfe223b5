/*
 * Stand-in for the chat SDK's NetworkUtil (not served): whether requests must bypass a proxy set on the device.
 */
package com.qiyukf.nimlib.util;

public final class NetworkUtil {
    /** True when the JVM has an HTTP proxy set (a proxy route is then kept). */
    public static boolean needsProxy() {
        return System.getProperty("http.proxyHost") != null;
    }
}
