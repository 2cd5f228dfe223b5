/*
 * Stand-in for the chat SDK's NimUIKit (not served): the UI kit's context and the logged-in link account.
 */
package com.qiyukf.nim.uikit;

import android.content.Context;

public final class NimUIKit {
    private static Context context;
    private static String account;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String a) {
        account = a;
    }
}
