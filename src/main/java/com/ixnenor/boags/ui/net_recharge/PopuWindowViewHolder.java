/*
 * Caches the account text view and clear area of one inflated popup row for reuse.
 */
package com.ixnenor.boags.ui.net_recharge;

import android.widget.RelativeLayout;
import android.widget.TextView;

class PopuWindowViewHolder {
	public TextView tv_account;
	public RelativeLayout rl_clear;
}
