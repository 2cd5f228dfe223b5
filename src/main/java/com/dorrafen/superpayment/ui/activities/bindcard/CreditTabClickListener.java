/*
 * Click handler for the credit tab; each tap calls the owner's showCreditList, which restyles both
 * tabs and swaps in the credit list.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class CreditTabClickListener implements View.OnClickListener
{
    final SupportedBanksFragment owner;

    CreditTabClickListener(SupportedBanksFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.showCreditList();
    }
}
