/*
 * Handles the withdraw application response for WithdrawBindCardFragment. On failure it shows the
 * server message as a short toast after the base handling. On success it stores the token on the
 * fragment and in SessionStore under WITHDRAW_TOKEN, records the charge, and compares the charge
 * with the withdraw amount to choose the next dialog.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.ApplyWithdraw;
import com.dorrafen.superpayment.utils.ToastUtils;

class WithdrawApplyCallback extends ApiCallback<ApplyWithdraw> {
    final WithdrawBindCardFragment fragment;

    WithdrawApplyCallback(WithdrawBindCardFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
    @Override
    public void onFailure(ApiError apierror) {
        super.onFailure(apierror);
        ToastUtils.showShortToast(fragment.getContext(), apierror.getMessage());
    }
    @Override
    public void onSuccess(ApplyWithdraw applywithdraw) {
        super.onSuccess(applywithdraw);
        fragment.withdrawToken = applywithdraw.getToken();
        SessionStore.getInstance().put("WITHDRAW_TOKEN", fragment.withdrawToken);
        fragment.charge = applywithdraw.getCharge();
        // Example: a charge of "2.00" with withdrawAmount 2.0 is not below it, so the fee dialog
        // opens; with 10.0 the password prompt opens instead. A charge string that is not a number
        // throws NumberFormatException here.
        if(Double.parseDouble(fragment.charge) >= fragment.withdrawAmount)
        {
            fragment.showFeeTooLowDialog(fragment.charge);
        } else
        {
            fragment.showPasswordDialog("手续费:" + fragment.charge + "元");
        }
    }
}
