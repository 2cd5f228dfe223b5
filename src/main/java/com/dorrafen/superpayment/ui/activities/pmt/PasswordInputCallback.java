package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.dialog.PasswordInputListener;
import com.dorrafen.superpayment.utils.AppInitializer;

/**
 * Receives the entered password, closes the loading dialog, records event "820" and passes the
 * password on to the server check of the pay password.
 */
class PasswordInputCallback implements PasswordInputListener {
    final PaymentFragment fragment;
    final LoadingDialog dialog;

    PasswordInputCallback(PaymentFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onPasswordInput(String password) {
        dialog.dismiss();
        AppInitializer.getInstance(fragment.getActivity()).logAction("820");

        // Runs after the dismiss, so the check's loading is not covered by the password dialog.
        fragment.confirmPayment(password);
    }
}
