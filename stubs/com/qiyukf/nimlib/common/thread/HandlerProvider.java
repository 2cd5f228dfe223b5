/*
 * Stand-in for the chat SDK's HandlerProvider (not served): the main-thread handler the login timers run on.
 */
package com.qiyukf.nimlib.common.thread;

import android.content.Context;
import android.os.Handler;

public final class HandlerProvider {
    private static Handler handler;

    public static synchronized Handler getHandler(Context context) {
        if (handler == null || handler.getLooper() != context.getMainLooper()) {
            handler = new Handler(context.getMainLooper());
        }
        return handler;
    }
}
