package com.dorrafen.superpayment.ui.activities.realname;

import com.dorrafen.http.HttpError;
import com.dorrafen.http.LoadingCallback;
import com.dorrafen.superpayment.model.IdentityOcrResult;
import com.dorrafen.superpayment.utils.LoadingDialogUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

class IdentityOcrCallback extends LoadingCallback<IdentityOcrResult> {
    final UploadIdCardFragment fragment;

    IdentityOcrCallback(UploadIdCardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpError error) {
        if (fragment.context != null) {
            LoadingDialogUtil.dismiss(fragment.context);
        }
        // Clears details left from an earlier recognition so they are not submitted, and lets the
        // user type them in instead.
        fragment.clearUserInfo();
        ToastUtil.show(fragment.getContext(), error.getMessage());
    }

    @Override
    public void onSuccess(IdentityOcrResult result) {
        UploadIdCardFragment.callFillOcrResult(fragment, result);
    }
}
