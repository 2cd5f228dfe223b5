package com.dorrafen.superpayment.ui.activities.realname;

import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.HttpError;
import com.dorrafen.http.LoadingCallback;
import com.dorrafen.superpayment.model.OpenAccountResult;
import com.dorrafen.superpayment.utils.ToastUtil;

class OpenAccountCallback extends LoadingCallback<OpenAccountResult> {
    final UploadIdCardFragment fragment;

    OpenAccountCallback(UploadIdCardFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpError error) {
        dismissLoading();
        // A user-info mismatch keeps the user here to correct the fields. Any other failure caches
        // the entered data under the PSB keys and moves to the failure screen.
        if ("USER_INFO_NOT_MATCH".equals(error.getCode())) {
            ToastUtil.show(fragment.getContext(), error.getMessage());
        } else {
            DataCache.getInstance().put("VERIFICATION_PSB_ADDRESS", fragment.address);
            DataCache.getInstance().put("VERIFICATION_PSB_IDCARD_NUM", fragment.certNo);
            DataCache.getInstance().put("VERIFICATION_PSB_PROFESSION", fragment.profession);
            DataCache.getInstance().put("VERIFICATION_PSB_REALNAME", fragment.realName);
            fragment.startFragment(UpgradeFailFragment.newInstance(fragment.frontImageId, fragment.backImageId, fragment.validTime,
                    error.getMessage(), fragment.certNo, fragment.profession, fragment.realName, fragment.address,
                    UploadIdCardFragment.returnFragmentClass));
        }
    }

    @Override
    public void onSuccess(OpenAccountResult result) {
        dismissLoading();
        fragment.startFragment(RealNameResultFragment.newInstance());
    }
}
