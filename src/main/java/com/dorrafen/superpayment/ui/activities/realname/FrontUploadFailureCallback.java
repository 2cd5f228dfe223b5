/*
 * Runs on the front upload's onUploadSuccess event. If the fragment has a context, it dismisses
 * the progress dialog and shows a short "upload failed" toast; it then submits if both image ids
 * are already non-empty.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;

import com.dorrafen.imageupload.UploadSuccessListener;
import com.dorrafen.superpayment.utils.LoadingUtils;
import com.dorrafen.superpayment.utils.ToastUtils;

class FrontUploadFailureCallback implements UploadSuccessListener {
    final UploadIdCardFragment fragment;

    FrontUploadFailureCallback(UploadIdCardFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onUploadSuccess() {
        if (fragment.context != null) {
            LoadingUtils.dismissProgress(fragment.context);
            ToastUtils.showShortToast(fragment.context,"上传失败");
        }
        // Unlike the id callbacks, this path ignores the uploaded flags; only two non-empty ids
        // gate submit.
        if (!TextUtils.isEmpty(fragment.backImageId)&&!TextUtils.isEmpty(fragment.frontImageId)) {
            fragment.submit();
        }
    }
}
