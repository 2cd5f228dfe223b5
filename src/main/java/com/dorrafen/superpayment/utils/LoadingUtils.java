/*
 * Shows and hides one non-cancellable loading ProgressDialog per Context. A static WeakHashMap
 * holds each context as a weak key and its dialog through a WeakReference, so the map keeps
 * neither alive. showProgress reuses a mapped dialog that still exists and otherwise creates,
 * shows and maps a new one; dismissProgress hides it.
 */
package com.dorrafen.superpayment.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.dorrafen.log.Logger;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class LoadingUtils {
    /**
     * WeakHashMap is not synchronized, so all calls must come from one thread.
     */
    private static WeakHashMap<Context, WeakReference<ProgressDialog>> dialogs =  new WeakHashMap<Context, WeakReference<ProgressDialog>>();

    public static void showProgress(Context context) {
        if (context == null) {
            Logger.debug("ProgressDialogUtil", "show: context could not be null.");
        } else {
            WeakReference<ProgressDialog> ref = dialogs.get(context);
            ProgressDialog p = ref != null ? ref.get() : null;
            // A dialog that is already showing is left alone, so repeated calls for the same
            // context while its dialog lives do not stack dialogs.
            if (p != null) {
                if (!p.isShowing()) {
                    p.show();
                }
            } else {
                ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("加载中...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                dialogs.put(context, new WeakReference<ProgressDialog>(progressDialog));
            }
        }
    }

    public static void dismissProgress(Context context) {
        if (context == null) {
            Logger.debug("ProgressDialogUtil", "dismiss: context could not ben ull.");
        } else {
            WeakReference<ProgressDialog> ref = dialogs.get(context);
            ProgressDialog p = ref != null ? ref.get() : null;
            // The entry is removed only when the dialog was showing. A hidden dialog stays mapped
            // and, if not yet collected, is reshown by the next showProgress.
            if (p != null) {
                if (p.isShowing()) {
                    p.dismiss();
                    dialogs.remove(context);
                }
            }
        }
    }
}
