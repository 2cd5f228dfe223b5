/*
 * Thin wrappers over Toast.makeText. The resource-id variant resolves its text through
 * ResourceHelper.getString, so ResStrings is tried before the context, and shows it for the short
 * duration.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * toast 统一修改
 *
 */
public class ToastUtils {
    public static void showToast(Context context, int res) {
        showShortToast(context, ResourceHelper.getString(context, res));
    }
    public static void showLongToast(final Context context, final CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
    public static void showShortToast(final Context context, final CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
