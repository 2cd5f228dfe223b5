/*
 * Dialog button handler that starts RealNameActivity from the held activity with the boolean extra
 * withdrawReject set to true; the rejected-verification alert uses it to send the user back into
 * verification.
 */
package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorrafen.superpayment.ui.activities.realname.RealNameActivity;

final class RealNameRejectListener implements DialogInterface.OnClickListener{
    final Activity activity;

    RealNameRejectListener(Activity activity){
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog, int which) {
        final Intent intent = new Intent(activity, RealNameActivity.class);
        intent.putExtra("withdrawReject", true);
        activity.startActivity(intent);
    }
}
