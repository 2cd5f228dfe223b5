/*
 * Handles the answer to the promote-account upload from UploadIdCardFragment, whose fields and
 * static flags it reads and writes. The static isUpdateValidity chooses between two flows. In
 * update mode the account status in fragment.userInfo decides what is shown. Otherwise success
 * goes to RealNameApplyProcessActivity and failure to RealNameUpgradeFragment.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.Context;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.PromoteAccountResult;
import com.dorrafen.superpayment.utils.ToastUtils;

class UploadPromoteAccountCallback extends ApiCallback<PromoteAccountResult> {
    final UploadIdCardFragment fragment;

    UploadPromoteAccountCallback(UploadIdCardFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(ApiError error) {
        // A failure resets both upload flags, so both images have to be uploaded again.
        UploadIdCardFragment.userInfoHidden = true;
        fragment.frontUploaded = false;
        fragment.backUploaded = false;
        dismissLoading();
        // In update mode status 1 gets a dialog that stays open and status 4 a toast; other
        // statuses show nothing. Outside update mode the failure screen receives all the entered
        // data.
        if (UploadIdCardFragment.isUpdateValidity) {
            // getAccountStatus must hold a decimal number such as "1" or "4", since
            // Integer.parseInt reads it; any other text throws NumberFormatException.
            if (1 == Integer.parseInt(fragment.userInfo.getAccountStatus())) {
                UploadIdCardFragment.callShowDialog(fragment, fragment.getContext(), error.getMessage(), false);
            } else if (4 == Integer.parseInt(fragment.userInfo.getAccountStatus())) {
                ToastUtils.showShortToast(fragment.getContext(), error.getMessage());
            }
        } else {
            // Both upload flags were reset above, but the image ids still travel to the upgrade
            // screen along with the message and the entered fields.
            fragment.showFragment(RealNameUpgradeFragment.newInstance(fragment.frontImageId, fragment.backImageId, fragment.validTime,
                    error.getMessage(), fragment.certNo, fragment.profession, fragment.realName, fragment.address,
                    UploadIdCardFragment.returnFragmentClass));
        }
    }

    @Override
    public void onSuccess(PromoteAccountResult result) {
        dismissLoading();
        // Local image files are deleted only on success, so a retry after a failure can still use
        // them.
        fragment.deleteImageFiles();
        if (UploadIdCardFragment.isUpdateValidity) {
            // Status 1 returns RESULT_OK (-1) to the caller; status 4 shows a dialog that finishes
            // the activity on confirm.
            if (1 == Integer.parseInt(fragment.userInfo.getAccountStatus())) {
                // setResultCode runs before navigateBack, so the result is already set when the
                // screen leaves.
                UploadIdCardFragment.callShowToast(fragment, "\u66f4\u65b0\u8bc1\u4ef6\u6709\u6548\u671f\u7533\u8bf7\u6210\u529f");
                fragment.setResultCode(-1);
                fragment.navigateBack();
            } else if (4 == Integer.parseInt(fragment.userInfo.getAccountStatus())) {
                // Here the dialog text comes from a string resource through getString2, not from
                // the server's answer.
                UploadIdCardFragment.callShowDialog(fragment, fragment.getContext(),
                        fragment.getString2(R.string.sp_realname_dialog_accreditation), true);
            }
        } else {
            fragment.showFragment(RealNameApplyProcessActivity.newInstance());
        }
    }
}
