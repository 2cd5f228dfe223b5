/*
 * Shows repayment records as bill rows with a status badge, and opens RepayDetailActivity for a
 * tapped row. getView binds a RepayRecordInfo to a cached ViewHolder and maps the record's status
 * to a label and background. It also sets a click listener that copies the record's fields into
 * intent extras. updateListView swaps in a new list and triggers a rebind.
 */
package com.ixnenor.boags.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.RepayRecordInfo;
import com.ixnenor.boags.ui.loan.RepayDetailActivity;

import java.util.List;

public class RepayRecord1Adapter extends BaseAdapter {

	/**
	 * These four values are compared with getStatus in getView; any other status is shown as a
	 * failed repayment.
	 */
	private String UN_REPAYMENT = "UN_REPAYMENT";// 未还完
	private String OVERDUE = "OVERDUE";// 已逾期
	private String PAYING = "PAYING";// 支付处理中
	private String REPAYENTED = "REPAYENTED";//已还完

	LayoutInflater inflater;
	List<RepayRecordInfo> list;

	Activity context;

	public RepayRecord1Adapter(Activity context, List<RepayRecordInfo> list) {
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
		// Ids are just positions, so they change when updateListView supplies a different list.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Each row is inflated and its views looked up once per recycled view; later binds read
		// the ViewHolder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_bill, null);
			holder.img_icon = (ImageView) convertView
					.findViewById(R.id.img_icon);
			holder.rl_item = (RelativeLayout) convertView
					.findViewById(R.id.rl_item);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			holder.tv_status = (TextView) convertView
					.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final RepayRecordInfo info = list.get(position);
		String status = info.getStatus();

		// Title and icon are the same for every row; only amount, time and status differ.
		holder.tv_title.setText("借款金额");
		holder.img_icon.setImageResource(R.drawable.photo_icon);
		holder.tv_money.setText(info.getLoan_amount() + "元");
		holder.tv_time.setText(info.getCreate_time());

		// equals is called on status, so it must not be null here. PAYING reuses the 未还完 text but
		// gets the un_repayment background, so only its drawable tells it apart from UN_REPAYMENT.
		if (status.equals(UN_REPAYMENT)) {
			holder.tv_status.setText("未还完");
			holder.tv_status.setBackgroundResource(R.drawable.badge_green);
		} else if (status.equals(OVERDUE)) {
			holder.tv_status.setText("已逾期");
			holder.tv_status.setBackgroundResource(R.drawable.alert_circle);
		} else if (status.equals(PAYING)) {
			holder.tv_status.setText("未还完");
			holder.tv_status.setBackgroundResource(R.drawable.un_repayment);
		} else if (status.equals(REPAYENTED)) {
			holder.tv_status.setText("已还完");
			holder.tv_status.setBackgroundResource(R.drawable.badge_green_qqsdk);
		} else
		{
			// Any status outside the four constants falls through to this branch and shares the
			// alert_circle badge with OVERDUE.
			holder.tv_status.setText("还款失败");
			holder.tv_status.setBackgroundResource(R.drawable.alert_circle);
		}

		holder.rl_item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every extra is turned into a string by concatenation, so the detail screen
				// receives "null" where a value is absent.
				Intent intent = new Intent(context, RepayDetailActivity.class);
				intent.putExtra("loan_amount", info.getLoan_amount() + "");
				intent.putExtra("repay_amount", info.getRepay_amount() + "");
				intent.putExtra("status", info.getStatus() + "");
				intent.putExtra("repayment_type", info.getRepayment_type() + "");
				// SCHEDULED records report their current installment amount as remain_amount, and
				// all others report the remaining amount. With the literal first, a null repayment
				// type takes the else branch instead of throwing.
				if ("SCHEDULED".equals(info.getRepayment_type())){
					intent.putExtra("remain_amount",info.getCurrent_installment_amount() + "");
				} else {
					intent.putExtra("remain_amount",info.getRemain_amount() + "");
				}
				intent.putExtra("create_time", info.getCreate_time() + "");
				intent.putExtra("repay_date", info.getRepay_date() + "");
				intent.putExtra("repay_rest_installments",info.getRepay_rest_installments() + "");
				intent.putExtra("current_installment_repay_date",
						info.getCurrent_installment_repay_date() + "");
				intent.putExtra("order_no", info.getOrder_no() + "");
				intent.putExtra("installments", info.getInstallments() + "");
				intent.putExtra("installment_amount",info.getInstallment_amount() + "");
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Swaps in the caller's list reference without copying it, then asks the ListView to rebind
	 * its rows.
	 */
	public void updateListView(List<RepayRecordInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	class ViewHolder {
		RelativeLayout rl_item;
		ImageView img_icon;
		TextView tv_title;
		TextView tv_time;
		TextView tv_money;
		TextView tv_status;
	}
}
