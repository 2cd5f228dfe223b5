/*
 * Click handler for the pay button on the SMS verification screen. It forwards to the fragment,
 * which checks the code and submits the payment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class PayButtonClickListener implements View.OnClickListener {
	final VerifyBigMoneySmsFragment fragment;

	PayButtonClickListener(VerifyBigMoneySmsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onPayClick();
	}
}
