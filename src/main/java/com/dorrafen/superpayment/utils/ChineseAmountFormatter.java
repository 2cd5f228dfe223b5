package com.dorrafen.superpayment.utils;

/**
 * Format the number(Longs or Doubles) to Chinese amount String.
 */
public class ChineseAmountFormatter {

	/**
	 * Digit Chinese Characters.
	 */
	private static final String[] DIGIT_CHARS = { "零", "壹", "贰", "叁", "肆",
			"伍", "陆", "柒", "捌", "玖" };
	/**
	 * Integral part unit.
	 */
	private static final String[] INTEGER_UNITS = { "元", "拾", "佰", "仟", "万",
			"拾", "佰", "仟", "亿", "拾", "佰", "仟", "万", "拾", "佰", "仟" };
	/**
	 * Fraction part unit.
	 */
	private static final String[] FRACTION_UNITS = { "角", "分", "厘" };

	/**
	 * Format the number to Chinese amount String.
	 * 
	 * @param number
	 *            Longs or Doubles number
	 * @return Chinese amount String
	 */
	public static String toChineseAmount(String number) {
		// Thousands separators are stripped first, so "1,234.5" is handled like "1234.5".
		number = number.replaceAll(",", "");
		String integer = "";
		String fraction = "";
		/*
		 * Split the integer part and fraction part
		 */
		if (number.indexOf(".") > 0) {// 有整数部分和小数部分
			// A dot past position 0 splits the text into an integer part and a fraction part.
			integer = number.substring(0, number.indexOf("."));// NOSONAR
			fraction = number.substring(number.indexOf(".") + 1);// NOSONAR
		} else if (number.indexOf(".") == 0) {// 只有小数部分
			fraction = number.substring(1);
		} else {
			integer = number;
		}
		if (!integer.equals("")) {// 去掉整数前面的 0
			// Parsing as a long drops leading zeros, so "007" becomes "7"; an integer of only
			// zeros becomes empty and produces no 元 text.
			integer = Long.toString(Long.parseLong(integer));
			if (integer.equals("0")) {
				integer = "";
			}
		}
		// Sixteen units reach the 仟 of the upper 万 group; a longer integer part is printed to
		// stdout and the input text is returned unchanged.
		if (integer.length() > INTEGER_UNITS.length) {
			System.out.println(number + ":超出处理能力");
		} else {
			/*
			 * Generate integer digits
			 */
			int[] integers = toDigitArray(integer);
			// This flag decides whether 万 is still written when the digit in the 万 place is zero.
			boolean isMust5 = hasMiddleSection(integer);
			/*
			 * Generate fractions digits
			 */
			int[] fractions = toDigitArray(fraction);
			/*
			 * Format the number
			 */
			number = formatInteger(integers, isMust5)
					+ formatFraction(fractions);
		}
		return number;
	}

	/**
	 * Format the fraction part of Decimals number.
	 */
	private static String formatFraction(int[] fractionArray) {
		StringBuilder builder = new StringBuilder("");
		for (int i = 0; i < fractionArray.length; i++) {
			// Only three fraction digits (角, 分, 厘) are written; later digits are dropped, not
			// rounded.
			if (i == 3) {
				break;
			}
			// A zero fraction digit writes nothing, so ".05" gives only 伍分.
			String fraction = (fractionArray[i] == 0) ? "" : DIGIT_CHARS[fractionArray[i]]
					+ FRACTION_UNITS[i];
			builder.append(fraction);
		}
		return builder.toString();
	}

	/**
	 * Format the integral part of Double and Long number.
	 */
	private static String formatInteger(int[] integer, boolean isMust5) {// NOSONAR
		StringBuilder builder = new StringBuilder("");
		String section = "";
		int len = integer.length;
		for (int i = 0; i < len; i++) {
			section = "";
			if (integer[i] == 0) {
				// A zero in a group-unit place (万 or 亿) still writes that unit, because it closes
				// the group. The lower 万 is written only when its group has a nonzero digit.
				if (len - i == 13) {
					section = INTEGER_UNITS[4];
				} else if (len - i == 9) {
					section = INTEGER_UNITS[8];
				} else if (len - i == 5 && isMust5) {
					section = INTEGER_UNITS[4];
				} else if (len - i == 1) {
					// The ones place writes 元 even when it is zero, e.g. "10" gives 壹拾元.
					section = INTEGER_UNITS[0];
				}
				// A single 零 is written only before a nonzero digit, so a run of zeros collapses:
				// "1001" gives 壹仟零壹元.
				if ((len - i) > 1 && integer[i + 1] != 0) {
					section += DIGIT_CHARS[0];
				}
			}
			if (integer[i] != 0) {
				section = DIGIT_CHARS[integer[i]] + INTEGER_UNITS[len - i - 1];
			}
			builder.append(section);
		}
		return builder.toString();
	}

	/**
	 * Transform the string number to integer array.
	 * e.g. 11 -> {1, 1}
	 */
	private static int[] toDigitArray(String strNumber) {
		int[] digitArray = new int[strNumber.length()];
		for (int i = 0; i < strNumber.length(); i++) {
			digitArray[i] = Integer.parseInt(strNumber.substring(i, i + 1));
		}
		return digitArray;
	}

	/**
	 * Whether the four digits in front of the last four (the 万 section) are non-zero.
	 */
	private static boolean hasMiddleSection(String integer) {// NOSONAR
		// Example: for "120005000", the four digits before the last four are "2000", which is
		// above zero, so the result is true.
		boolean isMust5 = false;
		int len = integer.length();
		if (len > 4) {
			String subInteger = "";
			if (len > 8) {
				// For more than eight digits, only the 万 group is taken, not the 亿 digits above
				// it.
				subInteger = integer.substring(len - 8, len - 4);
			} else {
				subInteger = integer.substring(0, len - 4);
			}
			isMust5 = Integer.parseInt(subInteger) > 0;
		}
		return isMust5;
	}

}
