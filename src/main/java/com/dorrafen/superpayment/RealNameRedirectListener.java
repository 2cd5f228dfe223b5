/*
 * Dialog button handler that closes the dialog and, while the plugin has not exited, opens
 * RealNameActivity with the boolean extra updatetime set to true.
 */
package com.dorrafen.superpayment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dorrafen.superpayment.ui.activities.realname.RealNameActivity;

final class RealNameRedirectListener implements DialogInterface.OnClickListener {

    final Context context;

    RealNameRedirectListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissal comes first so the dialog closes even when navigation is skipped.
        dialog.dismiss();
        if (!SuperPaymentPlugin.exited) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("updatetime", true);
            intent.setClass(context, RealNameActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }

}
