/*
 * OK-button handler for ResetPayPasswordFragment.showMessageDialog; it only closes the dialog it
 * belongs to.
 */
package com.dorrafen.paypwd;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final ResetPayPasswordFragment fragment;

    DismissDialogListener2(ResetPayPasswordFragment resetPayPasswordFragment) {
        this.fragment = resetPayPasswordFragment;
    }

    @Override 
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
