/*
 * Handles the server reply to a pay password check. A failure with code 100 closes the loading and
 * shows the pay error dialog with the result code and message; other failures use the default
 * handling. On success, a buyer total above the base amount in the partner config leads to sending
 * a verify code, and any other amount goes straight to submitting the payment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;
import com.dorrafen.superpayment.utils.PaymentUtil;

class VerifyPayPwdCallback2 extends ApiCallback<VerifyPayPwdResult> {
    final PaymentFragment fragment;
    final String password;

    VerifyPayPwdCallback2(PaymentFragment fragment, Context context, String password) {
        super(context);
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    public void onFailure(ApiError error) {
        if (error.getCode() == 100) {
            dismissLoading();

            fragment.showPayErrorDialog(error.getResultCode(), error.getMessage());
        } else {
            super.onFailure(error);
        }
    }

    @Override
    public void onSuccess(VerifyPayPwdResult result) {
        super.onSuccess(result);

        if (PaymentUtil.isAboveBaseAmount(this.fragment.tradeInfos.getBuyerTotalAmount(), this.fragment.partnerConfig)) {
            // Trade numbers of all trades in the query, joined into one string.
            String tradeNos = PaymentFragment.joinTradeNos(this.fragment.tradeInfos.getSingleTradeInfos());
            String buyerId = this.fragment.userInfo.getUserId();
            if (this.fragment.paymentType.getBindCard() != null) {
                this.fragment.paymentType.getBindCard().getPactNo();
            }
            String safeCodeTick = "";
            this.fragment.sendVerifyCode(tradeNos, buyerId, password, safeCodeTick);
        } else {
            String safeCodeTick = "";
            this.fragment.submitPayment(null, this.fragment.paymentType, password, safeCodeTick);
        }
    }
}
