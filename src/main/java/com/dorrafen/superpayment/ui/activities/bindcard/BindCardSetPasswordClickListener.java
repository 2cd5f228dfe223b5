/*
 * Click handler for the next button; each tap goes to the owning fragment's submit, where
 * validation and the bind request happen.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class BindCardSetPasswordClickListener implements View.OnClickListener
{
    final BindCardSetPasswordFragment owner;

    BindCardSetPasswordClickListener(BindCardSetPasswordFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.submit();
    }
}
