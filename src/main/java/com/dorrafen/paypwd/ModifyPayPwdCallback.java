/*
 * Result handler for the password change sent by ResetPayPwdFragment.submit. A failure hides the
 * progress indicator and shows the server message in an error dialog. Success opens
 * PaymentSettingsFragment.
 */
package com.dorrafen.paypwd;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.ModifyPayPwdResult;
import com.dorrafen.superpayment.utils.LoadingUtils;

class ModifyPayPwdCallback extends ApiCallback<ModifyPayPwdResult> {
    final ResetPayPwdFragment fragment;

    ModifyPayPwdCallback(ResetPayPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(ApiError err) {
        // getContext() is null once the fragment is detached, and then the progress dismissal is
        // skipped. The error dialog is still requested.
        if (fragment.getContext() != null) {
            LoadingUtils.dismissProgress(this.fragment.getContext());
        }
        this.fragment.showErrorDialog(err.getMessage());
    }

    @Override
    public void onSuccess(ModifyPayPwdResult result) {
        this.fragment.showFragmentClass(PaymentSettingsFragment.class);
    }

}
