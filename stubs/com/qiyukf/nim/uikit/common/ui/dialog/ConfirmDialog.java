/*
 * Stand-in for the chat SDK's ConfirmDialog (not served): asks to confirm an action.
 */
package com.qiyukf.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class ConfirmDialog {
    public static Dialog create(Context context, String message, final ConfirmDialog$OnConfirmListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
