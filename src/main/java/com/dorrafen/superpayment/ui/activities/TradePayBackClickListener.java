/*
 * Forwards a click on the trade-pay title bar's left button to TradePayFragment.handleBackPressed,
 * which goes back in the WebView or finishes the activity.
 */
package com.dorrafen.superpayment.ui.activities;

import android.view.View;

class TradePayBackClickListener implements View.OnClickListener {
    final TradePayFragment fragment;

    TradePayBackClickListener(TradePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.handleBackPressed();
    }
}
