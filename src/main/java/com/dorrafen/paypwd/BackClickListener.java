/*
 * Click listener that forwards a view click to the owning PaymentSettingsFragment's
 * handleBackPressed.
 */
package com.dorrafen.paypwd;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PaymentSettingsFragment owner;

    BackClickListener(PaymentSettingsFragment fragment) {
        super();
        this.owner = fragment;
    }


    @Override
    public void onClick(View v) {
        owner.handleBackPressed();
    }

}
