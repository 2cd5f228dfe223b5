package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;

import com.dorrafen.imageupload.PicPathListener;

/**
 * Receives the uploaded back image URL. In update mode it sets pending and submits only once the
 * front side has set requesting.
 */
class BackImageUrlCallback implements PicPathListener {
    final RealNameUploadInfoFragment activity;

    BackImageUrlCallback(RealNameUploadInfoFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onPicPath(String picPath) {
        activity.backImageUrl = picPath;
        if (!RealNameUploadInfoFragment.updateMode)
            activity.uploadIdCardImages();
        else {
            // Because of this flag and requesting, submit fires only after both front and back
            // callbacks have run.
            activity.pending = true;
            if (!TextUtils.isEmpty(activity.backImageUrl)&&!TextUtils.isEmpty(activity.frontImageUrl)&&activity.requesting&&activity.pending) {
                activity.submit();
            }
        }
    }
}
