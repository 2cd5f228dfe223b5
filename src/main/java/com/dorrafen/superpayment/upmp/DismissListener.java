/*
 * Dialog button handler that closes the dialog it was clicked in and does nothing else.
 */
package com.dorrafen.superpayment.upmp;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final UpmpActivity activity;

    DismissListener(UpmpActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
