/*
 * Payment activity whose top fragment is a BindCardManagerFragment, given the "REAL_NAME" intent
 * extra; with no extras the name passed is null.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;

import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;

public class BindCardListMgrActivity extends PaymentActivity {
    Bundle extras;
    String realName;

    @Override
    public void getTopFragment() {
        extras = getIntent().getExtras();
        if (extras != null) {
            realName = (String)extras.get("REAL_NAME");
        }
        showFragment(BindCardManagerFragment.newInstance(realName));
    }
}
