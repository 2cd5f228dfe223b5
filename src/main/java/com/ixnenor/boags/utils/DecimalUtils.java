package com.ixnenor.boags.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Decimal text helpers for amounts and rates. */
public class DecimalUtils {

	/** A number written as text, in plain notation with two decimals ("0.0005" -> "0.00", "12.5" -> "12.50"); "" when not a number. */
	public static String toDecimal(String value) {
		// Null, blank or non-numeric text all land in this catch, so callers get "" for any bad
		// input.
		try {
			return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (RuntimeException e) {
			return "";
		}
	}
}
