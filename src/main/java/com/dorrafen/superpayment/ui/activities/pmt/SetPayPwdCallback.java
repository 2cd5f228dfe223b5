/*
 * Applies a successful micro-pay setting update locally. It clears PayConfig.isRemainEnabled and
 * updates the session user with the new status and the fragment's amount. It also stores the
 * encrypted password and records the current time as the password time. Failures are left to the
 * base ApiCallback.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.config.PayConfig;
import com.dorrafen.superpayment.model.UpdateMicroPayResult;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.SettingStore;
import com.dorrafen.b.SessionStore;

class SetPayPwdCallback extends ApiCallback<UpdateMicroPayResult> {
    final UserInfo userInfo;
    final String microPayStatus, payPwd;
    final NonePayPwdFragment outerFragment;

    SetPayPwdCallback(NonePayPwdFragment outerFragment, Context context, UserInfo userInfo, String microPayStatus, String encryptedPwd) {
        super(context);
        this.outerFragment = outerFragment;
        this.userInfo = userInfo;
        this.microPayStatus = microPayStatus;
        this.payPwd = encryptedPwd;
    }

    @Override
    public void onSuccess(UpdateMicroPayResult t) {
        super.onSuccess(t);
        PayConfig.isRemainEnabled = false;
        userInfo.setMicroPayStatus(microPayStatus);
        userInfo.setMicroMaxAmount(outerFragment.money);
        // The same UserInfo object is put back, so later readers of "user_info" see the new status
        // and amount.
        SessionStore.getInstance().put("user_info", userInfo);
        SessionStore.getInstance().put("PAY_PASSWORD", payPwd);
        // The keyboard is hidden before navigating back so it does not stay over the previous
        // screen.
        outerFragment.hideKeyboard();
        SettingStore.savePasswordTime(System.currentTimeMillis());
        // -1 is the value of Activity.RESULT_OK.
        outerFragment.setResultCode(-1);
        outerFragment.navigateBack();
    }
}
