package com.dorrafen.superpayment.ui.activities.realname;

import com.dorrafen.b.SessionStore;

class TotalNumChangeListener implements OnTotalNumListener {
    final UpgradeFailFragment fragment;

    TotalNumChangeListener(UpgradeFailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTotalNum(int totalNum) {
        // The reported total is stored statically before the comparison, so later readers see it
        // even when no refresh happens.
        UpgradeFailFragment.totalNum = totalNum;
        // Refresh when the cached total differs from the reported one
        if (SessionStore.getInstance().get("TOTAL_NUM") != null
                && UpgradeFailFragment.totalNum != Integer.parseInt(SessionStore.getInstance().get("TOTAL_NUM").toString())) {
            // Refreshes only when a cached TOTAL_NUM exists and differs from the reported one;
            // parseInt throws if the cached value is not an integer.
            fragment.refresh();
        }
    }
}
