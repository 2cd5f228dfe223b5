/*
 * Handles the response to the mass-trade SMS send request made from the payment fragment. After
 * the base handling, it opens the SMS verification screen. It passes on the fragment's payment
 * type along with the password and device id stored at construction.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.SendMassTradeMsgResult;

class SendMsgCallback extends ApiCallback<SendMassTradeMsgResult> {
    final PaymentFragment fragment;
    final String password;
    final String deviceId;

    SendMsgCallback(PaymentFragment fragment, Context context, String password, String deviceId) {
        super(context);
        this.fragment = fragment;
        this.password = password;
        this.deviceId = deviceId;
    }

    @Override
    public void onSuccess(SendMassTradeMsgResult commonResult) {
        super.onSuccess(commonResult);
        fragment.showFragment(VerifyBigMoneySmsFragment.newInstance(fragment.paymentType, password, deviceId));
    }
}
