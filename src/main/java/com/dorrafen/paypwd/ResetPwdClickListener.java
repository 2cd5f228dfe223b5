/*
 * On click, records action "876" and opens VerifyOldPwdFragment, whose successful check leads
 * through VerifyPayPwdCallback to ResetPayPwdFragment.
 */
package com.dorrafen.paypwd;

import android.view.View;

import com.dorrafen.superpayment.utils.AppInitializer;

class ResetPwdClickListener implements View.OnClickListener {

    final PaymentSettingsFragment owner;

    ResetPwdClickListener(PaymentSettingsFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        AppInitializer.getInstance(owner.getActivity()).logAction("876");

        VerifyOldPwdFragment verifyOldPwdFragment = VerifyOldPwdFragment.newInstance();
        owner.showFragment(verifyOldPwdFragment);
    }

}
