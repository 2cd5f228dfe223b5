/*
 * Forwards a tap on a pay-type row to selectPayType with the row position. onCreate also fires it
 * for row 0 to preselect the first type.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.view.View;
import android.widget.AdapterView;

class PayTypeClickListener implements AdapterView.OnItemClickListener {

    final SPaymentActivity activity;

    PayTypeClickListener(SPaymentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectPayType(position);
    }
}
