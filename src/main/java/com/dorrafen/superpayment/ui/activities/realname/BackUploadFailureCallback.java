package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;

import com.dorrafen.imageupload.UploadSuccessListener;
import com.dorrafen.superpayment.utils.LoadingUtils;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * Back upload failure handler: closes the loading dialog and warns the user when a context exists.
 * It still submits if both URLs are already known.
 */
class BackUploadFailureCallback implements UploadSuccessListener {
    final UploadIdCardFragment activity;

    BackUploadFailureCallback(UploadIdCardFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onUploadSuccess() {
        // The context can be null once the fragment has detached, and it is needed for both UI
        // calls.
        if (activity.context != null) {
            LoadingUtils.dismissProgress(activity.context);
            ToastUtils.showShortToast(activity.context,"上传失败");
        }
        if (!TextUtils.isEmpty(activity.backImageId)&&!TextUtils.isEmpty(activity.frontImageId)) {
            activity.submit();
        }
    }
}
