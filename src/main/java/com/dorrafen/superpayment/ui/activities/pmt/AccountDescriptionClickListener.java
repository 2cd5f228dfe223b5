/*
 * Click handler for the help button of the promote dialog built in
 * CombinedPayResultFragment.showPromoteDialog. It asks that fragment to show a web-view fragment
 * with the payment account explanation page.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.WebViewFragment;

class AccountDescriptionClickListener implements View.OnClickListener {
    final CombinedPayResultFragment fragment;

    AccountDescriptionClickListener(CombinedPayResultFragment combinedPayResultFragment) {
        fragment = combinedPayResultFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showFragment(WebViewFragment.newInstance("支付账户说明", "https://m.pay.example/unity/payDetails_accountDescription.html"));
    }
}
