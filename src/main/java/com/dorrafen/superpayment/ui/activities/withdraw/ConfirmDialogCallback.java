package com.dorrafen.superpayment.ui.activities.withdraw;

import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.dialog.OnConfirmListener;

/**
 * Confirm handler that closes the loading dialog before moving to the deduct card step.
 */
class ConfirmDialogCallback implements OnConfirmListener {
    final WithdrawBindCardFragment activity;
    final LoadingDialog dialog;

    ConfirmDialogCallback(WithdrawBindCardFragment fragment, LoadingDialog loadingdialog) {
        activity = fragment;
        dialog = loadingdialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        activity.goToDeductCard();
    }
}
