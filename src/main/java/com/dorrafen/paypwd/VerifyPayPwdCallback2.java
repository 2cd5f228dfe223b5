/*
 * Result handler for the payment password check on the fingerprint settings screen. Success passes
 * the verified password to updateFingerprintSetting. A failure with code 100 hides the loading
 * indicator and hands the result code and message to the fragment's showErrorDialog. Any other
 * code falls back to ApiCallback's default failure handling.
 */
package com.dorrafen.paypwd;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;

class VerifyPayPwdCallback2 extends ApiCallback<VerifyPayPwdResult> {
    final FingerprintSettingsFragment fragment;
    final String pwd;

    VerifyPayPwdCallback2(final FingerprintSettingsFragment fragment, final Context context,
            final String pwd) {
        super(context);
        this.fragment = fragment;
        this.pwd = pwd;
    }

    @Override
    public void onFailure(final ApiError apiError) {
        if (apiError.getCode() != 100) {
            super.onFailure(apiError);
            return;
        }
        this.dismissLoading();
        this.fragment.showErrorDialog(apiError.getResultCode(), apiError.getMessage());
    }

    @Override
    public void onSuccess(final VerifyPayPwdResult result) {
        super.onSuccess(result);
        this.fragment.updateFingerprintSetting(this.pwd);
    }
}
