/*
 * Static logger that prints each message at or above a minimum level to logcat at once and appends
 * it to a log file on a single background thread. init sets the level and, when storage permission
 * is granted, also the file path and one optional size trim of that file. Until init has done so,
 * each background write calls LogInitializer first. Each file entry holds a timestamp, the tag,
 * the message and any stack trace.
 */
package com.qiyukf.nimlib.log;

import android.text.TextUtils;
import android.util.Log;

import com.qiyukf.nimlib.LogInitializer;
import com.qiyukf.unicorn.permission.PermissionHelper;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FileLogger {

    /**
     * Full file path ending in nim_sdk.log. It stays empty until init runs with storage
     * permission, and file writes are skipped while it is empty.
     */
    static String logPath;
    static int level = Log.DEBUG;
    static boolean initialized = false;
    /**
     * log formats with this only on the executor thread, which keeps its calls one at a time.
     */
    static final DateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.ms", Locale.getDefault());
    private static final Executor executor = Executors.newSingleThreadExecutor();


    private static void log(final int logLevel, final String tag, final String msg, final Throwable tr) {
        if (logLevel >= level) {
            // Captured on the caller's thread so the file timestamp records when the message was
            // logged, not when the queue reaches it.
            final long currentTimeMillis = System.currentTimeMillis();
            // getStackTraceString returns an empty string for a null throwable, so every logcat
            // line ends with a newline.
            Log.println(logLevel, tag, Thread.currentThread().getId() + "/" + msg + "\n" + Log.getStackTraceString(tr));
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        String dateTime = timeFormat.format(new Date(currentTimeMillis));
                        if (PermissionHelper.hasStoragePermission()) {
                            if (!initialized) {
                                // Covers logging before init has finished; the argument is true
                                // only when the minimum level is ERROR.
                                LogInitializer.initialize(level == Log.ERROR);
                            }
                            if (!TextUtils.isEmpty(logPath)) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(dateTime);
                                sb.append(": ");
                                sb.append(tag);
                                sb.append(": ");
                                sb.append(msg);
                                sb.append("\n");
                                if (tr != null) {
                                    sb.append(Log.getStackTraceString(tr));
                                    sb.append("\n");
                                }
                                appendToFile(sb.toString(), logPath);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void init(String path, int minLevel, boolean rotate) {
        level = minLevel;
        if (PermissionHelper.hasStoragePermission()) {
            File directory = new File(path);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            logPath = (path.endsWith("/") ? path : path + "/") + "nim_sdk.log";
            // Once initialized is set, later calls only update the level and path.
            if (!initialized) {
                if (rotate) {
                    rotate();
                }
                initialized = true;
            }
        }
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    // once the log reaches 8 MiB, only its last 4 MiB are kept
    private static synchronized void rotate() {
        File src = new File(logPath);
        if (src.length() >= 8388608) {
            File dst = new File(logPath + "_tmp");
            FileInputStream in = null;
            FileOutputStream out = null;

            try {
                in = new FileInputStream(src);
                out = new FileOutputStream(dst);
                FileChannel fin = in.getChannel();
                FileChannel fout = out.getChannel();
                // A 10 MiB file starts the copy at 6 MiB and moves its last 4194304 bytes into the
                // _tmp file.
                fin.position(src.length() - 4194304);
                fout.transferFrom(fin, 0, 4194304);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }

            // The trimmed copy replaces the log only if the original could be deleted; otherwise
            // the _tmp file stays beside it.
            if (dst.exists()) {
                if (src.delete()) {
                    dst.renameTo(src);
                }
            }
        }
    }

    public static void verbose(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg, tr);
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    /**
     * Opens the file in append mode on each call. Returns false for empty content or an empty
     * path, or on any write error.
     */
    static boolean appendToFile(String content, String file) {
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(file)) {
            try {
                BufferedWriter bw = new BufferedWriter(new FileWriter(file, true));
                bw.write(content);
                bw.flush();
                bw.close();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

}
