/*
 * Receives an error code from the embedded captcha fragment and opens the failed-payment result
 * page with that code as its argument.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.callback.StringCallback;

class VerifyCodeCallback implements StringCallback {
	final VerifyBigMoneySmsFragment fragment;

	VerifyCodeCallback(VerifyBigMoneySmsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onValue(String errorCode) {
		fragment.showFragment(FailedPayResultFragment.newInstance(errorCode));
	}
}
