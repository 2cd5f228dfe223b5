/*
 * Handles the result of a withdraw confirmation request for WithdrawBindCardFragment. Every
 * failure first dismisses the progress indicator and then branches on the string error code: two
 * codes open the fragment's error dialog, and any other code shows WithdrawFailFragment with the
 * server message. A success whose bizStatus is "fail" also shows WithdrawFailFragment, with the
 * result message. Any other status stores the expected time and the withdraw info on the fragment
 * and then switches to WithdrawProcessFragment.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.ConfirmWithdraw;
import com.dorrafen.superpayment.utils.LoadingUtils;

class ConfirmWithdrawCallback extends ApiCallback<ConfirmWithdraw> {
    final WithdrawBindCardFragment fragment;

    ConfirmWithdrawCallback(WithdrawBindCardFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
    @Override
    public void onFailure(ApiError apierror) {
        LoadingUtils.dismissProgress(fragment.getContext());
        if(1 == apierror.getCode() || 3 == apierror.getCode() || 2 == apierror.getCode())
        {
            
        } else
        if(100 == apierror.getCode())
            apierror.getMessage();
        if("PASSWORD_VALIDATE_FAIL".equals(apierror.getErrorCode()) || "THREE_TIMES_ERROR".equals(apierror.getErrorCode()))
        {
            fragment.showErrorDialog(apierror.getErrorCode(), apierror.getMessage());
            return;
        } else
        {
            fragment.showFragment(WithdrawFailFragment.newInstance(apierror.getMessage()));
            return;
        }
    }
    @Override
    public void onSuccess(ConfirmWithdraw confirmwithdraw) {
        super.onSuccess(confirmwithdraw);
        if(confirmwithdraw.getBizStatus().equals("fail"))
        {
            fragment.showFragment(WithdrawFailFragment.newInstance(confirmwithdraw.getResultMessage()));
            return;
        } else
        {
            // Both values are written to the fragment before showFragment runs, so they are
            // already set when the process fragment is shown.
            fragment.expectTime = confirmwithdraw.getExpectTime();
            fragment.saveWithdrawInfo(confirmwithdraw);
            fragment.showFragment(WithdrawProcessFragment.newInstance());
            return;
        }
    }
}
