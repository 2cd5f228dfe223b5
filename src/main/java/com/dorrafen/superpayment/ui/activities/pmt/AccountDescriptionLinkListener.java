/*
 * Opens the same account description page as AccountDescriptionClickListener3, in a
 * WebViewFragment with a fixed title, through the owning PaymentFragment on click.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.WebViewFragment;

class AccountDescriptionLinkListener implements View.OnClickListener {
    final PaymentFragment fragment;

    AccountDescriptionLinkListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showFragment(WebViewFragment.newInstance("支付账户说明",
                "https://m.paydemo.example/unity/payDetails_accountDescription.html"));
    }
}
