package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;
import android.view.View;

import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * Submit click. With both URLs present it either clears the cache after a finished upload or
 * submits. Otherwise it reports a missing ID date in update mode, or clears the cache.
 */
class RealNameSubmitListener implements View.OnClickListener {
    final UploadIdCardFragment activity;

    RealNameSubmitListener(UploadIdCardFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Both image URLs must be non-empty before anything is sent.
        if (!(activity.frontImageId == null || TextUtils.isEmpty(activity.frontImageId) || activity.backImageId == null || TextUtils.isEmpty(activity.backImageId))) {
            if (UploadIdCardFragment.uploadDone){
                activity.uploadImages();
            }else if (UploadIdCardFragment.isUpdateValidity || activity.validateInput()) {
                activity.submit();
            }
        }
        else if (UploadIdCardFragment.isUpdateValidity && !activity.longTerm && TextUtils.isEmpty(activity.validTimeEdit.getText().toString())){
            ToastUtils.showShortToast(activity.getContext(),"请选择身份证时间");
        }else {
            activity.uploadImages();
        }
    }
}
