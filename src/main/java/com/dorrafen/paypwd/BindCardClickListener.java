/*
 * Dialog button handler that sends the user to bind a card. A session user whose certification
 * PaymentUtil.isCertifyValid accepts gets BindCardWithUserInfoFragment. Anyone else, including a
 * null user, gets BindCardApplyFragment. Each fragment is created with
 * PaymentSettingsFragment.class as its argument.
 */
package com.dorrafen.paypwd;

import android.content.DialogInterface;

import com.dorrafen.superpayment.ui.activities.bindcard.BindCardApplyFragment;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardWithUserInfoFragment;
import com.dorrafen.superpayment.utils.PaymentUtil;

class BindCardClickListener implements DialogInterface.OnClickListener {
    final PaymentSettingsFragment owner;

    BindCardClickListener(PaymentSettingsFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // userInfo is read from the owner at click time, so it is whatever initViews stored.
        if(owner.userInfo != null && PaymentUtil.isCertifyValid(owner.userInfo)){
            BindCardWithUserInfoFragment bindCardWithUserInfoFragment = BindCardWithUserInfoFragment.newInstance(PaymentSettingsFragment.class);
            owner.showFragment(bindCardWithUserInfoFragment);
        }else{
            BindCardApplyFragment bindCardApplyFragment = BindCardApplyFragment.newInstance(PaymentSettingsFragment.class, null);
            owner.showFragment(bindCardApplyFragment);

        }
        dialog.dismiss();
    }

}
