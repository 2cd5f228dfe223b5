/*
 * Handles the bindCard response for BindCardWithUserInfoFragment: after the base ApiCallback
 * handling, users whose session UserInfo has a pay password go to the confirmation step with the
 * flow's fromType, and everyone else to the set-password step.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.RegisterAndSign;
import com.dorrafen.superpayment.utils.PaymentUtil;

class WithUserInfoSignCallback extends ApiCallback<RegisterAndSign> {
    final BindCardWithUserInfoFragment fragment;
    final String phone;

    WithUserInfoSignCallback(BindCardWithUserInfoFragment fragment, Context context, String phone) {
        super(context);
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onSuccess(RegisterAndSign response) {
        super.onSuccess(response);
        String pactNo = response.getPactNo();
        if (PaymentUtil.hasPayPassword(fragment.userInfo)) {
            fragment.showFragment(ApplyWithUserInfoConfirmFragment.newInstance(pactNo, phone, fragment.fromType, fragment.targetClass));
        } else {
            // No real name is passed on this branch.
            fragment.showFragment(BindCardSetPasswordFragment.newInstance(pactNo, phone, fragment.targetClass, null));
        }
    }
}
