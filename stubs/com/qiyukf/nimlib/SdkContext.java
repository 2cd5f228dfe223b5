/*
 * Stand-in for the chat SDK's SdkContext (not served): the application context the SDK runs in.
 */
package com.qiyukf.nimlib;

import android.content.Context;

public final class SdkContext {
    public static Context getContext() {
        return com.qiyukf.nim.uikit.NimUIKit.getContext();
    }
}
