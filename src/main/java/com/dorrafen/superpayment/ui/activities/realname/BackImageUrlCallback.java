package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;

import com.dorrafen.imageupload.PicPathListener;

/**
 * Receives the uploaded back image URL. In update mode it sets pending and submits only once the
 * front side has set requesting.
 */
class BackImageUrlCallback implements PicPathListener {
    final UploadIdCardFragment activity;

    BackImageUrlCallback(UploadIdCardFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onPicPath(String picPath) {
        activity.backImageId = picPath;
        if (!UploadIdCardFragment.isUpdateValidity)
            activity.recognizeIdCard();
        else {
            // Because of this flag and requesting, submit fires only after both front and back
            // callbacks have run.
            activity.backUploaded = true;
            if (!TextUtils.isEmpty(activity.backImageId)&&!TextUtils.isEmpty(activity.frontImageId)&&activity.frontUploaded&&activity.backUploaded) {
                activity.submit();
            }
        }
    }
}
