/*
 * Completes the recovery request sent from RetrievePayPwdFragment. On success it opens
 * ResetPayPasswordFragment with the pwd string given at construction, the token from the result
 * and the fragment's targetClass. RetrievePayPwdFragment passes the phone number as pwd. Failures
 * use ApiCallback's default handling.
 */
package com.dorrafen.paypwd;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.ForgetPayPwdResult;

class ForgetPayPwdCallback extends ApiCallback<ForgetPayPwdResult> {
    final RetrievePayPwdFragment fragment;
    final String pwd;

    ForgetPayPwdCallback(RetrievePayPwdFragment fragment, Context context, String pwd) {
        super(context);
        this.fragment = fragment;
        this.pwd = pwd;
    }

    @Override
    public void onSuccess(ForgetPayPwdResult result) {
        super.onSuccess(result);
        this.fragment.showFragment(ResetPayPasswordFragment.newInstance(this.pwd,
                result.getToken(), this.fragment.targetClass));
    }
}
