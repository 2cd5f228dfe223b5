/*
 * Click listener that routes every click to the fragment's handleBackPressed; it holds only the
 * fragment it was given at construction.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.view.View;

class WithdrawSubmitClickListener implements View.OnClickListener {
    final WithdrawBindCardFragment fragment;

    WithdrawSubmitClickListener(WithdrawBindCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleBackPressed();
    }
}
