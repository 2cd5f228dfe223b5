/*
 * Stand-in for the chat SDK's HandlerFactory (not served): makes handlers on the main thread.
 */
package com.qiyukf.nimlib.base.thread;

import android.content.Context;
import android.os.Handler;

public final class HandlerFactory {
    public static Handler newHandler(Context context) {
        return new Handler(context.getMainLooper());
    }
}
