/*
 * Forwards a card action from the list to the manager, which shows the pay-password verification
 * screen built for that card's pact number.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import com.dorrafen.bindcard.BindCardAction;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.ui.activities.pmt.VerifyPayPwdForCardMgrFragment;

class BindCardSelectListener implements BindCardAction
{
    final BindCardManagerFragment owner;

    BindCardSelectListener(BindCardManagerFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAction(BindCard selectedCard)
    {
        owner.showFragment(VerifyPayPwdForCardMgrFragment.newInstance(selectedCard.getPactNo()));
    }
}
