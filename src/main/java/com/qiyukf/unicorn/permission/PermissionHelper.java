/*
 * Static shortcuts that check whether the app holds the camera, storage, audio or phone-state
 * permission, passing each check to the PermissionManager singleton with the context saved by
 * init. Until init has run, every check returns false.
 */
package com.qiyukf.unicorn.permission;

import android.content.Context;

public final class PermissionHelper {

    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application context rather than the passed one, so the static field does not
        // hold a passed activity alive.
        appContext = context.getApplicationContext();
    }

    public static boolean hasCameraPermission() {
        if (appContext == null) {
            return false;
        }
        return PermissionManager.getInstance().hasPermission(appContext, "android.permission.CAMERA");
    }

    public static boolean hasStoragePermission() {
        // Storage counts as granted only when both the read and the write permission are granted.
        return appContext != null && (PermissionManager.getInstance().hasPermission(appContext, "android.permission.READ_EXTERNAL_STORAGE"))
                && (PermissionManager.getInstance().hasPermission(appContext, "android.permission.WRITE_EXTERNAL_STORAGE"));
    }

    public static boolean hasAudioPermission() {
        if (appContext == null) {
            return false;
        }
        return PermissionManager.getInstance().hasPermission(appContext, "android.permission.RECORD_AUDIO");
    }

    public static boolean hasPhoneStatePermission() {
        if (appContext == null) {
            return false;
        }
        return PermissionManager.getInstance().hasPermission(appContext, "android.permission.READ_PHONE_STATE");
    }
}
