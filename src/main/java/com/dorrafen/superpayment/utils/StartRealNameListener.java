/*
 * Dialog button handler that starts RealNameActivity from the held activity with no extras; the
 * retry alert uses it to begin verification afresh.
 */
package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorrafen.superpayment.ui.activities.realname.RealNameActivity;

final class StartRealNameListener implements DialogInterface.OnClickListener{
    final Activity activity;

    StartRealNameListener(Activity activity){
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog, int which) {
        final Intent intent = new Intent(activity, RealNameActivity.class);
        activity.startActivity(intent);
    }
}
