/*
 * Feeds the campus picker list, where each row shows a map's campus_name plus a clear control that
 * returns that row's campus when clicked. getView recycles rows through CampusViewHolder, and
 * intentData packs the row's campus_name, campus_id and remark into an intent sent back with
 * result code 1000 before closing the picker.
 */
package com.ixnenor.boags.ui.net_recharge;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetCampusAdapter extends BaseAdapter{
	/**
	 * The constructor replaces this empty list with the caller's own list, so the adapter reads
	 * the caller's data directly rather than a copy.
	 */
	private List<Map<String, String>> data = new ArrayList<Map<String, String>>();
	private Context context;
	public NetCampusAdapter(Context context,List<Map<String, String>> data) {
		this.context=context;
		this.data=data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CampusViewHolder holder;
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.chosie_campus_item, null);
			holder=new CampusViewHolder();
			holder.item_tv=(TextView) convertView.findViewById(R.id.choise_campus_item_title_tv);
			holder.item_clear=(TextView) convertView.findViewById(R.id.choise_campus_item_clear_tv);
			convertView.setTag(holder);
		}
		else {
			holder=(CampusViewHolder) convertView.getTag();
		}
		holder.item_tv.setText(data.get(position).get("campus_name"));
		// A fresh listener is made on each bind so that a recycled row's clear control reports the
		// position it now shows, not the one it was first built for.
		holder.item_clear.setOnClickListener(new CampusClearClickListener(this,position));
		
		return convertView;
	}

	final void intentData(int position) {
		Intent intent = new Intent();
		intent.putExtra("campus_name", data.get(position).get("campus_name"));
		intent.putExtra("campus_id", data.get(position).get("campus_id"));
		intent.putExtra("remark", data.get(position).get("remark"));
		((NetChoiseCampusActivity)context).setResult(1000, intent);
		((NetChoiseCampusActivity)context).finish();
	}
	
}
