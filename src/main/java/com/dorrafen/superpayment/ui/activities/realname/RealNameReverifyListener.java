/*
 * Upgrade button handler on the user info screen. It first clears the cached verification entries
 * from SessionStore, then starts UpdateAccountWayActivity for a result with request code 0.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class RealNameReverifyListener implements View.OnClickListener {
    final RealNameUserInfoActivity activity;

    RealNameReverifyListener(RealNameUserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.clearVerificationCache();
        activity.startForResult(UpdateAccountWayActivity.newInstance(), 0);
    }
}
