/*
 * Binds RechargeRecord entries to custom_consumer_list_item rows and reuses row views through a
 * ConsumerListAdapter$Record stored as each row's tag. Each row shows a name, a time and a record
 * string. The part of the record before its first dot is drawn twice as large, with a green marker
 * when the string contains a plus sign and red otherwise. The list and the label flag are swapped
 * in through setters, and neither setter redraws the list by itself.
 */
package com.ixnenor.boags.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.RechargeRecord;

import java.util.List;

public class ConsumerListAdapter extends BaseAdapter {

	ProgressDialog dialog = null;
	private final Context context;
	/**
	 * Boxed flag read on every getView; setting it to null would make the unboxing in getView
	 * throw.
	 */
	private Boolean showLable = false;

	private List<RechargeRecord> rechargeRecordList;

	public ConsumerListAdapter(Context context,
			List<RechargeRecord> rechargeRecordList) {
		this.context = context;
		this.rechargeRecordList = rechargeRecordList;
	}

	@Override
	public int getCount() {
		if (rechargeRecordList == null) {
			return 0;
		} else {
			return rechargeRecordList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Rows are bound straight from the list, so this returns null rather than the record at
		// the position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsumerListAdapter$Record consumerListRecord = null;

		if (convertView == null) {
			consumerListRecord = new ConsumerListAdapter$Record(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.custom_consumer_list_item, null);
			consumerListRecord.tv_record = (TextView) convertView
					.findViewById(R.id.tv_record);
			consumerListRecord.tv_name = (TextView) convertView
					.findViewById(R.id.tv_name);
			consumerListRecord.tv_time = (TextView) convertView
					.findViewById(R.id.tv_time);
			consumerListRecord.tv_name_lable = (TextView) convertView
					.findViewById(R.id.tv_name_lable);
			consumerListRecord.image = convertView
					.findViewById(R.id.img);
			convertView.setTag(consumerListRecord);
		} else {
			consumerListRecord = (ConsumerListAdapter$Record) convertView.getTag();
		}
		// Visibility is set in both branches because a recycled row keeps whatever visibility it
		// had for its previous position.
		if (showLable) {
			consumerListRecord.tv_name_lable.setVisibility(View.VISIBLE);
		} else {
			consumerListRecord.tv_name_lable.setVisibility(View.GONE);
		}
		RechargeRecord rechargeRecord = rechargeRecordList.get(position);
		consumerListRecord.tv_name.setText(rechargeRecord.getName());
		consumerListRecord.tv_time.setText(rechargeRecord.getTime());
		String mRecord = rechargeRecord.getRecord();
		// A plus sign anywhere in the text picks green; a null record string would throw here.
		if (mRecord.contains("+")) {
			consumerListRecord.image
					.setBackgroundResource(R.drawable.round_bg_green);
		} else {
			consumerListRecord.image
					.setBackgroundResource(R.drawable.round_bg_red);
		}

		Spannable sp = new SpannableString(mRecord);
		// Enlarges the text before the first dot. "+12.50" gives endIndex 3, so "+12" is doubled;
		// "30" has no dot, so all of it is doubled.
		int endIndex = mRecord.indexOf(".");
		if (endIndex < 0) {
			endIndex = mRecord.length();
		}
		sp.setSpan(new RelativeSizeSpan(2f), 0, endIndex,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		consumerListRecord.tv_record.setText(sp);
		return convertView;
	}

	public List<RechargeRecord> getWorkOrderList() {
		return rechargeRecordList;
	}

	public void setShowLable(Boolean showLable) {
		this.showLable = showLable;
	}

	/**
	 * Only swaps the reference; callers must call notifyDataSetChanged afterwards for the list to
	 * redraw.
	 */
	public void setWorkOrderList(List<RechargeRecord> rechargeRecordList) {
		this.rechargeRecordList = rechargeRecordList;
	}

}
