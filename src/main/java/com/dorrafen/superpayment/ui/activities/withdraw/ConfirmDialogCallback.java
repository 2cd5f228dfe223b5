/*
 * Dialog action handler bound to one LoadingDialog: on action it dismisses that dialog first and
 * then calls the fragment's goToDeductCard, so the dialog is closed before that call runs.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.dialog.OnDialogActionListener;

class ConfirmDialogCallback implements OnDialogActionListener {
    final WithdrawBindCardFragment fragment;
    final LoadingDialog dialog;

    ConfirmDialogCallback(WithdrawBindCardFragment fragment, LoadingDialog loadingdialog) {
        this.fragment = fragment;
        dialog = loadingdialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
        fragment.goToDeductCard();
    }
}
