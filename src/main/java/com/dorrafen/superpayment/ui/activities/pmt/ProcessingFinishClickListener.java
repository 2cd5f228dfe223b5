/*
 * Title-bar right-button handler for ProcessingPayResultFragment. Each click calls
 * onFinishClicked, which logs, reports the processing status and closes the activity.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class ProcessingFinishClickListener implements View.OnClickListener {
    final ProcessingPayResultFragment fragment;

    ProcessingFinishClickListener(ProcessingPayResultFragment processingPayResultFragment) {
        fragment = processingPayResultFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onFinishClicked();
    }
}
