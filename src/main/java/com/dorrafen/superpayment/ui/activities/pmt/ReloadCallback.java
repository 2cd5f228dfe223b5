/*
 * On retry, reopens the pay dialog through showPayDialog of the owning PaymentFragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.RetryListener;

class ReloadCallback implements RetryListener {
    final PaymentFragment fragment;

    ReloadCallback(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.showPayDialog();
    }
}
