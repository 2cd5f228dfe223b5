/*
 * Dialog button handler that dismisses the dialog and then, unless SuperPaymentPlugin.exited is
 * set, opens BindCardListMgrActivity with a REAL_NAME extra of "1".
 */
package com.dorrafen.superpayment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dorrafen.superpayment.ui.activities.bindcard.BindCardListMgrActivity;

final class BindCardRedirectListener implements DialogInterface.OnClickListener {

    final Context context;

    BindCardRedirectListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the dialog closes even when the exited flag blocks the
        // navigation.
        dialog.dismiss();
        if (!SuperPaymentPlugin.exited) {
            Intent intent = new Intent();
            intent.setClass(context, BindCardListMgrActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("REAL_NAME", "1");
            intent.putExtras(bundle);

            context.startActivity(intent);
        }
    }

}
