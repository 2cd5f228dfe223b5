/*
 * Lists repayment records as plain rows showing the repaid amount with a 元 suffix and the record's
 * creation time. getView inflates repay_record_item once per recycled view, caches its three
 * TextViews in a ViewHolder, and rebinds them from the RepayRecordInfo at that position.
 * updateListView replaces the list and rebinds.
 */
package com.ixnenor.boags.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.RepayRecordInfo;

import java.util.List;

/**
 * The lint suppression covers getView inflating rows with a null parent.
 */
@SuppressLint("InflateParams")
public class RepayRecordAdapter extends BaseAdapter {

	LayoutInflater inflater;
	List<RepayRecordInfo> list;

	Activity context;

	public RepayRecordAdapter(Activity context, List<RepayRecordInfo> list) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions and are not stable across updateListView calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.repay_record_item, null);
			holder = new ViewHolder();
			holder.tv_current_qishu = (TextView) convertView
					.findViewById(R.id.tv_current_qishu);
			holder.tv_loan_amount = (TextView) convertView
					.findViewById(R.id.tv_loan_amount);
			holder.tv_repay_time = (TextView) convertView
					.findViewById(R.id.tv_repay_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final RepayRecordInfo info = list.get(position);
		// The period field is cleared on every bind, so a recycled row never keeps text it showed
		// before.
		holder.tv_current_qishu.setText("");
		holder.tv_loan_amount.setText(info.getRepay_amount() + "元");
		holder.tv_repay_time.setText(info.getCreate_time());
		return convertView;
	}

	/**
	 * Replaces the list reference and makes the ListView rebind its visible rows.
	 */
	public void updateListView(List<RepayRecordInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	class ViewHolder {
		TextView tv_current_qishu;
		TextView tv_loan_amount;
		TextView tv_repay_time;
	}
}
