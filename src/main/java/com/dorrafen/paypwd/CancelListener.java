/*
 * On cancel, dismisses the dialog and leaves the screen: through the activity's onBackPressed when
 * the host is a BaseActivity, otherwise via the fragment's navigateBack.
 */
package com.dorrafen.paypwd;

import android.content.DialogInterface;

import com.dorrafen.superpayment.ui.activities.BaseActivity;

class CancelListener implements DialogInterface.OnCancelListener {

    final PaymentSettingsFragment fragment;

    CancelListener(PaymentSettingsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        if (fragment.getActivity() instanceof BaseActivity) {
            fragment.getActivity().onBackPressed();
        } else {
            fragment.navigateBack();
        }
    }
}
