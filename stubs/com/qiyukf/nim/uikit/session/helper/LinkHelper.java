/*
 * Stand-in for the chat SDK's LinkHelper (not served): makes web addresses in message text clickable.
 */
package com.qiyukf.nim.uikit.session.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.util.Linkify;

public final class LinkHelper {
    public static Spannable addLinks(Context context, Spannable text) {
        Linkify.addLinks(text, Linkify.WEB_URLS);
        return text;
    }
}
