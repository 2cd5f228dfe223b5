/*
 * Stores the reported total in the upgrade fragment's static step count. It clears the fragment's
 * verification cache when a TOTAL_NUM value already in the session store differs from that total.
 * If no TOTAL_NUM is stored, nothing is cleared.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import com.dorrafen.b.SessionStore;

class TotalNumChangeListener implements TotalCountListener {
    final RealNameUpgradeFragment fragment;

    TotalNumChangeListener(RealNameUpgradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTotalChanged(int totalNum) {
        RealNameUpgradeFragment.stepCount = totalNum;
        // Refresh when the cached total differs from the reported one
        if (SessionStore.getInstance().get("TOTAL_NUM") != null
                && RealNameUpgradeFragment.stepCount != Integer.parseInt(SessionStore.getInstance().get("TOTAL_NUM").toString())) {
            fragment.clearVerifyCache();
        }
    }
}
