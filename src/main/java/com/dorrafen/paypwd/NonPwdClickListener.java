/*
 * On click, records action code "877" with the activity's AppInitializer, then shows a new
 * MicroPaySwitchFragment through the owning settings fragment.
 */
package com.dorrafen.paypwd;

import android.view.View;

import com.dorrafen.superpayment.utils.AppInitializer;

class NonPwdClickListener implements View.OnClickListener {

    final PaymentSettingsFragment owner;

    NonPwdClickListener(PaymentSettingsFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        AppInitializer.getInstance(owner.getActivity()).logAction("877");

        MicroPaySwitchFragment microPaySwitchFragment = MicroPaySwitchFragment.newInstance();
        owner.showFragment(microPaySwitchFragment);
    }

}
