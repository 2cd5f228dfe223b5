package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

/**
 * Sends a click on the title bar's back view to PaymentFragment.handleBackPressed.
 */
class SubmitClickListener implements View.OnClickListener {
    final PaymentFragment fragment;

    SubmitClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.handleBackPressed();
    }
}
