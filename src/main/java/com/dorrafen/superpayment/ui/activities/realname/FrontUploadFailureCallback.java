package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;

import com.dorrafen.imageupload.UploadSuccessListener;
import com.dorrafen.superpayment.utils.LoadingUtils;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * Front upload failure handler: closes the loading dialog and warns the user when a context
 * exists. It still submits if both URLs are already known.
 */
class FrontUploadFailureCallback implements UploadSuccessListener {
    final RealNameUploadInfoFragment activity;

    FrontUploadFailureCallback(RealNameUploadInfoFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure() {
        // The context can be null once the fragment has detached, and it is needed for both UI
        // calls.
        if (activity.activityContext != null) {
            LoadingUtils.dismissProgress(activity.activityContext);
            ToastUtils.showShortToast(activity.activityContext,"上传失败");
        }
        if (!TextUtils.isEmpty(activity.backImageUrl)&&!TextUtils.isEmpty(activity.frontImageUrl)) {
            activity.submit();
        }
    }
}
