/*
 * Stand-in for the chat SDK's a_2 (not served): the SDK's log.
 */
package com.qiyukf.nimlib.g;

import android.util.Log;

public final class a_2 {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
