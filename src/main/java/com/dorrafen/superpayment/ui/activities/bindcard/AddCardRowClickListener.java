/*
 * Click handler for the add-card row; every tap is passed to the owning manager fragment's
 * openAddCard, and the handler keeps no state of its own.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class AddCardRowClickListener implements View.OnClickListener
{
    final BindCardManagerFragment owner;

    AddCardRowClickListener(BindCardManagerFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.openAddCard();
    }
}
