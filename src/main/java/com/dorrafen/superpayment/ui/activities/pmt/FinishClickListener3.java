/*
 * Click handler for the result page's title-bar finish text. It defers to the fragment, which may
 * show a prompt instead of finishing.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
	final ResultSuccessFragment fragment;

	FinishClickListener3(ResultSuccessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.checkPromoteAndFinish();
	}
}
