/*
 * Result handler for the old-password check in VerifyOldPwdFragment. On success it runs the base
 * handling, clears the password field, and opens ResetPayPwdFragment with the encrypted password
 * the request sent.
 */
package com.dorrafen.paypwd;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;

class VerifyPayPwdCallback extends ApiCallback<VerifyPayPwdResult> {

    final VerifyOldPwdFragment fragment;
    final String password;

    VerifyPayPwdCallback(VerifyOldPwdFragment fragment, Context context, String password) {
        super(context);
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    public void onSuccess(VerifyPayPwdResult result) {
        super.onSuccess(result);
        fragment.passwordEdit.setText("");
        fragment.showFragment(ResetPayPwdFragment.newInstance(password));
    }
}
