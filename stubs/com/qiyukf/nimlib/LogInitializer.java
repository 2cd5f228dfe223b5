/*
 * Stand-in for the chat SDK's LogInitializer (not served): starts the SDK's file log in the app's external files folder.
 */
package com.qiyukf.nimlib;

import android.content.Context;
import android.util.Log;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.nimlib.log.FileLogger;

import java.io.File;

public final class LogInitializer {
    /** errorsOnly: write only errors to the file. */
    public static void initialize(boolean errorsOnly) {
        Context context = NimUIKit.getContext();
        File dir = context == null ? null : context.getExternalFilesDir("log");
        if (dir != null) {
            FileLogger.init(dir.getPath(), errorsOnly ? Log.ERROR : Log.DEBUG, true);
        }
    }
}
