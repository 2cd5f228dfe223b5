/*
 * Normalises the repayment amount typed into RepayNumActivity's et_num, then updates the
 * activity's str_num and btn_ok from the result. Each rewrite calls setText, which fires
 * onTextChanged again with the new text.
 */
package com.ixnenor.boags.ui.loan;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RepayNumTextWatcher implements TextWatcher {

	private final RepayNumActivity activity;
	
	RepayNumTextWatcher(RepayNumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().contains(".")) {
			// Keeps at most two decimals: for 12.345 the count is 6-1-2=3, so the text becomes
			// 12.34.
			if (s.length() - 1 - s.toString().indexOf(".") > 2) {
				s = s.toString().subSequence(0,
						s.toString().indexOf(".") + 3);
				activity.et_num.setText(s);
				activity.et_num.setSelection(s.length());
			}
		}
		// A lone dot becomes 0. with the cursor placed after it.
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			activity.et_num.setText(s);
			activity.et_num.setSelection(2);
		}

		if (s.toString().startsWith("0")
				&& s.toString().trim().length() > 1) {
			// A leading zero not followed by a dot is cut to 0, so 05 becomes 0; the return leaves
			// the enabling step to the nested call.
			if (!s.toString().substring(1, 2).equals(".")) {
				activity.et_num.setText(s.subSequence(0, 1));
				activity.et_num.setSelection(1);
				return;
			}
		}

		// Reads the field, not s. The text 0. parses to zero and disables btn_ok, and text that
		// does not parse leaves both unchanged.
		if (!TextUtils.isEmpty(activity.et_num.getText().toString())) {
			try {
                if (Float.parseFloat(activity.et_num.getText().toString()) > 0) {
                    activity.str_num = String.valueOf(Float.parseFloat(activity.et_num.getText().toString()));
                    activity.btn_ok.setEnabled(true);
                } else {
                    activity.str_num = "0";
                    activity.btn_ok.setEnabled(false);
                }
			} catch (Exception e) {
			}

		} else {
			activity.btn_ok.setEnabled(false);
		}
	}
}
