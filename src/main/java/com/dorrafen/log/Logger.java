package com.dorrafen.log;

import android.content.Context;
import android.util.Log;

public final class Logger {

    /**
     * At 0 everything passes. Debug needs level <= 0, info < 2, warn < 3 and fatal < 5.
     */
    private static int level = 0;

    public static void setLevel(int currentLevel) {
        level = currentLevel;
    }

    public static void init(Context context) {
        FileLogger.init(context);
    }

    public static void debug(String t, String msg) {
        if (level <= 0) {
            Log.d(t, msg);
            FileLogger.debug(t, msg);
        }
    }

    /**
     * A Throwable as the third argument selects this overload, not the varargs one.
     */
    public static void debug(String t, String msg, Throwable e) {
        if (level <= 0) {
            Log.d(t, msg, e);
            FileLogger.debug(t, msg, e);
        }
    }

    public static void debug(String t, String msg, Object... argv) {
        if (level <= 0) {
            // Formats only when arguments are given, so msg without them is logged as is, '%'
            // included.
            if (argv.length > 0) {
                msg = String.format(msg, argv);
            }
            Log.d(t, msg);
            FileLogger.debug(t, msg);
        }
    }

    public static void info(String t, String msg) {
        if (level < 2) {
            Log.i(t, msg);
            FileLogger.info(t, msg);
        }
    }

    public static void fatal(String t, String msg, Throwable e) {
        if (level < 5) {
            Log.wtf(t, msg, e);
            FileLogger.fatal(t, msg, e);
        }
    }

    public static void warn(String t, String msg) {
        if (level < 3) {
            Log.w(t, msg);
            FileLogger.warn(t, msg);
        }
    }
}
