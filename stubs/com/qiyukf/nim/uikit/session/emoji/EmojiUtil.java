/*
 * Stand-in for the chat SDK's EmojiUtil (not served): turns message text into a span for display; the emoji art is not part of this build, so
 * emoji codes stay as text.
 */
package com.qiyukf.nim.uikit.session.emoji;

import android.content.Context;
import android.text.SpannableString;

public final class EmojiUtil {
    public static SpannableString replaceEmoji(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }
}
