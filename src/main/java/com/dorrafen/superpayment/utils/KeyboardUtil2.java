/*
 * Hides the soft keyboard through InputMethodManager, using the window token of the activity's
 * currently focused view and the HIDE_NOT_ALWAYS flag.
 */
package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil2 {



    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (context instanceof Activity) {
            if (((Activity) context).getCurrentFocus() != null) {
                // Nothing happens unless the context is an Activity with a focused view.
                imm.hideSoftInputFromWindow(((Activity) context)
                        .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
