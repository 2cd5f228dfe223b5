/*
 * Click handler that makes the apply-fail activity show a new upload fragment with both mode flags
 * off and no return fragment.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class StartUploadClickListener implements View.OnClickListener {
    final ApplyFailActivity fragment;

    StartUploadClickListener(ApplyFailActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showFragment(UploadIdCardFragment.newInstance(false, false, null));
    }
}
