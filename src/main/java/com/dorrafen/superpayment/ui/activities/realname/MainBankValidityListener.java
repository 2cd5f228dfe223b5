package com.dorrafen.superpayment.ui.activities.realname;

import com.dorrafen.bindcard.CardValidListener;

/**
 * Records the primary card's validity for validateInput. It is replaced in initBankInputs before it
 * can take effect.
 */
class MainBankValidityListener implements CardValidListener {
    final RealNameByBankFragment owner;

    MainBankValidityListener(RealNameByBankFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onValidChanged(boolean valid) {
        owner.primaryBankValid = valid;
    }
}
