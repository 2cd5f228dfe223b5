/*
 * Stand-in for the chat SDK's SdkGlobals (not served): the SDK's context and server settings.
 */
package com.qiyukf.nimlib;

import android.content.Context;

import com.qiyukf.nimlib.config.ServerConfig;

public final class SdkGlobals {
    private static final ServerConfig SERVER_CONFIG = new ServerConfig();

    public static Context getContext() {
        return com.qiyukf.nim.uikit.NimUIKit.getContext();
    }

    public static ServerConfig getServerConfig() {
        return SERVER_CONFIG;
    }
}
