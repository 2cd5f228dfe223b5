/*
 * Back button handler for the campus picker; it finishes without calling setResult, so the caller
 * gets the default cancelled result and no campus extras.
 */
package com.ixnenor.boags.ui.net_recharge;

import android.view.View;

class ChoiseCampusBackClickListener implements View.OnClickListener {
	final NetChoiseCampusActivity activity;

	ChoiseCampusBackClickListener(NetChoiseCampusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
