/*
 * Stand-in for the chat SDK's NosStorage (not served): the uploader's saved state (SharedPreferences): spare upload tokens, and the resume context of
 * unfinished uploads by file.
 */
package com.qiyukf.nimlib.h.a.upload;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiyukf.nimlib.SdkGlobals;

final class NosStorage {
    private static SharedPreferences prefs() {
        return SdkGlobals.getContext().getSharedPreferences("ysf_nos", Context.MODE_PRIVATE);
    }

    static String loadTokens() {
        return prefs().getString("tokens", null);
    }

    static void saveTokens(String tokens) {
        prefs().edit().putString("tokens", tokens).apply();
    }

    static String getUploadContext(String key) {
        return prefs().getString("ctx_" + key, null);
    }

    static void saveUploadContext(String key, String context) {
        prefs().edit().putString("ctx_" + key, context).apply();
    }

    static void removeUploadContext(String key) {
        prefs().edit().remove("ctx_" + key).apply();
    }
}
