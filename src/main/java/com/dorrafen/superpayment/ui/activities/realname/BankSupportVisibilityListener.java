/*
 * Shows the tip text and the dimmed backdrop of RealNameByBankFragment whenever the other card
 * input reports a mask toggle, whatever the flag's value.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

import com.dorrafen.bindcard.MaskToggleListener;

class BankSupportVisibilityListener implements MaskToggleListener {
    final RealNameByBankFragment owner;

    BankSupportVisibilityListener(RealNameByBankFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMaskToggled(boolean visible) {
        owner.tipTv.setVisibility(View.VISIBLE);
        owner.bgView.setVisibility(View.VISIBLE);
    }
}
