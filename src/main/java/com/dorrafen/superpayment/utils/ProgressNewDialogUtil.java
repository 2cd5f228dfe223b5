/*
 * Reuses one ProgressNewDialog per Context. showProgress shows the mapped dialog again or builds a
 * new, non-cancellable one, and dismissProgress hides it and drops the mapping. The map holds
 * contexts as weak keys and dialogs through WeakReferences, so a destroyed activity or an
 * unreferenced dialog can be collected without a dismiss call.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;

import com.dorrafen.log.Logger;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ProgressNewDialogUtil {
    private static WeakHashMap<Context, WeakReference<ProgressNewDialog>> dialogs =  new WeakHashMap<Context, WeakReference<ProgressNewDialog>>();

    public static void showProgress(Context context) {
        if (context == null) {
            Logger.debug("ProgressNewDialogUtil", "show: context could not be null.");
        } else {
            WeakReference<ProgressNewDialog> ref = dialogs.get(context);
            ProgressNewDialog p = ref != null ? ref.get() : null;
            // A null here covers both a context never seen before and a dialog already garbage
            // collected; both lead to a fresh dialog.
            if (p != null) {
                if (!p.isShowing()) {
                    p.show();
                }
            } else {
                ProgressNewDialog progressDialog = new ProgressNewDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                dialogs.put(context, new WeakReference<ProgressNewDialog>(progressDialog));
            }
        }
    }

    public static void dismissProgress(Context context) {
        if (context == null) {
            Logger.debug("ProgressNewDialogUtil", "dismiss: context could not ben ull.");
        } else {
            WeakReference<ProgressNewDialog> ref = dialogs.get(context);
            ProgressNewDialog p = ref != null ? ref.get() : null;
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
