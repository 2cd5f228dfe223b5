/*
 * Dialog button listener that opens RealNameActivity with the boolean extra updatetime set to
 * true, whichever button index is reported. That extra is the only difference from
 * RealNameListener.
 */
package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorrafen.superpayment.ui.activities.realname.RealNameActivity;

final class RealNameUpdateListener implements DialogInterface.OnClickListener{
    final Activity activity;

    RealNameUpdateListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, RealNameActivity.class);
        intent.putExtra("updatetime",true);
        activity.startActivity(intent);
    }
}
