/*
 * Reuses PaymentActivity with its own layout to open the payment settings screen directly.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.os.Bundle;

import com.dorrafen.paypwd.PaymentSettingsFragment;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;

public class SPaymentSettingActivity extends PaymentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_ssetting_activity);
    }

    @Override
    public void getTopFragment() {
        // Sets FROM_PAYMENT to "false" in SessionStore before the settings fragment is shown.
        SessionStore.getInstance().put("FROM_PAYMENT", "false");
        showFragment(PaymentSettingsFragment.newInstance());
    }
}
