/*
 * Forwards taps on the brief trade row to TradeInfoFragment.toggleExpanded, which opens or closes
 * the details section.
 */
package com.dorrafen.payui;

import android.view.View;

class TradeInfoClickListener implements View.OnClickListener {
    final TradeInfoFragment fragment ;

    TradeInfoClickListener(TradeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleExpanded();
    }

}
