/*
 * Sends a click on the product-name row to the activity, which opens the single-trade or
 * combined-trade detail screen.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final SPaymentActivity activity;

    DetailClickListener(SPaymentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openTradeDetail();
    }
}
