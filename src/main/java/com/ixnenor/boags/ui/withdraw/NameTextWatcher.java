package com.ixnenor.boags.ui.withdraw;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the name typed on the certification form (what its upload sends) and re-checks the form. */
class NameTextWatcher implements TextWatcher {
	final WdDspositCerActivity activity;

	NameTextWatcher(WdDspositCerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Stored exactly as typed, spaces included, before the form is re-checked, so the check
		// sees the new value.
		activity.setWdCerName(s.toString());
		activity.sendMessage_();
	}
}
