package com.dorrafen.superpayment.ui.activities.realname;

import com.dorrafen.bindcard.CardValidListener;

/**
 * The active validity listener for the primary card, read by validateInput.
 */
class MainBankValidityRefreshListener implements CardValidListener {
    final RealNameByBankFragment owner;

    MainBankValidityRefreshListener(RealNameByBankFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onValidChanged(boolean valid) {
        owner.primaryBankValid=valid;
    }
}
