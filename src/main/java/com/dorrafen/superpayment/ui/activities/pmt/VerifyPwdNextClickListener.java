/*
 * Click handler for the next button on the card-management password screen. It forwards to the
 * fragment's password check.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class VerifyPwdNextClickListener implements View.OnClickListener {
    final VerifyPayPwdForCardMgrFragment fragment;

    VerifyPwdNextClickListener(VerifyPayPwdForCardMgrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onNextClick();
    }
}
