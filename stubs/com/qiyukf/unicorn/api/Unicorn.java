/*
 * Stand-in for the chat SDK's Unicorn (not served): the SDK's entry point for the host app.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.unicorn.UnicornImpl;

public final class Unicorn {
    /** Starts the SDK: its link logs in with the app key in the background. */
    public static boolean init(Context context, String appKey, YSFOptions options) {
        return UnicornImpl.init(context, appKey, options);
    }

    /** Sets the host's user (null: the user logged out). False before init. */
    public static boolean setUserInfo(YSFUserInfo userInfo) {
        return UnicornImpl.setUserInfo(userInfo);
    }

    /** Whether the SDK was started and a network is up. */
    public static boolean isServiceAvailable() {
        return UnicornImpl.isServiceAvailable();
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        UnicornImpl.openServiceActivity(context, title, source);
    }
}
