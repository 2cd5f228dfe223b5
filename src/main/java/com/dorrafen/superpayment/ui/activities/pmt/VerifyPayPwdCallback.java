/*
 * Handles the payment-password check for card management. Failures are left to the base
 * ApiCallback handling. On success it asks the fragment to unbind the bank card, which makes the
 * unbind the second request of a two-step flow.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;

class VerifyPayPwdCallback extends ApiCallback<VerifyPayPwdResult> {
    final VerifyPayPwdForCardMgrFragment fragment;

    VerifyPayPwdCallback(VerifyPayPwdForCardMgrFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(ApiError apiError) {
        super.onFailure(apiError);
    }

    @Override
    public void onSuccess(VerifyPayPwdResult t) {
        super.onSuccess(t);
        fragment.unsignBankCard();
    }
}
