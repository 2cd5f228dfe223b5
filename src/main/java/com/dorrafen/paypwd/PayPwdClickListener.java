/*
 * Click handler on the fingerprint settings screen; each tap calls the fragment's openAgreement.
 */
package com.dorrafen.paypwd;

import android.view.View;

class PayPwdClickListener implements View.OnClickListener {
    final FingerprintSettingsFragment fragment;

    PayPwdClickListener(final FingerprintSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.openAgreement();
    }
}
