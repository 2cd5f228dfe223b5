/*
 * Opens the payment account description page in a WebViewFragment, with a fixed title, through the
 * owning PaymentFragment when the view is clicked.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.WebViewFragment;

class AccountDescriptionClickListener3 implements View.OnClickListener {
    final PaymentFragment fragment;

    AccountDescriptionClickListener3(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showFragment(WebViewFragment.newInstance("支付账户说明",
                "https://m.paydemo.example/unity/payDetails_accountDescription.html"));
    }
}
