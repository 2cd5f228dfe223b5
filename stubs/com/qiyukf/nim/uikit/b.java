/*
 * Stand-in for the chat SDK's b (not served): the application context the UI kit was started with.
 */
package com.qiyukf.nim.uikit;

import android.content.Context;

public final class b {
    public static Context a() {
        return NimUIKit.getContext();
    }
}
