package com.dorrafen.superpayment.utils;

/**
 * Text checks of the real-name form.
 */
public class StringUtil {

    /** True when the text is made of Chinese characters only (a middle dot allowed between names). */
    public static boolean isChinese(String text) {
        // Dots (· or •) may only sit between two runs of characters, never at an end or twice in a
        // row.
        return text != null && text.matches("[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*");
    }
}
