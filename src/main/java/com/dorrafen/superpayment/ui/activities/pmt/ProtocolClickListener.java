/*
 * Click listener that opens the bundled quick-payment service agreement from the app's assets in a
 * WebViewFragment, shown through the owning PaymentActivity2.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.WebViewFragment;

class ProtocolClickListener implements View.OnClickListener {
    final PaymentActivity2 owner;

    ProtocolClickListener(PaymentActivity2 paymentActivity2) {
        this.owner = paymentActivity2;
    }

    @Override
    public void onClick(View v) {
        owner.showFragment(WebViewFragment.newInstance("银行卡快捷支付服务协议",
                "file:///android_asset/superpay_agreement.html"));
    }
}
