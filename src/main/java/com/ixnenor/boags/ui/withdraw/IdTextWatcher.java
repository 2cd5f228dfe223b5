package com.ixnenor.boags.ui.withdraw;

import android.text.Editable;
import android.text.TextWatcher;

/** Re-checks the certification form whenever the ID number changes. */
class IdTextWatcher implements TextWatcher {
	final WdDspositCerActivity activity;

	IdTextWatcher(WdDspositCerActivity activity) {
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
		activity.sendMessage_();
	}
}
