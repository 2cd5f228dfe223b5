/*
 * Static logging front that sends each message both to Android's Log and to FileLogger, filtered
 * by a global threshold. A call is kept only when the level is low enough for it: debug needs 0 or
 * less, info below 2, warn below 3, fatal below 5. For example, setLevel(2) keeps warn and fatal
 * but drops debug and info.
 */
package com.dorrafen.log;

import android.content.Context;
import android.util.Log;

public final class Logger {

    /**
     * Defaults to 0, so every call is logged until setLevel raises it.
     */
    private static int level = 0;

    public static void setLevel(int currentLevel) {
        level = currentLevel;
    }

    public static void init(Context context) {
        FileLogger.init(context);
    }

    public static void debug(String tag, String msg) {
        if (level <= 0) {
            Log.d(tag, msg);
            FileLogger.debug(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable e) {
        if (level <= 0) {
            Log.d(tag, msg, e);
            FileLogger.debug(tag, msg, e);
        }
    }

    public static void debug(String tag, String msg, Object... argv) {
        if (level <= 0) {
            // Formatting happens only when arguments are passed, so a message containing % with no
            // args is logged unchanged.
            if (argv.length > 0) {
                msg = String.format(msg, argv);
            }
            Log.d(tag, msg);
            FileLogger.debug(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (level < 2) {
            Log.i(tag, msg);
            FileLogger.info(tag, msg);
        }
    }

    public static void fatal(String tag, String msg, Throwable e) {
        if (level < 5) {
            Log.wtf(tag, msg, e);
            FileLogger.fatal(tag, msg, e);
        }
    }

    public static void warn(String tag, String msg) {
        if (level < 3) {
            Log.w(tag, msg);
            FileLogger.warn(tag, msg);
        }
    }
}
