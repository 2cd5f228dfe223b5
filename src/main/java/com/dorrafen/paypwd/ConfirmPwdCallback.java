/*
 * Handles the server's answer to the reset-password request sent by
 * ResetPayPasswordFragment.submit. A failure dismisses the progress indicator and shows the error
 * text in a dialog. A success moves on to the fragment class that the reset screen received in its
 * arguments.
 */
package com.dorrafen.paypwd;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.ConfirmPayPwdResult;
import com.dorrafen.superpayment.utils.LoadingUtils;

class ConfirmPwdCallback extends ApiCallback<ConfirmPayPwdResult> {
    final ResetPayPasswordFragment fragment;

    ConfirmPwdCallback(ResetPayPasswordFragment resetPayPasswordFragment, Context context) {
        super(context);
        this.fragment = resetPayPasswordFragment;
    }

    @Override 
    public void onFailure(ApiError e) {
        // Skips the dismissal once the fragment has no context, because LoadingUtils needs one.
        if (this.fragment.getContext() != null) {
            LoadingUtils.dismissProgress(this.fragment.getContext());
        }
        this.fragment.showMessageDialog(e.getMessage());
    }

    @Override
    public void onSuccess(ConfirmPayPwdResult t) {
        super.onSuccess(t);
        // targetClass comes from the reset screen's arguments, read in its onCreate.
        this.fragment.showFragmentClass(this.fragment.targetClass);
    }
}
