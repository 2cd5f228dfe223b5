package com.dorrafen.superpayment.ui.activities.realname;

import android.widget.CompoundButton;

/**
 * Keeps the fragment's agreementChecked flag in step with the checkbox, so it always mirrors the
 * current checked state.
 */
class RealNameCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final UploadIdCardFragment fragment;

    RealNameCheckedListener(UploadIdCardFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        fragment.agreementChecked = isChecked;
    }
}
