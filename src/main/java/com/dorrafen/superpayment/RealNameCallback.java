/*
 * Result handler for the real-name check that acts only while SuperPaymentPlugin.exited is false.
 * On success it starts RealNameActivity for a result when checkRealNameStatus, given a null
 * message, returns true. On a code-100 error it shows a prompt for INNER users and passes the
 * message to checkRealNameStatus for everyone else.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.http.ApiError;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.ui.activities.realname.RealNameActivity;

final class RealNameCallback implements ResultCallback<Void> {

    final Activity activity;

    final int requestCode;

    RealNameCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onError(ApiError error) {
        if (!SuperPaymentPlugin.exited) {
            // Null errors and codes other than 100 are ignored, so no dialog, toast or result
            // follows them.
            if (error != null) {
                if (error.getCode() == 100) {
                    // This is a value comparison, so it matches whenever the session holds
                    // a string equal to "INNER".
                    if ("INNER".equals(SessionStore.getInstance().get("userType"))) {
                        SuperPaymentPlugin.showPromptDialog(activity, error.getMessage(), SuperPaymentPlugin.CERTIFY_STATUS_CHECK);
                    } else {
                        SuperPaymentPlugin.checkRealNameStatus(activity, error.getMessage());
                    }
                }
            }
        }

    }

    @Override
    public final void onSuccess(Void result) {
        if (!SuperPaymentPlugin.exited) {
            // The boolean return decides navigation; when it is false, RealNameActivity is not
            // started.
            if (SuperPaymentPlugin.checkRealNameStatus(activity, null)) {
                Intent intent = new Intent(activity, RealNameActivity.class);
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }

}
