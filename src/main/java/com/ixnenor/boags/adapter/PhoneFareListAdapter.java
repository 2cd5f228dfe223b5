/*
 * Binds each PhoneRechargeDenomination to a row showing its amount followed by 元 and a check box.
 * getView reads the check state from the static isSelected map and never writes it, so whatever
 * handles selection must update the map and then refresh the list.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.PhoneRechargeDenomination;

import java.util.HashMap;
import java.util.List;

/**
 * The recharge amounts to choose from, one row each with a check box; which rows are checked is
 * kept by position in isSelected.
 */
public class PhoneFareListAdapter extends BaseAdapter {

	/**
	 * Static, so one map serves every instance and outlives the adapter; its keys are positions,
	 * and a missing key shows the row unchecked.
	 */
	public static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

	private final Context context;
	private final List<PhoneRechargeDenomination> list;

	public PhoneFareListAdapter(Context context, List<PhoneRechargeDenomination> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Rows are recycled: a new row keeps its two views in a Holder tag and a reused row takes
		// them back, so both views must be rebound below on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.phone_fare_list_item, parent, false);
			holder = new Holder();
			holder.tv_denomination = (TextView) convertView.findViewById(R.id.tv_denomination);
			holder.cb_selected = (CheckBox) convertView.findViewById(R.id.cb_selected);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tv_denomination.setText(list.get(position).getDenomination() + "元");
		Boolean checked = isSelected.get(position);
		holder.cb_selected.setChecked(checked != null && checked);
		return convertView;
	}

	public static class Holder {
		public TextView tv_denomination;
		public CheckBox cb_selected;
	}
}
