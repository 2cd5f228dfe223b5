/*
 * Starts SPaymentTradeCombinedPayActivity from TradeCombinedPayFragment and passes the fragment's
 * trade list as the "list" extra.
 */
package com.dorrafen.payui;

import android.content.Intent;
import android.view.View;

import com.dorrafen.superpayment.ui.activities.spmt.SPaymentTradeCombinedPayActivity;

import java.io.Serializable;

class PayButtonClickListener implements View.OnClickListener {
    final TradeCombinedPayFragment fragment;

    PayButtonClickListener(TradeCombinedPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens while the fragment has no activity, for example after it is detached.
        if (fragment.getActivity() != null) {
            Intent intent = new Intent();
            // The cast needs the list's runtime type to be Serializable, or it throws
            // ClassCastException.
            intent.putExtra("list", (Serializable) fragment.tradeInfos);
            intent.setClass(fragment.getContext(), SPaymentTradeCombinedPayActivity.class);
            fragment.startActivity(intent);
        }
    }
}
