/*
 * Sends a click on the bill's save button to saveBillImage, which writes the bill as a picture.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class BillSaveClickListener implements View.OnClickListener {
    final OfflinePayBillFragment fragment;

    BillSaveClickListener(OfflinePayBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveBillImage();
    }
}
