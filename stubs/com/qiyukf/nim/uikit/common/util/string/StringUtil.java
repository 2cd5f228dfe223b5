/*
 * Stand-in for the chat SDK's StringUtil (not served): string helpers.
 */
package com.qiyukf.nim.uikit.common.util.string;

import android.text.Html;

public final class StringUtil {
    /** "&lt;b&gt;" becomes "<b>"; tags themselves are dropped. */
    public static String unescapeHtml(String html) {
        return html == null ? "" : Html.fromHtml(html).toString();
    }
}
