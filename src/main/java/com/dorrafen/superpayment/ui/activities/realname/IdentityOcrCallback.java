/*
 * Receives the reply to the ID card recognition request made by recognizeIdCard. On success it
 * hands the result to the fragment, which decrypts it into the form. On failure it hides the
 * progress indicator, blanks the form and toasts the error message.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.IdentityOcrResult;
import com.dorrafen.superpayment.utils.LoadingUtils;
import com.dorrafen.superpayment.utils.ToastUtils;

class IdentityOcrCallback extends ApiCallback<IdentityOcrResult> {
    final UploadIdCardFragment fragment;

    IdentityOcrCallback(UploadIdCardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(ApiError error) {
        // context is only set in onAttach, so this guard skips the progress call when the fragment
        // never attached.
        if (fragment.context != null) {
            LoadingUtils.dismissProgress(fragment.context);
        }
        fragment.clearUserInfo();
        ToastUtils.showShortToast(fragment.getContext(), error.getMessage());
    }

    @Override
    public void onSuccess(IdentityOcrResult result) {
        UploadIdCardFragment.callFillOcrResult(fragment, result);
    }
}
