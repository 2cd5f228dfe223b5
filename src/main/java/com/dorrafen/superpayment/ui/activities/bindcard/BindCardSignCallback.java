/*
 * Handles the bindCard response for BindCardApplyFragment. After the base ApiCallback handling it
 * takes the pact number and, using the session UserInfo captured at submit time, sends users who
 * already have a pay password to the confirmation step and everyone else to the set-password step.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.RegisterAndSign;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.PaymentUtil;

class BindCardSignCallback extends ApiCallback<RegisterAndSign> {
    final BindCardApplyFragment fragment;
    final UserInfo userInfo;
    final String phone;

    BindCardSignCallback(BindCardApplyFragment fragment, Context context, UserInfo userInfo, String phone) {
        super(context);
        this.fragment = fragment;
        this.userInfo = userInfo;
        this.phone = phone;
    }

    @Override
    public void onSuccess(RegisterAndSign response) {
        super.onSuccess(response);
        String pactNo = response.getPactNo();
        if (PaymentUtil.hasPayPassword(userInfo)) {
            fragment.showFragment(ApplyWithUserInfoConfirmFragment.newInstance(pactNo, phone, fragment.targetClass));
        } else {
            // fromRealName is passed on only on this branch.
            fragment.showFragment(BindCardSetPasswordFragment.newInstance(pactNo, phone, fragment.targetClass, fragment.fromRealName));
        }
    }
}
