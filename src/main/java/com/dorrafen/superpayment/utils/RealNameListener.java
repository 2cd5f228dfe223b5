/*
 * Dialog button listener that opens RealNameActivity from the given activity, whichever button
 * index is reported.
 */
package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorrafen.superpayment.ui.activities.realname.RealNameActivity;

final class RealNameListener implements DialogInterface.OnClickListener{
    final Activity activity;

    RealNameListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, RealNameActivity.class);
        activity.startActivity(intent);
    }
}
