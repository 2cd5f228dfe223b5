/*
 * Shows the drawer's ConfigActivityEntity items in a ListView using one row layout, with replace,
 * append and clear methods that each end with notifyDataSetChanged. getView inflates a row once,
 * caches its views in a Holder kept as the row's tag, and rebinds the name, icon and optional
 * label for each position.
 */
package com.ixnenor.boags.ui.five.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeDrawerListAdapter extends BaseAdapter {


	private Context context;
	/**
	 * The only data source for getCount, getItem and getView; getList returns this same list.
	 */
	private List<ConfigActivityEntity> mPaymentDatas;
	private LayoutInflater falter;

	public HomeDrawerListAdapter(Context context) {
		this.context = context;
		mPaymentDatas = new ArrayList<>();
		falter = LayoutInflater.from(this.context);
	}

	public void addData(List<ConfigActivityEntity> datas) {
		// Appends to the current items; null or empty input adds nothing but the list is still
		// redrawn.
		if (datas != null && !datas.isEmpty()) {
			mPaymentDatas.addAll(datas);
		}
		notifyDataSetChanged();
	}

	public void clearData() {
		mPaymentDatas.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mPaymentDatas.size();
	}

	@Override
	public ConfigActivityEntity getItem(int position) {
		return mPaymentDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it shifts when items are inserted or removed ahead of
		// it.
		return position;
	}

	public void setDatas(List<ConfigActivityEntity> datas) {
		// Clears first, so the adapter shows only the new items; null or empty input leaves it
		// empty.
		mPaymentDatas.clear();
		if (datas != null && !datas.isEmpty()) {
			mPaymentDatas.addAll(datas);
		}
		notifyDataSetChanged();
	}

	public List<ConfigActivityEntity> getList() {
		return mPaymentDatas;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;

		// A null convertView means no row is available to reuse, so one is inflated and its views
		// are looked up once.
		if (convertView == null) {
			holder = new Holder();
			convertView = falter.inflate(R.layout.part_five_drawer_cell, parent, false);
			holder.drawer_cell_label_new = (TextView) convertView.findViewById(R.id.drawer_cell_label_new);
			holder.drawer_cell_title_tv = (TextView) convertView.findViewById(R.id.drawer_cell_title_tv);
			holder.drawer_cell_iv_item = (ImageView) convertView.findViewById(R.id.drawer_cell_iv_item);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		ConfigActivityEntity item = mPaymentDatas.get(position);
		holder.drawer_cell_title_tv.setText(item.getBiz_name());
		// The icon is loaded through the application context only when a URL is present.
		if (!TextUtils.isEmpty(item.getBiz_icon_url())) {
			Glide.with(context.getApplicationContext()).load(item.getBiz_icon_url()).into(holder.drawer_cell_iv_item);
		}

		// Visibility is set in both branches because a reused row keeps the label state of the
		// item it showed before.
		if (!TextUtils.isEmpty(item.getBiz_label())) {
			holder.drawer_cell_label_new.setVisibility(View.VISIBLE);
			holder.drawer_cell_label_new.setText(item.getBiz_label());
		} else {
			holder.drawer_cell_label_new.setVisibility(View.GONE);
		}

		return convertView;
	}


	/**
	 * Caches the row's child views so a reused row is rebound without calling findViewById again.
	 */
	static class Holder {

		TextView drawer_cell_title_tv, drawer_cell_label_new;
		ImageView drawer_cell_iv_item;
	}


}
