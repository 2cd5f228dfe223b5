/*
 * Stand-in for the chat SDK's a_2 (not served): the handler the consult timers run on.
 */
package com.qiyukf.nimlib.b.a;

import android.content.Context;
import android.os.Handler;

public final class a_2 {
    public static Handler a(Context context) {
        return new Handler(context.getMainLooper());
    }
}
