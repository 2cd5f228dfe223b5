package com.dorrafen.superpayment.ui.activities.withdraw;

import com.dorrafen.dialog.OnInputCompleteListener;

/**
 * Forwards the finished password entry to the fragment unchanged.
 */
class PasswordInputCallback implements OnInputCompleteListener {
    final WithdrawBindCardFragment activity;

    PasswordInputCallback(WithdrawBindCardFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onInputComplete(String s) {
        activity.requestWithdraw(s);
    }
}
