/*
 * Click handler for the title bar's right icon; it shares the add-card path with the add row by
 * calling the manager's openAddCard.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class TitleBarAddClickListener implements View.OnClickListener
{
    final BindCardManagerFragment owner;

    TitleBarAddClickListener(BindCardManagerFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.openAddCard();
    }
}
