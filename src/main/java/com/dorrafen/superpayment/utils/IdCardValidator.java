/*
 * Validates 15- and 18-character ID numbers in a single pass. The pass checks digits, computes a
 * weighted sum, checks the two-digit region prefix against a table and range-checks the embedded
 * birth date. Only 18-character IDs then compare the last character with the check code chosen by
 * the sum.
 */
package com.dorrafen.superpayment.utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class IdCardValidator {
    /**
     * Keys are the region prefixes accepted at the start of an ID. Only key membership is checked;
     * the values are never read.
     */
    static final Map<Integer, String> provinceNames = new HashMap<>();
    /**
     * Indexed by the weighted sum modulo 11 and compared with the last character's code.
     */
    static final int[] checkCodes = { 49, 48, 88, 57, 56, 55, 54, 53, 52, 51, 50 };
    /**
     * Per-position weights for every character except the last.
     */
    static final int[] checkWeights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

    static {
        provinceNames.put(11, "北京");
        provinceNames.put(12, "天津");
        provinceNames.put(13, "河北");
        provinceNames.put(14, "山西");
        provinceNames.put(15, "内蒙古");
        provinceNames.put(21, "辽宁");
        provinceNames.put(22, "吉林");
        provinceNames.put(23, "黑龙江");
        provinceNames.put(31, "上海");
        provinceNames.put(32, "江苏");
        provinceNames.put(33, "浙江");
        provinceNames.put(34, "安徽");
        provinceNames.put(35, "福建");
        provinceNames.put(36, "江西");
        provinceNames.put(37, "山东");
        provinceNames.put(41, "河南");
        provinceNames.put(42, "湖北");
        provinceNames.put(43, "湖南");
        provinceNames.put(44, "广东");
        provinceNames.put(45, "广西");
        provinceNames.put(46, "海南");
        provinceNames.put(50, "重庆");
        provinceNames.put(51, "四川");
        provinceNames.put(52, "贵州");
        provinceNames.put(53, "云南");
        provinceNames.put(54, "西藏");
        provinceNames.put(61, "陕西");
        provinceNames.put(62, "甘肃");
        provinceNames.put(63, "青海");
        provinceNames.put(64, "新疆");
        provinceNames.put(71, "台湾");
        provinceNames.put(81, "香港");
        provinceNames.put(82, "澳门");
        provinceNames.put(91, "外国");
    }

    public static boolean isValidIdCard(String idCard) {
        if (idCard == null || !((idCard.length() == 15) || (idCard.length() == 18))) {
            return false;
        }

        char[] idCardChars = idCard.toUpperCase().toCharArray();
        int sum = 0;

        // Each character must be a digit, except that a final X is allowed after uppercasing. The
        // sum covers all but the last character, and a 15-character ID ignores it.
        for (int i = 0; i < idCardChars.length; i++) {
            if (i == idCardChars.length - 1 && idCardChars[i] == 'X') {
                break;
            } else if (idCardChars[i] < '0' || idCardChars[i] > '9') {
                return false;
            }
            if (i < idCardChars.length - 1) {
                sum += (idCardChars[i] - 48) * checkWeights[i];
            }
        }

        // The loop has already proven the first two characters are digits, so this parse cannot
        // fail.
        if (!provinceNames.containsKey(Integer.valueOf(idCard.substring(0, 2)))) {
            return false;
        }

        int year;
        if (idCard.length() == 15) {
            // A 15-digit ID carries a two-digit year in the 1900s.
            year = 1900 + Integer.parseInt(idCard.substring(6, 8));
        } else {
            year = Integer.parseInt(idCard.substring(6, 10));
        }

        // The year must lie between 1900 and the current calendar year.
        if (year < 1900 || year > Calendar.getInstance().get(Calendar.YEAR)) {
            return false;
        }

        int month;
        if (idCard.length() == 15) {
            month = Integer.parseInt(idCard.substring(8, 10));
        } else {
            month = Integer.parseInt(idCard.substring(10, 12));
        }
        // Months 1 to 12 and days 1 to 31 are accepted.
        if (month <= 0 || month > 12) {
            return false;
        }

        int day;
        if (idCard.length() == 15) {
            day = Integer.parseInt(idCard.substring(10, 12));
        } else {
            day = Integer.parseInt(idCard.substring(12, 14));
        }

        if (day <= 0 || day > 31) {
            return false;
        }
        // A 15-character ID has no check character, so it passes once its date fields are in
        // range.
        if (idCard.length() == 15) {
            return true;
        }

        // For example, a weighted sum of 12 gives index 1, so the last character's code must equal
        // 48.
        if (idCardChars[idCardChars.length - 1] == checkCodes[sum % 11]) {
            return true;
        }
        return false;
    }

}
