/*
 * Shows one row per stored card record with a school logo, names, a number and a recharge button.
 * Each bind sets the button's tag to the row position and attaches the one listener given to
 * setRechargeClickEvent, so that listener must read the tag to know which record was clicked. A
 * static flag shared by every instance can disable the buttons.
 */
package com.ixnenor.boags.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.YKTRecord;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class YKTRecordAdapter extends BaseAdapter {
	/**
	 * Static, so it applies to every YKTRecordAdapter at once; while false, getView disables the
	 * recharge button of each row it binds.
	 */
	public static Boolean isEnableRecharge = true;
	private ArrayList<YKTRecord> record_list;
	private View.OnClickListener rechargeClickEvent;

	private final Activity context;

	public YKTRecordAdapter(Activity context, ArrayList<YKTRecord> list) {
		this.context = context;
		this.record_list = list;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public int getCount() {
		// A null list shows as empty.
		return record_list == null ? 0 : record_list.size();
	}

	@Override
	public Object getItem(int position) {
		return record_list.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ykt_item_layout, null);
			holder = new RecordHolder();
			
			// The holder is stored on the view, but its fields are filled by the lookups below on
			// every bind.
			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}

		holder.tv_school_name = (TextView) convertView
				.findViewById(R.id.tv_recharge_school_name);
		holder.tv_ykt_name = (TextView) convertView
				.findViewById(R.id.tv_recharge_ykt_name);
		holder.tv_ykt_number = (TextView) convertView
				.findViewById(R.id.tv_recharge_ykt_number);
		holder.iv_school_logo = (ImageView) convertView
				.findViewById(R.id.iv_recharge_school_logo);
		holder.btn_recharge = (Button) convertView
				.findViewById(R.id.btn_recharge_ykt);
		
		YKTRecord item = record_list.get(position);
		
		// Glide loads the logo from its URL, scales it with fitCenter and fades it in.
		Glide.with(context).load(item.getSchool_logo_url()).fitCenter().crossFade().into(holder.iv_school_logo);
		holder.tv_school_name.setText(item.getRecharge_school_name());
		holder.tv_ykt_name.setText(item.getRecharge_ykt_name());
		holder.tv_ykt_number.setText(item.getRecharge_stuempno());
		// 点击事件通过tag取得列表位置
		holder.btn_recharge.setTag(position);
		// If setRechargeClickEvent has not been called yet, this sets a null listener on the
		// button.
		holder.btn_recharge.setOnClickListener(rechargeClickEvent);
		if (!isEnableRecharge) {
			holder.btn_recharge.setEnabled(false);
		}

		return convertView;
	}

	public void setRechargeClickEvent(View.OnClickListener rechargeClickEvent) {
		this.rechargeClickEvent = rechargeClickEvent;
	}

	/**
	 * Does not call notifyDataSetChanged; the caller must do so for the list to redraw.
	 */
	public void setRecord_list(ArrayList<YKTRecord> record_list) {
		this.record_list = record_list;
	}

	public final class RecordHolder {
		ImageView iv_school_logo;
		TextView tv_school_name;
		TextView tv_ykt_name;
		TextView tv_ykt_number;
		/**
		 * Public, unlike the other holder fields.
		 */
		public Button btn_recharge;
	}

}
