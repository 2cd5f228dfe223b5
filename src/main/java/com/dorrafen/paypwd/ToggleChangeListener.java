/*
 * Forwards each on/off change of the micro-pay toggle to
 * MicroPaySwitchFragment.applyMicroPaySwitch.
 */
package com.dorrafen.paypwd;

import com.dorrafen.superpayment.common.togglebutton.ToggleButton;

class ToggleChangeListener implements ToggleButton.OnToggleChanged {
    final MicroPaySwitchFragment fragment;

    ToggleChangeListener(MicroPaySwitchFragment microPaySwitchFragment) {
        this.fragment = microPaySwitchFragment;
    }

    @Override
    public void onToggle(boolean on) {
        this.fragment.applyMicroPaySwitch(on);
    }
}
