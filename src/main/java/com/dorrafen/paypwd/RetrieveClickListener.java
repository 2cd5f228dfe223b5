/*
 * On click, records action "875" and opens ChooseBindCardFragment, passing the owner's runtime
 * class, which is PaymentSettingsFragment or a subclass of it.
 */
package com.dorrafen.paypwd;

import android.view.View;

import com.dorrafen.superpayment.utils.AppInitializer;

class RetrieveClickListener implements View.OnClickListener {
    final PaymentSettingsFragment owner;

    RetrieveClickListener(PaymentSettingsFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        AppInitializer.getInstance(owner.getActivity()).logAction("875");

        ChooseBindCardFragment chooseBindCardFragment = ChooseBindCardFragment.newInstance(owner.getClass());
        owner.showFragment(chooseBindCardFragment);
    }
}
