/*
 * Click listener for the card field's clear icon; each click makes the owning watcher empty the
 * field and hide the icon.
 */
package com.dorrafen.superpayment.utils;

import android.view.View;

class ClearClickListener implements View.OnClickListener{
    final BankCardTextWatcher owner;

    ClearClickListener(BankCardTextWatcher watcher){
        owner = watcher;
    }
    @Override
    public void onClick(View view) {
        owner.clearInput();
    }
}
