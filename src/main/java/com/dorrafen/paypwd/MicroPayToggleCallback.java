/*
 * Applies a successful switch update to the session. The same UserInfo object read in
 * applyMicroPaySwitch gets the sent status and limit and is stored back under "user_info". Then
 * MicroPaySwitchFragment.refreshViews redraws the toggle, limit row and tip from it. For example,
 * turning on from status "0" stores status "1" and limit "200".
 */
package com.dorrafen.paypwd;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.UpdateMicroPayResult;
import com.dorrafen.superpayment.model.UserInfo;

class MicroPayToggleCallback extends ApiCallback<UpdateMicroPayResult> {
    final String maxAmount;
    final UserInfo userInfo;
    final String userStatus;
    final MicroPaySwitchFragment fragment;

    MicroPayToggleCallback(MicroPaySwitchFragment microPaySwitchFragment, Context context, UserInfo userInfo, String userStatus, String maxAmount) {
        super(context);
        this.fragment = microPaySwitchFragment;
        this.userInfo = userInfo;
        this.userStatus = userStatus;
        this.maxAmount = maxAmount;
    }

    @Override
    public void onSuccess(UpdateMicroPayResult result) {
        super.onSuccess(result);
        this.userInfo.setMicroPayStatus(this.userStatus);
        this.userInfo.setMicroMaxAmount(this.maxAmount);
        SessionStore.getInstance().put("user_info", this.userInfo);
        this.fragment.refreshViews();
    }
}
