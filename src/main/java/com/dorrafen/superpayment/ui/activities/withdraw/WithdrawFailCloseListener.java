/*
 * Close-button listener of WithdrawFailFragment that repeats its back-press path. It reports the
 * failure with the fragment's reason through TradeStatusUtil.withdrawFail, then finishes the host
 * activity.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.view.View;

import com.dorrafen.superpayment.utils.TradeStatusUtil;

class WithdrawFailCloseListener implements View.OnClickListener {
    final WithdrawFailFragment fragment;
     WithdrawFailCloseListener(WithdrawFailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TradeStatusUtil.withdrawFail(fragment.getActivity(), fragment.reason);
        fragment.getActivity()
            .finish();
    }
}
