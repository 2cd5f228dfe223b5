/*
 * Caches the text view and delete button of an AccountAdapter row. setId gives both of them the
 * row position.
 */
package com.ixnenor.boags.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

class AccountAdapterHolder {
	TextView view;
	ImageButton button;
	final AccountAdapter adapter;

	AccountAdapterHolder(AccountAdapter adapter) {
		this.adapter = adapter;
	}

	void setId(int id) {
		this.view.setId(id);
		this.button.setId(id);
	}
}
