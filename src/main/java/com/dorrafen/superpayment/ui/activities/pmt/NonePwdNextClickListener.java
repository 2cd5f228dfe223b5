/*
 * Click handler for the next button on the micro-pay password screen. It forwards to the
 * fragment's validation and update request.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class NonePwdNextClickListener implements View.OnClickListener {
    final NonePayPwdFragment fragment;

    NonePwdNextClickListener(NonePayPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onNextClick();
    }
}
