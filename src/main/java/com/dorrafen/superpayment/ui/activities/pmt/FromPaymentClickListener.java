/*
 * Click handler that opens the payment settings screen from the payment fragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.b.SessionStore;
import com.dorrafen.paypwd.PaymentSettingsFragment;

class FromPaymentClickListener implements View.OnClickListener {
    final PaymentFragment fragment;

    FromPaymentClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The session flag is written before navigating, so it is already present when the
        // settings screen is shown; it is stored as the string "true", not a Boolean.
        SessionStore.getInstance().put("FROM_PAYMENT", "true");
        fragment.showFragment(PaymentSettingsFragment.newInstance());
    }
}
