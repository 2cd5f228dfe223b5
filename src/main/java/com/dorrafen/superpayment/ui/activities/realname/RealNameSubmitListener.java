package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;
import android.view.View;

import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * Submit click. With both URLs present it either clears the cache after a finished upload or
 * submits. Otherwise it reports a missing ID date in update mode, or clears the cache.
 */
class RealNameSubmitListener implements View.OnClickListener {
    final RealNameUploadInfoFragment activity;

    RealNameSubmitListener(RealNameUploadInfoFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Both image URLs must be non-empty before anything is sent.
        if (!(activity.frontImageUrl == null || TextUtils.isEmpty(activity.frontImageUrl) || activity.backImageUrl == null || TextUtils.isEmpty(activity.backImageUrl))) {
            if (RealNameUploadInfoFragment.uploadDone){
                activity.clearCachedImages();
            }else if (RealNameUploadInfoFragment.updateMode || activity.validateInput()) {
                activity.submit();
            }
        }
        else if (RealNameUploadInfoFragment.updateMode && !activity.longTermValid && TextUtils.isEmpty(activity.datetimeEdit.getText().toString())){
            ToastUtils.showShortToast(activity.getContext(),"请选择身份证时间");
        }else {
            activity.clearCachedImages();
        }
    }
}
