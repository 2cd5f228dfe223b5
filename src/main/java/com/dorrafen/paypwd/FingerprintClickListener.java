/*
 * Opens a fresh FingerprintSettingsFragment through the owner on each click;
 * PaymentSettingsFragment attaches it only when the SDK level is 23 or higher.
 */
package com.dorrafen.paypwd;

import android.view.View;

class FingerprintClickListener implements View.OnClickListener {
	final PaymentSettingsFragment owner;

	FingerprintClickListener(PaymentSettingsFragment fragment) {
		super();
		this.owner = fragment;
	}

	@Override
	public void onClick(View v) {
		FingerprintSettingsFragment fingerprintSettingsFragment = FingerprintSettingsFragment.newInstance();
		owner.showFragment(fingerprintSettingsFragment);
	}
}
