/*
 * Reacts to a card picked in the card list by asking the manager fragment to make it the default.
 * This happens only when the cached "bindCard" query exists, the card is not already its default
 * pact, and the card's available value is not "0".
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import com.dorrafen.bindcard.BindCardCallback;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;

class BindCardDefaultListener implements BindCardCallback
{
    final BindCardManagerFragment owner;

    BindCardDefaultListener(BindCardManagerFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onCardSelected(BindCard card)
    {
        String pactNo = card.getPactNo();

        QueryBindCard queryResult = (QueryBindCard)SessionStore.getInstance().get("bindCard");
        if (queryResult != null)
        {
            if (!pactNo.equals(queryResult.getDefaultPactNo()))
            {
                String available = card.getAvailable();
                if (!available.equals("0"))
                {
                    owner.setDefaultCard(pactNo);
                }
            }
        }
    }
}
