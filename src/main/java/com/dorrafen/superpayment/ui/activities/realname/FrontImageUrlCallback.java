package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;

import com.dorrafen.imageupload.PicPathListener;

/**
 * Receives the uploaded front image URL. In update mode it sets requesting and submits only once
 * the back side has also reported.
 */
class FrontImageUrlCallback implements PicPathListener {
    final UploadIdCardFragment activity;

    FrontImageUrlCallback(UploadIdCardFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onPicPath(String picPath) {
        activity.frontImageId = picPath;
        // Outside update mode every URL arrival retries the combined upload instead of submitting
        // directly.
        if (!UploadIdCardFragment.isUpdateValidity)
            activity.recognizeIdCard();
        else {
            // The requesting flag pairs with pending, which the back callback sets, so submit
            // waits for both sides whichever finishes first.
            activity.frontUploaded = true;
            if (!TextUtils.isEmpty(activity.backImageId)&&!TextUtils.isEmpty(activity.frontImageId)&&activity.frontUploaded&&activity.backUploaded) {
                activity.submit();
            }
        }
    }
}
