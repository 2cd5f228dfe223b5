package com.dorrafen.superpayment.ui.activities.withdraw;

import com.dorrafen.dialog.PasswordInputListener;

/**
 * Forwards the finished password entry to the fragment unchanged.
 */
class PasswordInputCallback implements PasswordInputListener {
    final WithdrawBindCardFragment activity;

    PasswordInputCallback(WithdrawBindCardFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onPasswordInput(String password) {
        activity.requestWithdraw(password);
    }
}
