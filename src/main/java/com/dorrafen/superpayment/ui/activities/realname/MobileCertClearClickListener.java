/*
 * Clears the certificate field on the mobile screen and hides its clear icon, keeping it hidden
 * until other code shows it again.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class MobileCertClearClickListener implements View.OnClickListener {
    final RealNameByMobileFragment owner;

    MobileCertClearClickListener(RealNameByMobileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.certNoEdit.setText("");
        owner.certNoClearImg.setVisibility(View.INVISIBLE);
    }
}
