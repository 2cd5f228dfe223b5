/*
 * Forwards a click to prepareForPay on the owning PaymentFragment, which decides everything that
 * follows.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {
    final PaymentFragment fragment;

    ForgotPasswordClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.prepareForPay();
    }
}
