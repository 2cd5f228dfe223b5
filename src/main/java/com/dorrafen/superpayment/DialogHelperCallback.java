/*
 * Dialog listener that passes each shown dialog to SdkCleaner.addDialog and the same dialog to
 * SdkCleaner.removeDialog when it is dismissed, keeping SdkCleaner told about it only while it is
 * open.
 */
package com.dorrafen.superpayment;

import android.app.Dialog;

import com.dorrafen.stack.SdkCleaner;
import com.dorrafen.loading.DialogListener;

final class DialogHelperCallback implements DialogListener {

    @Override
    public final void onShow(Dialog dialog) {
        SdkCleaner.addDialog(dialog);
    }

    @Override
    public final void onDismiss(Dialog dialog) {
        SdkCleaner.removeDialog(dialog);
    }

}
