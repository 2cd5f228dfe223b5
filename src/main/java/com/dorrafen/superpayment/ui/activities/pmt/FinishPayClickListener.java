/*
 * On click, reports the trade as processing through TradeStatusUtil with the fragment's activity,
 * then finishes that activity, closing the offline payment screen.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.utils.TradeStatusUtil;

class FinishPayClickListener implements View.OnClickListener {
    final OfflinePayFragment fragment;

    FinishPayClickListener(OfflinePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TradeStatusUtil.tradePayProcessing(fragment.getActivity());
        fragment.getActivity().finish();
    }
}
