/*
 * Forwards a view click to OpenAccountFragment.handleBackPressed and ignores the boolean it
 * returns.
 */
package com.dorrafen.superpayment.ui.activities;

import android.view.View;

class OpenAccountBackClickListener implements View.OnClickListener {
    final OpenAccountFragment fragment;

    OpenAccountBackClickListener(OpenAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.handleBackPressed();
    }
}
