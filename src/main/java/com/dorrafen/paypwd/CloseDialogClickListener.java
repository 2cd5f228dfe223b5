/*
 * Close button of the unbound-card dialog: dismisses it, then leaves through onBackPressed when
 * hosted by a PaymentActivity, else via navigateBack. This host test differs from CancelListener's
 * BaseActivity check.
 */
package com.dorrafen.paypwd;

import android.content.DialogInterface;

import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;

class CloseDialogClickListener implements DialogInterface.OnClickListener {

    final PaymentSettingsFragment owner;

    CloseDialogClickListener(PaymentSettingsFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (owner.getActivity() instanceof PaymentActivity) {
            owner.getActivity().onBackPressed();
        } else {
            owner.navigateBack();
        }
    }

}
