package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

/**
 * Sends a click on the submit view to PaymentFragment.submit.
 */
class SubmitClickListener implements View.OnClickListener {
    final PaymentFragment activity;

    SubmitClickListener(PaymentFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submit();
    }
}
