package com.dorrafen.superpayment.utils;

/**
 * The time the pay password was last entered, kept by SettingStore: once it is a minute old, the
 * cached password must be asked for again.
 */
public class PayPwdTimeUtils {

    /**
     * now must come from the same clock as the time given to setPayPwdTime.
     */
    public static boolean isPayPwdExpired(long now) {
        return SettingStore.isPasswordExpired(now);
    }

    public static void setPayPwdTime(long time) {
        SettingStore.savePasswordTime(time);
    }
}
