/*
 * Caches one event row's title, push-time and description views for FlowEventAdapter's row reuse.
 */
package com.ixnenor.boags.adapter;

import android.widget.TextView;

class FlowEventHolder {

	TextView mTitle;
	TextView mPushTime;
	TextView mDescribe;

	final FlowEventAdapter adapter;

	FlowEventHolder(FlowEventAdapter adapter) {
		this.adapter = adapter;
	}

}
