/*
 * Takes the id returned for the uploaded back image and stores it in backImageId. Outside
 * validity-update mode this triggers ID card recognition; in validity-update mode it marks the
 * back as uploaded instead.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;

import com.dorrafen.imageupload.PicPathListener;

class BackImageUrlCallback implements PicPathListener {
    final UploadIdCardFragment fragment;

    BackImageUrlCallback(UploadIdCardFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPicPath(String picPath) {
        fragment.backImageId = picPath;
        if (!UploadIdCardFragment.isUpdateValidity)
            fragment.recognizeIdCard();
        else {
            fragment.backUploaded = true;
            // Submit waits for both sides: only the later of this callback and
            // FrontImageUrlCallback finds both ids and both uploaded flags set, so submit runs
            // once both images are in.
            if (!TextUtils.isEmpty(fragment.backImageId)&&!TextUtils.isEmpty(fragment.frontImageId)&&fragment.frontUploaded&&fragment.backUploaded) {
                fragment.submit();
            }
        }
    }
}
