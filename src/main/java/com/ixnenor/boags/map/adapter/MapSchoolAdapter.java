/*
 * Backs a list of training fields, with each row showing name, distance, address, opening hours
 * and a strip of pictures parsed from the entity's JSON picture list. Callers replace rows with
 * setDatas, append with addData or empty the list with clearData, and each of these refreshes the
 * list. getView recycles rows through a Holder stored as the view tag. Tapping a picture opens
 * ImageViewDetailsActivity with that picture's URL.
 */
package com.ixnenor.boags.map.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.TrainFieldEntity;
import com.ixnenor.boags.ui.ImageViewDetailsActivity;
import com.ixnenor.boags.views.MultiImageView;
import com.ixnenor.boags.views.MultiImageView.OnMultiImageViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MapSchoolAdapter extends BaseAdapter {
	Context context;
	/**
	 * Created once in the constructor and never replaced, only cleared and refilled, so a
	 * reference obtained from getList stays live.
	 */
	private List<TrainFieldEntity> mPaymentDatas;
	private LayoutInflater falter;

	public MapSchoolAdapter(Context context) {
		super();
		this.context = context;
		this.mPaymentDatas = new ArrayList<TrainFieldEntity>();
		this.falter = LayoutInflater.from(context);
	}

	/**
	 * A null or empty argument leaves the adapter empty rather than keeping the old rows.
	 */
	public void setDatas(List<TrainFieldEntity> paymentDatas) {
		this.mPaymentDatas.clear();
		if (paymentDatas != null && !paymentDatas.isEmpty()) {
			this.mPaymentDatas.addAll(paymentDatas);
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Duplicates are not filtered, and notifyDataSetChanged runs even when nothing was added.
	 */
	public void addData(List<TrainFieldEntity> paymentDatas) {
		if (paymentDatas != null && !paymentDatas.isEmpty()) {
			this.mPaymentDatas.addAll(paymentDatas);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.mPaymentDatas.size();
	}

	@Override
	public TrainFieldEntity getItem(int index) {
		return this.mPaymentDatas.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The id is just the position, so an item's id changes when rows ahead of it are removed
		// or inserted.
		return index;
	}

	/**
	 * Returns the internal list itself; edits made through it bypass notifyDataSetChanged, so the
	 * caller must trigger the refresh.
	 */
	public List<TrainFieldEntity> getList() {
		return this.mPaymentDatas;
	}
	
	public void clearData(){
		mPaymentDatas.clear();
		this.notifyDataSetChanged();		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A row is inflated only when there is no view to recycle, and its children are looked up
		// once and cached in the Holder tag.
		if (null == convertView) {
			convertView = falter.inflate(R.layout.draving_map_list_item_layout,
					null);
			holder = new Holder();
			holder.draving_map_cell_alias_tv = (TextView) convertView
					.findViewById(R.id.draving_map_cell_train_name_tv);

			holder.draving_map_cell_diatance_tv = (TextView) convertView
					.findViewById(R.id.draving_map_cell_train_diatance_tv);

			holder.draving_map_cell_addr_tv = (TextView) convertView
					.findViewById(R.id.draving_map_cell_train_addr_tv);

			holder.draving_map_cell_time_tv = (TextView) convertView
					.findViewById(R.id.draving_map_cell_train_time_tv);

			holder.draving_map_cell_multiImagView = (MultiImageView) convertView
					.findViewById(R.id.draving_map_cell_multiImagView);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		TrainFieldEntity entity = mPaymentDatas.get(position);
		holder.draving_map_cell_alias_tv.setText(entity.getField_name());
		holder.draving_map_cell_diatance_tv.setText("距离"
				+ entity.getField_distance() + "km");
		holder.draving_map_cell_addr_tv.setText("地址:"
				+ entity.getField_position_name());
		holder.draving_map_cell_time_tv.setText("营业时间:"
				+ entity.getOperate_time_desc());
		
		// 解析图片
		String pic_list = entity.getPic_list();
		holder.draving_map_cell_multiImagView.removeAllViews();
		try {
			// A pic_list that is not a JSON array throws here and is caught below, leaving the
			// picture row empty.
			JSONArray array = new JSONArray(pic_list);
			if (array.length() != 0) {
				final List<String> list = new ArrayList<String>();
				for (int j = 0; j < array.length(); j++) {
					// Each element must be an object; a missing pic_url yields an empty string, so
					// the list length equals the array length.
					list.add(array.getJSONObject(j).optString("pic_url"));
				}
				// The picture row is emptied first, so a recycled view of a row without pictures
				// does not show the pictures of an earlier row.
				if (!list.isEmpty() && list.size() != 0) {
					holder.draving_map_cell_multiImagView.setList(list);
					// The listener is set again on each bind that has pictures, capturing this
					// row's own URL list.
					holder.draving_map_cell_multiImagView.setOnItemClickListener(new OnMultiImageViewItemClickListener(){
						@Override
						public void onItemClick(View view, int position) {
							// Here position is the index of the tapped picture within the row; it
							// shadows getView's row position.
							String mUrl = list.get(position);
							Intent intent = new Intent();
							intent.setClass(context,ImageViewDetailsActivity.class);
							intent.putExtra("url", mUrl);
							context.startActivity(intent);
						}
					});
				}
			}
		} catch (JSONException e) {
			// Parse errors are only logged; the text fields of the row are already filled by this
			// point.
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Caches a row's child views so that findViewById runs only once per inflated row.
	 */
	static class Holder {
		TextView draving_map_cell_alias_tv;
		TextView draving_map_cell_diatance_tv;
		TextView draving_map_cell_addr_tv;
		TextView draving_map_cell_time_tv;
		MultiImageView draving_map_cell_multiImagView;
	}

}
