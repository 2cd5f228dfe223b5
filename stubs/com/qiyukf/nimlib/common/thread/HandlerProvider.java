/*
 * Stand-in for the chat SDK's HandlerProvider (not served): the main-thread handler the login timers run on, and a worker handler.
 */
package com.qiyukf.nimlib.common.thread;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerProvider {
    private static Handler handler;
    private static final HandlerProvider INSTANCE = new HandlerProvider();
    private Handler worker;

    public static HandlerProvider getInstance() {
        return INSTANCE;
    }

    /** A background thread's handler, for loading work. */
    public synchronized Handler getWorkerHandler() {
        if (worker == null) {
            HandlerThread thread = new HandlerThread("ysf-worker");
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        return worker;
    }

    public static synchronized Handler getHandler(Context context) {
        if (handler == null || handler.getLooper() != context.getMainLooper()) {
            handler = new Handler(context.getMainLooper());
        }
        return handler;
    }
}
