/*
 * Click listener that passes every click to the fragment's submitAmount; it holds only the
 * fragment it was given at construction.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final WithdrawBindCardFragment fragment;

    ConfirmClickListener(WithdrawBindCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.submitAmount();
    }
}
