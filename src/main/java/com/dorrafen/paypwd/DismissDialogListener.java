/*
 * OK-button handler for the error dialog of ResetPayPwdFragment. It only dismisses the dialog, and
 * onClick does not use the fragment.
 */
package com.dorrafen.paypwd;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ResetPayPwdFragment fragment;

    DismissDialogListener(ResetPayPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
