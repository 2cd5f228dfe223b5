/*
 * Click handler that asks the owning result-success fragment to show a web view titled as the
 * payment account description, loaded from a fixed page address.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.WebViewFragment;

/**
 * 跳到账户说明界面
 */
class AccountDescriptionClickListener2 implements View.OnClickListener {
	final ResultSuccessFragment fragment;

	AccountDescriptionClickListener2(ResultSuccessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.showFragment(WebViewFragment.newInstance("支付账户说明", "https://m.payment.example/unity/payDetails_accountDescription.html"));
	}
}
