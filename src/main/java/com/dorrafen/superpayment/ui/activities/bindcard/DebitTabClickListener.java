/*
 * Click handler for the debit tab; each tap calls the owner's showDebitList, which restyles both
 * tabs and swaps in the debit list.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class DebitTabClickListener implements View.OnClickListener
{
    final SupportedBanksFragment owner;

    DebitTabClickListener(SupportedBanksFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.showDebitList();
    }
}
