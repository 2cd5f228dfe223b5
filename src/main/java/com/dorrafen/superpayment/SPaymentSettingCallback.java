/*
 * Result handler that opens SPaymentSettingActivity from the stored context when loading succeeds.
 * On failure, the userType fixed at construction decides the outcome: a code-100 or null error
 * still opens the settings screen unless the user is INNER, and other errors are shown as a short
 * toast.
 */
package com.dorrafen.superpayment;

import android.content.Context;
import android.content.Intent;

import com.dorrafen.http.ApiError;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.superpayment.ui.activities.spmt.SPaymentSettingActivity;
import com.dorrafen.superpayment.utils.ToastUtils;

final class SPaymentSettingCallback implements ResultCallback<Void> {

    final Context context;

    final String userType;

    SPaymentSettingCallback(Context context, String userType) {
        this.context = context;
        this.userType = userType;
    }

    @Override
    public final void onError(ApiError error) {
        // userType must not be null here. If userType is INNER and error is null, no toast is
        // shown.
        if ((error == null || (error.getCode() == 100)) && (!userType.equals("INNER"))) {
            Intent intent = new Intent(context, SPaymentSettingActivity.class);
            context.startActivity(intent);
        } else if (error != null) {
            ToastUtils.showShortToast(context, error.getMessage());
        }
    }

    /**
     * The settings screen opens on success only while SuperPaymentPlugin.exited is false; the
     * error path does not read that flag.
     */
    @Override
    public final void onSuccess(Void result) {
        if (!SuperPaymentPlugin.exited) {
            Intent intent = new Intent(context, SPaymentSettingActivity.class);
            context.startActivity(intent);
        }
    }

}
