/*
 * Keeps the borrow amount field in money form as the user types. It allows at most two decimals,
 * turns a lone "." into "0." and stops a leading zero being followed by a digit. Any edit that is
 * not a leading-zero reset clears the payment password.
 */
package com.ixnenor.boags.ui.borrow;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
	final BorrowActivity activity;
	
	AmountTextWatcher(BorrowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().contains(".")) {
			// For example, "12.345" gives 6 - 1 - 2 = 3 decimals, so the text becomes "12.34";
			// setText runs this method again with the shortened text.
			if (s.length() - 1 - s.toString().indexOf(".") > 2) {
				s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
				this.activity.et_money.setText(s);
				this.activity.et_money.setSelection(s.length());
			}
		}
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			this.activity.et_money.setText(s);
			this.activity.et_money.setSelection(2);
		}
		// "05" is reset to "0", while "0.5" passes and clears et_pass.
		if (s.toString().startsWith("0") && s.toString().trim().length() > 1
				&& !s.toString().substring(1, 2).equals(".")) {
			this.activity.et_money.setText(s.subSequence(0, 1));
			this.activity.et_money.setSelection(1);
		} else {
			this.activity.et_pass.setText("");
		}
	}
}
