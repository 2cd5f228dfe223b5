/*
 * Hides the backdrop and the tip text together when the backdrop is tapped, undoing
 * BankSupportVisibilityListener.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class BankTipHideClickListener implements View.OnClickListener {
    final RealNameByBankFragment owner;

    BankTipHideClickListener(RealNameByBankFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.bgView.setVisibility(View.GONE);
        owner.tipTv.setVisibility(View.GONE);
    }
}
