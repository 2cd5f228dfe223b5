/*
 * Cleans up the pay amount as it is typed, copies the trimmed text into the main pay screen's
 * mPayAmount and refreshes that screen's OK button.
 */
package com.ixnenor.boags.ui.shop_to_pay.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * @Description 金额输入监听器
 */
class AmountTextWatcher implements TextWatcher {

	final ShopToPayMainActivity mainActivity;

	AmountTextWatcher(ShopToPayMainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		mainActivity.mPayAmount = s.toString().trim();
		mainActivity.setOKEnable();
	}

	/**
	 * Makes one correction per change, and each delete runs this watcher again. It drops a leading
	 * point or a leading zero not followed by a point, and cuts a third decimal: for "12.345" the
	 * point is at 2, so delete(5,6) leaves "12.34". A whole number is capped at ten digits.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		String textString = s.toString();
		int pointPostiomn = 0;
		pointPostiomn = textString.indexOf(".");
		if (pointPostiomn == 0) {
			s.delete(0, 1);
		} else if (textString.length() > 1 && textString.charAt(0) == '0'
				&& textString.charAt(1) != '.') {
			s.delete(0, 1);
		} else if (pointPostiomn > 0) {
			if (textString.length() - pointPostiomn - 1 > 2) {
				s.delete(pointPostiomn + 3, pointPostiomn + 4);
			}
			mainActivity.mPayAmount = s.toString().trim();
			mainActivity.setOKEnable();
		} else {
			if (textString.length() > 10) {
				s.delete(10, 11);
			}
		}
	}
}
