/*
 * Click handler that the user info screen attaches to its refresh button. It starts
 * UploadIdCardFragment for a result with request code 0.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class RealNameImagePickListener implements View.OnClickListener {
    final RealNameUserInfoActivity activity;

    RealNameImagePickListener(RealNameUserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.startForResult(UploadIdCardFragment.newInstance(false, true, activity.getClass()), 0);
    }
}
