/*
 * Reads and writes small settings in the private SharedPreferences file yj.setting of the plugin's
 * app context. Writes use apply, so they are saved in the background.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrafen.superpayment.SuperPaymentPlugin;

public class SettingStore {
    private static SharedPreferences getPrefs() {
        return SuperPaymentPlugin.getAppContext().getSharedPreferences("yj.setting", Context.MODE_PRIVATE);
    }
    public static void setFlag(String key) {
        getPrefs().edit().putInt(key, 1).apply();
    }
    private static final String STORED_PASSWORD_TIME = "STORED_PASSWORD_TIME";
    public static boolean isPasswordExpired(long timestamp) {
        long startTime = getPrefs().getLong(STORED_PASSWORD_TIME, 0);
        // Counts as expired when the stored time is 60 s or more away in either direction. Saved
        // at 1000000, a check at 1059999 gives false and one at 1060000 gives true. With nothing
        // saved, the start is 0, so a current clock reading counts as expired.
        return Math.abs(startTime - timestamp) >= 60 * 1000;
    }
    public static void savePasswordTime(long timestamp) {
        getPrefs().edit().putLong(STORED_PASSWORD_TIME, timestamp).apply();
    }
    public static boolean hasKey(String key) {
        return getPrefs().contains(key);
    }
}
