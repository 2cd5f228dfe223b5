/*
 * Dialog button handler that starts RealNameActivity from the held activity with the boolean extra
 * updatetime set to true; the expired-certificate alert uses it.
 */
package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorrafen.superpayment.ui.activities.realname.RealNameActivity;

final class CertUpdateListener implements DialogInterface.OnClickListener{
    final Activity activity;

    CertUpdateListener(Activity activity){
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog, int which) {
        final Intent intent = new Intent(activity, RealNameActivity.class);
        intent.putExtra("updatetime", true);
        activity.startActivity(intent);
    }
}
