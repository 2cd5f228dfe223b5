/*
 * Click handler that forwards to the owning ClearableTextWatcher's clearText, which empties its
 * field.
 */
package com.dorrafen.superpayment.utils;

import android.view.View;

class ClearClickListener2 implements View.OnClickListener{
    final ClearableTextWatcher owner;

    ClearClickListener2(ClearableTextWatcher owner){
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.clearText();
    }
}
