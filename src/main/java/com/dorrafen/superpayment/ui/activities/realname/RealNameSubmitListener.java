/*
 * Submit button handler for UploadIdCardFragment. It chooses between uploading the images and
 * submitting, based on whether both image ids are set and on the fragment's static flags.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;
import android.view.View;

import com.dorrafen.superpayment.utils.ToastUtils;

class RealNameSubmitListener implements View.OnClickListener {
    final UploadIdCardFragment fragment;

    RealNameSubmitListener(UploadIdCardFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        // With both ids set: if uploadDone, the images are uploaded again; otherwise the fragment
        // submits when in validity-update mode or when validateInput passes. Otherwise nothing
        // happens.
        if (!(fragment.frontImageId == null || TextUtils.isEmpty(fragment.frontImageId) || fragment.backImageId == null || TextUtils.isEmpty(fragment.backImageId))) {
            if (UploadIdCardFragment.uploadDone){
                fragment.uploadImages();
            }else if (UploadIdCardFragment.isUpdateValidity || fragment.validateInput()) {
                fragment.submit();
            }
        }
        else if (UploadIdCardFragment.isUpdateValidity && !fragment.longTerm && TextUtils.isEmpty(fragment.validTimeEdit.getText().toString())){
            ToastUtils.showShortToast(fragment.getContext(),"请选择身份证时间");
        }else {
            fragment.uploadImages();
        }
    }
}
