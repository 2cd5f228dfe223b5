/*
 * Forwards each change of the fingerprint toggle button to
 * FingerprintSettingsFragment.applyToggle, passing the new on/off state.
 */
package com.dorrafen.paypwd;

import com.dorrafen.superpayment.common.togglebutton.ToggleButton;

class FingerPrintToggleListener implements ToggleButton.OnToggleChanged {
    final FingerprintSettingsFragment fragment;

    FingerPrintToggleListener(final FingerprintSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(final boolean b) {
        this.fragment.applyToggle(b);
    }
}
