/*
 * Handles the bank-card unbind response. Failures go straight to the base ApiCallback handling,
 * and success leaves the card-management password screen by navigating back.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.UnSignResult;

class UnSignCallback extends ApiCallback<UnSignResult> {
    final VerifyPayPwdForCardMgrFragment fragment;

    UnSignCallback(VerifyPayPwdForCardMgrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(ApiError apiError) {
        super.onFailure(apiError);
    }

    @Override
    public void onSuccess(UnSignResult t) {
        super.onSuccess(t);
        fragment.navigateBack();
    }
}
