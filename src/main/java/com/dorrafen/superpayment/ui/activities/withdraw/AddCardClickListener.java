/*
 * Click listener for the add-card view of ChooseBankFragment; each click is handed to the
 * fragment's goToBindCard.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.view.View;

class AddCardClickListener implements View.OnClickListener {
    final ChooseBankFragment fragment;
    AddCardClickListener(ChooseBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goToBindCard();
    }
}
