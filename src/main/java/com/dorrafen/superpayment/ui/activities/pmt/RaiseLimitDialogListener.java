/*
 * Positive-button handler of the balance-quota dialog. It dismisses the dialog and then opens the
 * real-name user info screen from the result-success fragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.superpayment.ui.activities.realname.RealNameUserInfoActivity;

class RaiseLimitDialogListener implements DialogInterface.OnClickListener {
	final ResultSuccessFragment fragment;

	RaiseLimitDialogListener(ResultSuccessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
        fragment.showFragment(RealNameUserInfoActivity.newInstance());
	}
}
