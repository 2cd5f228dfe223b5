/*
 * Takes the password from a PasswordInputListener source and passes it unchanged to the fragment's
 * requestWithdraw, with no checks of its own.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import com.dorrafen.dialog.PasswordInputListener;

class PasswordInputCallback implements PasswordInputListener {
    final WithdrawBindCardFragment fragment;

    PasswordInputCallback(WithdrawBindCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPasswordInput(String password) {
        fragment.requestWithdraw(password);
    }
}
