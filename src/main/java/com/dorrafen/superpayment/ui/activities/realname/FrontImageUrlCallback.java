/*
 * Takes the id returned for the uploaded front image and stores it in frontImageId. Outside
 * validity-update mode this triggers ID card recognition; in validity-update mode it marks the
 * front as uploaded instead.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;

import com.dorrafen.imageupload.PicPathListener;

class FrontImageUrlCallback implements PicPathListener {
    final UploadIdCardFragment fragment;

    FrontImageUrlCallback(UploadIdCardFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPicPath(String picPath) {
        fragment.frontImageId = picPath;
        if (!UploadIdCardFragment.isUpdateValidity)
            fragment.recognizeIdCard();
        else {
            fragment.frontUploaded = true;
            // Submit waits for both sides: only the later of this callback and
            // BackImageUrlCallback finds both ids and both uploaded flags set, so submit runs once
            // both images are in.
            if (!TextUtils.isEmpty(fragment.backImageId)&&!TextUtils.isEmpty(fragment.frontImageId)&&fragment.frontUploaded&&fragment.backUploaded) {
                fragment.submit();
            }
        }
    }
}
