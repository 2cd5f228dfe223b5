/*
 * Stand-in for the chat SDK's UnicornStatusHelper (not served): whether the SDK's service is up, as the login flow last set it.
 */
package com.qiyukf.unicorn.status;

public final class UnicornStatusHelper {
    private static boolean up;

    public static void setState(boolean state) {
        up = state;
    }

    public static void refresh() {
        up = true;
    }

    public static boolean isUp() {
        return up;
    }
}
