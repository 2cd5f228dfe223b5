/*
 * Keeps a static list of dialogs so they can all be closed at once. dismissAll dismisses each one
 * still showing, from the last added back to the first, then empties the list.
 */
package com.dorrafen.stack;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

public class SdkCleaner {

    /**
     * Dialogs stay referenced here until removeDialog or dismissAll drops them.
     */
    private static List<Dialog> dialogs = new ArrayList<Dialog>();

    public static void dismissAll() {
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
    }

    public static void addDialog(Dialog dialog) {
        if (dialog != null) {
            dialogs.add(dialog);
        }
    }

    public static void removeDialog(Dialog dialog) {
        if (dialog != null) {
            dialogs.remove(dialog);
        }
    }
}
