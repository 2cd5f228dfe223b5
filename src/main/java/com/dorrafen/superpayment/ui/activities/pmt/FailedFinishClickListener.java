/*
 * Title-bar right-button handler for FailedPayResultFragment. Every click goes to that fragment's
 * onFinishClicked.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class FailedFinishClickListener implements View.OnClickListener {
    final FailedPayResultFragment fragment;

    FailedFinishClickListener(FailedPayResultFragment failedPayResultFragment) {
        fragment = failedPayResultFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onFinishClicked();
    }
}
