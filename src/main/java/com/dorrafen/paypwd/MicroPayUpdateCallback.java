/*
 * Applies a successful limit change from AmountConfirmListener. It stores the chosen amount and
 * sets status "1", so picking a limit also turns micro-pay on. After saving to the session, it
 * refreshes the list selection and leaves the limit screen.
 */
package com.dorrafen.paypwd;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.UpdateMicroPayResult;
import com.dorrafen.superpayment.model.UserInfo;

class MicroPayUpdateCallback extends ApiCallback<UpdateMicroPayResult> {
    final String maxAmount;
    final UserInfo userInfo;
    final AmountConfirmListener listener;

    MicroPayUpdateCallback(AmountConfirmListener amountConfirmListener, Context context, UserInfo userInfo, String str) {
        super(context);
        this.listener = amountConfirmListener;
        this.userInfo = userInfo;
        this.maxAmount = str;
    }

    @Override
    public void onSuccess(UpdateMicroPayResult result) {
        super.onSuccess(result);
        this.userInfo.setMicroMaxAmount(this.maxAmount);
        this.userInfo.setMicroPayStatus("1");
        SessionStore.getInstance().put("user_info", this.userInfo);
        this.listener.fragment.refreshMaxAmount();
        // Navigates back only while the fragment is still attached to an activity, so a late
        // response after the screen was closed does not try to pop it.
        if (this.listener.fragment.getActivity() != null) {
            this.listener.fragment.navigateBack();
        }
    }
}
