package com.dorrafen.superpayment.utils;

import android.content.Context;

import com.dorrafen.log.Logger;

import java.util.WeakHashMap;

/**
 * Keeps one ProgressNewDialog per Context. Weak keys let an entry go once its Context is no longer
 * referenced elsewhere.
 */
public class ProgressNewDialogUtil {
    private static WeakHashMap<Context, ProgressNewDialog> dialogs =  new WeakHashMap<Context, ProgressNewDialog>();

    public static void showProgress(Context context) {
        if (context == null) {
            Logger.debug("ProgressNewDialogUtil", "show: context could not be null.");
        } else {
            ProgressNewDialog p = dialogs.get(context);
            if (p != null) {
                if (!p.isShowing()) {
                    p.show();
                }
            } else {
                ProgressNewDialog progressDialog = new ProgressNewDialog(context);
                // Neither back nor an outside touch dismisses it. Only dismissProgress closes it.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                dialogs.put(context, progressDialog);
            }
        }
    }

    public static void dismissProgress(Context context) {
        if (context == null) {
            Logger.debug("ProgressNewDialogUtil", "dismiss: context could not ben ull.");
        } else {
            ProgressNewDialog p = dialogs.get(context);
            // The entry is removed only when the dialog was showing. A hidden dialog stays mapped
            // and is reshown by the next showProgress.
            if (p != null) {
                if (p.isShowing()) {
                    p.dismiss();
                    dialogs.remove(context);
                }
            }
        }
    }
}
