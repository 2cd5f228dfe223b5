/*
 * Forwards taps on the show-more icon to PaymentTypeFragment.collapseBindCards, which refreshes
 * the card list and hides the icon.
 */
package com.dorrafen.payui;

import android.view.View;

class ShowMoreClickListener implements View.OnClickListener {
    final PaymentTypeFragment fragment;

    ShowMoreClickListener(PaymentTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.collapseBindCards();
    }
}
