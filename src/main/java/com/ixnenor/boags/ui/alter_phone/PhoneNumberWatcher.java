/*
 * Tracks the phone input for AlterPhoneActivity: it copies the trimmed text into strNumber and
 * enables the next button only at exactly 11 characters.
 */
package com.ixnenor.boags.ui.alter_phone;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneNumberWatcher implements TextWatcher {
	final AlterPhoneActivity activity;
	
	PhoneNumberWatcher(AlterPhoneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		activity.strNumber = activity.et_number.getText().toString().trim();
		// The length is taken from the untrimmed text, so spaces count toward the 11.
		if (s.length() == 11) {
			activity.btn_next.setEnabled(true);
		} else {
			activity.btn_next.setEnabled(false);
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
	
}
