/*
 * Caches the views of one consumer row, found once when it is inflated, so that
 * ConsumerListAdapter can rebind recycled rows through the row's view tag.
 */
package com.ixnenor.boags.adapter;

import android.view.View;
import android.widget.TextView;

public final class ConsumerListAdapter$Record {
	TextView tv_record;
	TextView tv_name;
	TextView tv_time;
	TextView tv_name_lable;
	// 红色绿色图标
	View image;

	final ConsumerListAdapter adapter;

	public ConsumerListAdapter$Record(ConsumerListAdapter adapter) {
		this.adapter = adapter;
	}

}
