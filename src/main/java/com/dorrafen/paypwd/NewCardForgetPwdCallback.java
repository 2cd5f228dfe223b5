/*
 * Result handler for the recovery request sent from NewCardFragment. On success it opens
 * ResetPayPasswordFragment with the stored pwd string (the caller passes the phone number), the
 * server's token and the fragment's targetClass. onFailure only defers to ApiCallback.
 */
package com.dorrafen.paypwd;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.ForgetPayPwdResult;

class NewCardForgetPwdCallback extends ApiCallback<ForgetPayPwdResult> {
    final NewCardFragment fragment;
    final String pwd;

    NewCardForgetPwdCallback(NewCardFragment fragment, Context context, String pwd) {
        super(context);
        this.fragment = fragment;
        this.pwd = pwd;
    }

    @Override
    public void onFailure(ApiError err) {
        super.onFailure(err);
    }

    @Override
    public void onSuccess(ForgetPayPwdResult result) {
        super.onSuccess(result);
        this.fragment.showFragment(ResetPayPasswordFragment.newInstance(this.pwd,
                result.getToken(), this.fragment.targetClass));
    }

}
