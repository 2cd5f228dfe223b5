/*
 * Keeps otherBankValid on RealNameByBankFragment in step with the other card input, so
 * validateInput can reject a non-empty but invalid card.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import com.dorrafen.bindcard.CardValidListener;

class OtherBankValidityListener implements CardValidListener {
    final RealNameByBankFragment owner;

    OtherBankValidityListener(RealNameByBankFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onValidChanged(boolean valid) {
        owner.otherBankValid=valid;
    }
}
