/*
 * Back button handler for the balance screen; it only finishes the activity, which returns to the
 * screen that launched it.
 */
package com.ixnenor.boags.ui.net_recharge;

import android.view.View;

class NetBalanceBackClickListener implements View.OnClickListener {
	final NetBalanceActivity activity;

	NetBalanceBackClickListener(NetBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
