/*
 * Click handler for the confirm button; each tap goes to the owning fragment's confirmBind, which
 * validates the captcha and submits the bind.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class ApplyConfirmClickListener implements View.OnClickListener
{
    final ApplyWithUserInfoConfirmFragment owner;

    ApplyConfirmClickListener(ApplyWithUserInfoConfirmFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.confirmBind();
    }
}
