/*
 * Caches the two text views of one inflated campus row so recycled rows skip findViewById.
 */
package com.ixnenor.boags.ui.net_recharge;

import android.widget.TextView;

class CampusViewHolder {
	public TextView item_tv;
	public TextView item_clear;
}
