/*
 * Callback for a single upload. Failure notifies uploadSuccessListener and may toast the error
 * message; success passes the returned picture path to picPathListener.
 */
package com.dorrafen.imageupload;

import android.text.TextUtils;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.Upload;
import com.dorrafen.superpayment.ui.activities.realname.UploadIdCardFragment;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * Reports the outcome of uploadImage through the fragment's listeners and the static
 * UploadIdCardFragment.uploadDone flag.
 */
class UploadCallback extends ApiCallback<Upload> {
    final ImageUploadFragment fragment;
    UploadCallback(ImageUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(ApiError error) {
        super.onFailure(error);
        // uploadSuccessListener must be set, as it is called without a null check.
        fragment.uploadSuccessListener.onUploadSuccess();
        UploadIdCardFragment.uploadDone = true;
        // The toast appears only when the error carries a non-empty message.
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            ToastUtils.showShortToast(fragment.getContext(), error.getMessage());
        }
    }

    @Override
    public void onSuccess(Upload upload) {
        super.onSuccess(upload);
        UploadIdCardFragment.uploadDone = false;
        // picPathListener must be set and upload must be non-null here, as neither is checked.
        fragment.picPathListener.onPicPath(upload.getPicPath());
    }
}
