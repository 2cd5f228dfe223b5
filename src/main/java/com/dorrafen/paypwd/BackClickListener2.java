/*
 * Routes the title bar's back button through handleBackPressed, so it behaves exactly like the
 * system back key.
 */
package com.dorrafen.paypwd;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final MicroPaySwitchFragment fragment;

    BackClickListener2(MicroPaySwitchFragment microPaySwitchFragment) {
        this.fragment = microPaySwitchFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.handleBackPressed();
    }
}
