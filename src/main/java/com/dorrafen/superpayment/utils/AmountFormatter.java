package com.dorrafen.superpayment.utils;

import android.text.TextUtils;

/**
 * Amount text for the screens: two decimals (as AmountUtil formats them), and the text checks of
 * the inputs and card fields (digits, mobile number, icon given as a URL or as a resource id).
 */
public class AmountFormatter {

    /** "3" gives "3.00"; empty or malformed text is returned as it came. */
    public static String format(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return amount;
        }
        try {
            // Surrounding spaces are trimmed before formatting. If a NumberFormatException is
            // thrown, the original untrimmed text is returned.
            return AmountUtil.formatAmount(amount.trim());
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String formatAmount(String amount) {
        return format(amount);
    }

    public static boolean isDigits(String text) {
        // The whole text must be ASCII digits 0–9. Empty and null texts give false.
        return !TextUtils.isEmpty(text) && text.matches("[0-9]+");
    }

    /** Eleven digits starting with 1. */
    public static boolean isMobileNumber(String text) {
        // Exactly eleven characters; anything longer or shorter fails.
        return text != null && text.matches("1[0-9]{10}");
    }

    /** Digits only, such as a drawable resource id written as text. */
    public static boolean isNumeric(String text) {
        return isDigits(text);
    }

    /** An http or https address. */
    public static boolean isUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }
}
