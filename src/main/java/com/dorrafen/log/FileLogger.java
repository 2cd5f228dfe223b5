/*
 * Static front for writing log lines to files on external storage. init starts a single background
 * LogThread, and only if the app holds the write-external-storage permission. Before that, or when
 * the permission is missing, every logging call is dropped. Each level method passes a number
 * (debug 1, info 2, warn 3, fatal 5) that LogHandler maps to a file for that level.
 */
package com.dorrafen.log;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public final class FileLogger {

    /**
     * Stays null until init succeeds; once it is set, later init calls do nothing.
     */
    private static LogThread writer;

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException();
        }
        if (writer == null) {
            int result = context.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                // Logs go under Android/data/<package>/yj/logs/ on external storage.
                File path = new File(Environment.getExternalStorageDirectory(),
                        "Android/data/" + context.getPackageName() + "/yj/logs/");
                writer = new LogThread(new LogFileWriter(path));
                writer.start();
            }
        }
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable e) {
        if (writer != null) {
            // Level 1 selects the debug file in LogHandler; the other methods pass their own
            // numbers the same way.
            writer.enqueue(1, tag, msg, e);
        }
    }

    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable e) {
        if (writer != null) {
            writer.enqueue(2, tag, msg, e);
        }
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable e) {
        if (writer != null) {
            writer.enqueue(3, tag, msg, e);
        }
    }

    public static void fatal(String tag, String msg, Throwable e) {
        if (writer != null) {
            writer.enqueue(5, tag, msg, e);
        }
    }

}
