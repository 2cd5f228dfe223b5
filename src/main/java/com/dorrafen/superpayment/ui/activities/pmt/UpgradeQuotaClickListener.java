/*
 * Positive-button handler of the promote dialog. It dismisses the dialog and asks
 * CombinedPayResultFragment to show the fragment from RealNameUserInfoActivity.newInstance,
 * leaving the result page's activity open.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.superpayment.ui.activities.realname.RealNameUserInfoActivity;

class UpgradeQuotaClickListener implements DialogInterface.OnClickListener {
    final CombinedPayResultFragment fragment;

    UpgradeQuotaClickListener(CombinedPayResultFragment combinedPayResultFragment) {
        fragment = combinedPayResultFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.showFragment(RealNameUserInfoActivity.newInstance());
    }
}
