package com.dorrafen.superpayment.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额工具类
 */
public class AmountUtil {

	/**
	 * 比较两个金额的大小
	 *
	 * @param amount1  被比较的金额1
	 * @param amount2  被比较的金额2
	 * @return  大于则返回1，等于返回0，小于返回-1
	 */
	public static int compareAmounts(String amount1, String amount2) {
		// BigDecimal comparison ignores scale, so "1.0" and "1.00" compare equal. Malformed text
		// throws NumberFormatException.
		BigDecimal b1 = new BigDecimal(amount1);
		BigDecimal b2 = new BigDecimal(amount2);
		return b1.compareTo(b2);
	}

	/**
	 * 格式化金额
	 *
	 * @param amount  金额
	 * @return  格式化后的金额（**.**）
	 */
	public static String formatAmount(String amount) {
		// The pattern keeps exactly two decimals, e.g. "3" gives "3.00".
		return new DecimalFormat("0.00").format(new BigDecimal(amount));
	}

}
