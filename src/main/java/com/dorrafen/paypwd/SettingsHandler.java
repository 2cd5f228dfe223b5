/*
 * Updates the settings screen's version label from messages that handleTouch posts: what 1 fills
 * it with the sp_version string, what 2 clears it, and other codes are ignored.
 */
package com.dorrafen.paypwd;

import android.os.Handler;
import android.os.Message;

import com.dorrafen.superpayment.R;

class SettingsHandler extends Handler {

    final PaymentSettingsFragment fragment;

    SettingsHandler(PaymentSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.versionView.setText(fragment.getString2(R.string.sp_version));
                break;
            case 2:
                fragment.versionView.setText("");
                break;
        }
    }
}
