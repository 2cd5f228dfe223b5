/*
 * Sends a click to the activity's back handling, which reports the payment canceled and finishes
 * the screen.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SPaymentActivity activity;

    BackClickListener(SPaymentActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
