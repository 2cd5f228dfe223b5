package com.dorrafen.superpayment.ui.activities.withdraw;

import android.view.View;

/**
 * Click handler that hands the confirm click to the fragment's amount submission.
 */
class ConfirmClickListener implements View.OnClickListener {
    final WithdrawBindCardFragment activity;

    ConfirmClickListener(WithdrawBindCardFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(View view) {
        activity.submitAmount();
    }
}
