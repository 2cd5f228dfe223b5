/*
 * Stand-in for the UnionPay payment control (com.unionpay.UPPayAssistEx), which can't be had here.
 * A payment service is not rebuilt: the control is taken to be installed, and each payment started
 * comes back unpaid ("pay_result" = "cancel") to the starting activity's onActivityResult, as the
 * control answers, on the main thread. Only a test's own call to setNextPayResult changes the
 * answer of the next payment.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    /** The request code the control answers with. */
    public static final int REQUEST_CODE = 10;
    private static String nextResult = "cancel";
    private static String nextResultData = null;
    /** The transaction number of the last payment started. */
    public static String lastTn;

    /** For a test: the pay_result ("success", "fail", "cancel") and result_data of the next payment. */
    public static void setNextPayResult(String payResult, String resultData) {
        nextResult = payResult;
        nextResultData = resultData;
    }

    public static boolean checkInstalled(Context context) {
        // Always true here, unlike the real check.
        return true;
    }

    public static boolean installUPPayPlugin(Context context) {
        return true;
    }

    /** Starts a payment of the transaction number tn; 0 when the control took it, -1 without tn. */
    public static int startPay(final Activity activity, String spId, String sysProvider, String tn, String mode) {
        if (tn == null || tn.length() == 0) {
            return -1;
        }
        lastTn = tn;
        final Intent data = new Intent();
        data.putExtra("pay_result", nextResult);
        if (nextResultData != null) {
            data.putExtra("result_data", nextResultData);
        }
        nextResult = "cancel";
        nextResultData = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    // Called by reflection, as it is protected; the real control answers through
                    // its own activity.
                    m.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return 0;
    }
}
