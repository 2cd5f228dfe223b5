package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;

import com.dorrafen.imageupload.PicPathListener;

/**
 * Receives the uploaded front image URL. In update mode it sets requesting and submits only once
 * the back side has also reported.
 */
class FrontImageUrlCallback implements PicPathListener {
    final RealNameUploadInfoFragment activity;

    FrontImageUrlCallback(RealNameUploadInfoFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onPicPath(String picPath) {
        activity.frontImageUrl = picPath;
        // Outside update mode every URL arrival retries the combined upload instead of submitting
        // directly.
        if (!RealNameUploadInfoFragment.updateMode)
            activity.uploadIdCardImages();
        else {
            // The requesting flag pairs with pending, which the back callback sets, so submit
            // waits for both sides whichever finishes first.
            activity.requesting = true;
            if (!TextUtils.isEmpty(activity.backImageUrl)&&!TextUtils.isEmpty(activity.frontImageUrl)&&activity.requesting&&activity.pending) {
                activity.submit();
            }
        }
    }
}
