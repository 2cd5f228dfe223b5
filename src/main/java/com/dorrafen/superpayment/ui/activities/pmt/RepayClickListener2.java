/*
 * Repay-button handler for FailedPayResultFragment. It logs an action code for the click and then
 * lets the fragment switch to a payment screen through onRepayClick.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.utils.AppInitializer;

class RepayClickListener2 implements View.OnClickListener {
    final FailedPayResultFragment fragment;

    RepayClickListener2(FailedPayResultFragment failedPayResultFragment) {
        fragment = failedPayResultFragment;
    }

    @Override
    public void onClick(View v) {
        AppInitializer.getInstance(fragment.getActivity()).logAction("853");
        fragment.onRepayClick();
    }
}
