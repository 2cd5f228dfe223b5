/*
 * Click handler for the forget-password text on the micro-pay password screen. It forwards to the
 * fragment, which clears the field and opens the bind-card flow.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class NonePwdForgetClickListener implements View.OnClickListener {
    final NonePayPwdFragment fragment;

    NonePwdForgetClickListener(NonePayPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onForgetPasswordClick();
    }
}
