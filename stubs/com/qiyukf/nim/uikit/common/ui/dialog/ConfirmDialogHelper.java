/*
 * Stand-in for the chat SDK's ConfirmDialogHelper (not served): asks a yes/no question.
 */
package com.qiyukf.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

public final class ConfirmDialogHelper {
    public interface Callback {
        void onPositive();

        void onNegative();
    }

    public static void show(Context context, String message, String positive, String negative, final Callback callback) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positive, (d, w) -> callback.onPositive())
                .setNegativeButton(negative, (d, w) -> callback.onNegative())
                .show();
    }
}
