/*
 * Forwards taps on the add-card view to the owning PaymentTypeFragment, which opens a card-binding
 * screen.
 */
package com.dorrafen.payui;

import android.view.View;

class AddCardClickListener implements View.OnClickListener {
    final PaymentTypeFragment fragment;

    AddCardClickListener(PaymentTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAddCard();
    }
}
