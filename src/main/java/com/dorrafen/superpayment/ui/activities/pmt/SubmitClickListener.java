package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

/**
 * Sends a click on the title bar's back view to PaymentFragment.handleBackPressed.
 */
class SubmitClickListener implements View.OnClickListener {
    final PaymentFragment activity;

    SubmitClickListener(PaymentFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.handleBackPressed();
    }
}
