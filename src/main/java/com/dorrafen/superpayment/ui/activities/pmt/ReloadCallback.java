package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.RetryListener;

/**
 * A retry only reopens the pay dialog; nothing else is reset.
 */
class ReloadCallback implements RetryListener {
    final PaymentFragment activity;

    ReloadCallback(PaymentFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.showPayDialog();
    }
}
