/*
 * Stand-in for the chat SDK's ToastUtil (not served): short toasts on the SDK's context.
 */
package com.qiyukf.unicorn.util;

import android.widget.Toast;

import com.qiyukf.unicorn.AppConfig;

public final class ToastUtil {
    public static void showToast(int resId) {
        Toast.makeText(AppConfig.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        Toast.makeText(AppConfig.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
