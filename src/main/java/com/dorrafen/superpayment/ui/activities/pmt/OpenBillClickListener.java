/*
 * Opens OfflinePayBillFragment for the item OfflinePayFragment filled; it is attached only after
 * the fill, so the item is set.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class OpenBillClickListener implements View.OnClickListener {
    final OfflinePayFragment fragment;

    OpenBillClickListener(OfflinePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showFragment(OfflinePayBillFragment.newInstance(fragment.offlinePayItem));
    }
}
