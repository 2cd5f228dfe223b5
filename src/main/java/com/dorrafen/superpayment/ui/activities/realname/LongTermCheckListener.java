package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;
import android.widget.CompoundButton;

class LongTermCheckListener implements CompoundButton.OnCheckedChangeListener {
    final UploadIdCardFragment fragment;

    LongTermCheckListener(UploadIdCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.longTerm = isChecked;
        // A long-term certificate needs no expiry date
        if (fragment.longTerm) {
            // INVISIBLE keeps the row's space so the layout does not shift; submit sends "0"
            // in place of the date.
            fragment.validTimeEdit.setVisibility(View.INVISIBLE);
        } else {
            fragment.validTimeEdit.setVisibility(View.VISIBLE);
        }
    }
}
