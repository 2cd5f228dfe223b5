/*
 * Stand-in for the chat SDK's StatsReporter (not served): counts upload failures by kind (the SDK's statistics; kept on the device).
 */
package com.qiyukf.nimlib.net.transfer.upload.stats;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class StatsReporter {
    private static final Map<String, Integer> COUNTS = new HashMap<>();

    public static synchronized void report(Context context, String event, Object extra) {
        Integer n = COUNTS.get(event);
        COUNTS.put(event, n == null ? 1 : n + 1);
    }
}
