/*
 * Sends a click on the Next button to the activity's pay(), which starts the flow for the selected
 * pay type.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.view.View;

class PayClickListener implements View.OnClickListener {
    final SPaymentActivity activity;

    PayClickListener(SPaymentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pay();
    }
}
