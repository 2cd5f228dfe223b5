/*
 * Click handler for one campus row's clear control; it passes its fixed row position to the
 * adapter, which returns that campus to the caller.
 */
package com.ixnenor.boags.ui.net_recharge;

import android.view.View;

class CampusClearClickListener implements View.OnClickListener {
	final NetCampusAdapter adapter;
	private final int position;

	CampusClearClickListener(NetCampusAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.intentData(position);
	}
}
