/*
 * Runnable posted by the upload fragment that sets the front and back ID placeholder drawables in
 * the two image pickers, each only while no local path has been chosen for that side.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;

import com.dorrafen.superpayment.R;

class DefaultImageTask implements Runnable {
    final UploadIdCardFragment fragment;

    DefaultImageTask(UploadIdCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Show placeholder images until the sides of the ID card are picked
        if (TextUtils.isEmpty(fragment.frontImagePath)) {
            fragment.frontImageFragment.setPlaceholderImage(R.drawable.sp_ic_id);
        }
        if (TextUtils.isEmpty(fragment.backImagePath)) {
            fragment.backImageFragment.setPlaceholderImage(R.drawable.sp_ic_idback);
        }
    }
}
