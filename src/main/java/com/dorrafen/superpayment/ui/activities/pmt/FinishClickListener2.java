/*
 * Title-bar right-button handler for CombinedPayResultFragment. Each click calls onFinishClicked,
 * which may show a dialog before the activity closes.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final CombinedPayResultFragment fragment;

    FinishClickListener2(CombinedPayResultFragment combinedPayResultFragment) {
        fragment = combinedPayResultFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onFinishClicked();
    }
}
