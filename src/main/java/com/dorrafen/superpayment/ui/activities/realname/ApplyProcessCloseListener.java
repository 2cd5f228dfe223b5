/*
 * Click handler for the apply-process screen's close text. On click it finishes the Android
 * activity that hosts that screen, which ends the whole flow.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class ApplyProcessCloseListener implements View.OnClickListener {
    final RealNameApplyProcessActivity activity;

    ApplyProcessCloseListener(RealNameApplyProcessActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.getActivity().finish();
    }
}
