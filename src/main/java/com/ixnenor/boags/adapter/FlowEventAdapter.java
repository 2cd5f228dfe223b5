/*
 * Shows HomeEventFlowData entries as custom_item_activity_over_time rows with title, push time and
 * description, and caches the three text views in a FlowEventHolder tagged on each row. The list
 * starts empty and is replaced as a whole by setDatas, which also triggers a redraw.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.HomeEventFlowData;

import java.util.ArrayList;
import java.util.List;

public class FlowEventAdapter extends BaseAdapter {

	private Context context;
	private List<HomeEventFlowData> datas;

	public FlowEventAdapter(Context context) {
		this.context = context;
		// Starting with an empty list lets getCount return 0 before setDatas is called.
		datas = new ArrayList<HomeEventFlowData>();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FlowEventHolder flowEventHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.custom_item_activity_over_time, null);
			flowEventHolder = new FlowEventHolder(this);
			flowEventHolder.mTitle = (TextView) convertView
					.findViewById(R.id.over_time_time_title);
			flowEventHolder.mPushTime = (TextView) convertView
					.findViewById(R.id.over_time_time_text);

			flowEventHolder.mDescribe = (TextView) convertView
					.findViewById(R.id.over_time_info_text);

			convertView.setTag(flowEventHolder);
		} else {
			// A recycled row already carries the holder set on it in the inflate branch.
			flowEventHolder = (FlowEventHolder) convertView.getTag();
		}

		HomeEventFlowData datasInfo = datas.get(position);
		flowEventHolder.mTitle.setText(datasInfo.getmEventName());
		flowEventHolder.mPushTime.setText(datasInfo.getmPushTime());
		flowEventHolder.mDescribe.setText(datasInfo.getmDescribe());

		return convertView;
	}

	/**
	 * Keeps the caller's list reference rather than copying it; passing null would make getCount
	 * throw on the next layout.
	 */
	public void setDatas(List<HomeEventFlowData> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

}
