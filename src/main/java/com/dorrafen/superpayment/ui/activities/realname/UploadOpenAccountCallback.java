/*
 * Handles the answer to the open-account upload made from UploadIdCardFragment, and both outcomes
 * first dismiss the loading indicator. Success moves the fragment on to
 * RealNameApplyProcessActivity. A failure either keeps the form on screen or goes to
 * RealNameUpgradeFragment, carrying the failure message and every entered field together with the
 * image ids and the valid time.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.Context;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.OpenAccountResult;
import com.dorrafen.superpayment.utils.ToastUtils;

class UploadOpenAccountCallback extends ApiCallback<OpenAccountResult> {
    /**
     * The fragment whose entered fields, image ids and navigation this callback reads and drives.
     */
    final UploadIdCardFragment fragment;

    UploadOpenAccountCallback(UploadIdCardFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(ApiError error) {
        dismissLoading();
        // A user-info mismatch keeps the user here to correct the fields. Any other failure caches
        // the entered data under the PSB keys and moves to the failure screen.
        if ("USER_INFO_NOT_MATCH".equals(error.getCode())) {
            ToastUtils.showShortToast(fragment.getContext(), error.getMessage());
        } else {
            SessionStore.getInstance().put("VERIFICATION_PSB_ADDRESS", fragment.address);
            SessionStore.getInstance().put("VERIFICATION_PSB_IDCARD_NUM", fragment.certNo);
            SessionStore.getInstance().put("VERIFICATION_PSB_PROFESSION", fragment.profession);
            SessionStore.getInstance().put("VERIFICATION_PSB_REALNAME", fragment.realName);
            // The upgrade screen is also given the class to return to, taken from
            // UploadIdCardFragment's static returnFragmentClass.
            fragment.showFragment(RealNameUpgradeFragment.newInstance(fragment.frontImageId, fragment.backImageId, fragment.validTime,
                    error.getMessage(), fragment.certNo, fragment.profession, fragment.realName, fragment.address,
                    UploadIdCardFragment.returnFragmentClass));
        }
    }

    @Override
    public void onSuccess(OpenAccountResult result) {
        dismissLoading();
        fragment.showFragment(RealNameApplyProcessActivity.newInstance());
    }
}
