package com.ixnenor.boags.push;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/** Input checks shared by the certification forms: names, ID numbers, dates and e-mail. */
public class Utils {
	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String ID_CHECK = "10X98765432";
	private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

	/** An input filter that drops blanks as they are typed. */
	public static InputFilter getInputNoBlankFilter() {
		return new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder out = new StringBuilder();
				boolean changed = false;
				for (int i = start; i < end; i++) {
					char c = source.charAt(i);
					if (Character.isWhitespace(c)) changed = true;
					else out.append(c);
				}
				// Null keeps the typed text. Rewritten text is returned only when a blank was
				// dropped, e.g. "a b" becomes "ab".
				return changed ? out.toString() : null;
			}
		};
	}

	/** The digits of a date as shown ("2020-09-01" or "2020年09月01日" -> "20200901"). */
	public static String delCharacter(String text) {
		// Null stays null.
		return text == null ? null : text.replaceAll("[^0-9]", "");
	}

	/** Null for a valid 18-character resident ID number, else what is wrong with it. */
	public static String getIdError(String id) {
		if (id == null || id.length() != 18) return "身份证号码应为18位";
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			char c = id.charAt(i);
			if (c < '0' || c > '9') return "身份证号码格式错误";
			// A weighted sum of the first 17 digits. sum % 11 picks the check character, so a
			// remainder of 2 needs X.
			sum += (c - '0') * ID_WEIGHTS[i];
		}
		// A lowercase x is accepted.
		if (Character.toUpperCase(id.charAt(17)) != ID_CHECK.charAt(sum % 11)) return "身份证号码校验错误";
		return null;
	}

	public static boolean isNormalCharacterEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
