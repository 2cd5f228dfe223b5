/*
 * Handles a tap anywhere on a campus row by ticking that row's check box and then asking the
 * picker activity to return that row's campus and close.
 */
package com.ixnenor.boags.ui.net_recharge;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.ixnenor.boags.R;

class CampusItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final NetChoiseCampusActivity activity;

	CampusItemClickListener(NetChoiseCampusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter casts this same id to TextView, while here it is cast to CheckBox; both
		// casts hold because CheckBox is a TextView.
		CheckBox kk = (CheckBox) view
				.findViewById(R.id.choise_campus_item_clear_tv);
		kk.setChecked(true);
		activity.intentData(position);
	}
}
