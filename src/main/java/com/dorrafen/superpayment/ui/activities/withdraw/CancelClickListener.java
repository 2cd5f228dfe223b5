/*
 * Click listener that sends every click to the fragment's goToChooseBank, whichever view was
 * clicked.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final WithdrawBindCardFragment fragment;

    CancelClickListener(WithdrawBindCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.goToChooseBank();
    }
}
