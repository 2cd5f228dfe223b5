/*
 * Click handler for the forget-password text on the card-management password screen. It forwards
 * to the fragment, which clears the field and opens the bind-card flow.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class VerifyPwdForgetClickListener implements View.OnClickListener {
    final VerifyPayPwdForCardMgrFragment fragment;

    VerifyPwdForgetClickListener(VerifyPayPwdForCardMgrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onForgetPasswordClick();
    }
}
