/*
 * Opens the limit screen, MicroPaySettingsFragment, when the switch screen's limit row is tapped.
 */
package com.dorrafen.paypwd;

import android.view.View;

class LimitClickListener implements View.OnClickListener {
    final MicroPaySwitchFragment fragment;

    LimitClickListener(MicroPaySwitchFragment microPaySwitchFragment) {
        this.fragment = microPaySwitchFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.openLimitSettings();
    }
}
