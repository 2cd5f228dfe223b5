package com.dorrafen.superpayment.ui.activities.realname;

import android.widget.CompoundButton;

/**
 * Keeps the fragment's agreementAccepted flag in step with the checkbox, so it always mirrors the
 * current checked state.
 */
class RealNameCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RealNameUploadInfoFragment activity;

    RealNameCheckedListener(RealNameUploadInfoFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.agreementAccepted = isChecked;
    }
}
