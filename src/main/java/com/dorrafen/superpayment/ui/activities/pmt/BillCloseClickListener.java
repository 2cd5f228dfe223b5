/*
 * Sends a click on the bill's close image to navigateBack of the owning OfflinePayBillFragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class BillCloseClickListener implements View.OnClickListener {
    final OfflinePayBillFragment fragment;

    BillCloseClickListener(OfflinePayBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateBack();
    }
}
