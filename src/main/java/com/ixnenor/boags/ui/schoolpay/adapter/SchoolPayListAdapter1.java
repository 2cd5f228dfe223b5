/*
 * Adapts a list of SchoolPayItem records to rows of schoolpay_item_layout for a list view. getView
 * fills each row from the item at its position: the date, a start~end validity range, the title
 * and the amount. It then sets a status badge whose text, background and title color come from the
 * pair of prj_status and status. The list is held by reference and can be swapped through
 * setPayItemList, and a null list reports zero rows.
 */
package com.ixnenor.boags.ui.schoolpay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.schoolpay.entity.SchoolPayItem;

import java.util.List;

public class SchoolPayListAdapter1 extends BaseAdapter{
	private final Context context;
	private List<SchoolPayItem> payItemList;
	public List<SchoolPayItem> getPayItemList() {
		return payItemList;
	}
	public void setPayItemList(List<SchoolPayItem> payItemList) {
		this.payItemList = payItemList;
	}
	public SchoolPayListAdapter1(Context context, List<SchoolPayItem> payItemList) {
		super();
		this.context = context;
		this.payItemList = payItemList;
	}

	@Override
	public int getCount() {
		return payItemList == null ? 0 : payItemList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated each time and convertView is not reused, so every row starts from
		// the layout's own defaults; pairs the switches below do not cover keep those defaults.
		Holder holder = new Holder();
		View view = LayoutInflater.from(context)
				  .inflate(R.layout.schoolpay_item_layout, parent, false);
		holder.tv_date = (TextView) view.findViewById(R.id.date);
		holder.tv_pay_time_cycle = (TextView) view
				.findViewById(R.id.pay_time_cycle);
		holder.tv_pay_title = (TextView) view.findViewById(R.id.pay_title);
		holder.tv_status = (TextView) view.findViewById(R.id.status);
		holder.tv_value = (TextView) view.findViewById(R.id.value);
		view.setTag(holder);

		// position must be below getCount, which bounds it by the list size.
		SchoolPayItem payItem = payItemList.get(position);
		
		holder.tv_date.setText(payItem.getCreate_time());
		
		// Each time string must have at least ten characters. The first ten of each are joined, so
		// values shaped like yyyy-MM-dd HH:mm:ss show as a date range.
		String time_cycle = payItem.getValid_start_time().substring(0, 10)+"~"+payItem.getValid_end_time().substring(0, 10);
		holder.tv_pay_time_cycle.setText(time_cycle);
		holder.tv_pay_title.setText(payItem.getPrj_name().toString());
		// Both codes must be present and numeric; a missing or non-numeric value throws here and
		// the row is never built.
		int status=Integer.valueOf(payItem.getStatus());
		int prj_status=Integer.valueOf(payItem.getPrj_status());
		
		// Horizontal padding is read before any background change and reapplied afterwards with
		// zero top and bottom, because setting a background drawable can replace the view's
		// padding with the drawable's own.
		int pl=holder.tv_status.getPaddingLeft();
		int pr=holder.tv_status.getPaddingRight();
		
		holder.tv_value.setText(payItem.getAmount().toString() + "元");
		
		// Badge colors follow one scheme: green for processing, red for unpaid or failed, blue for
		// paid or refunded, grey for paused, cancelled or expired. The title turns grey #9e9e9e
		// for processing and for the grey badges and is black otherwise. For example, prj_status 3
		// with status 2 gives a grey cancelled badge and a grey title.
		switch (prj_status) {
		case 1:
			switch (status) {
			case 1:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_green);
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#9e9e9e"));
				holder.tv_status.setText("处理中");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				break;
				
			case 0:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_red);
				holder.tv_status.setText("未缴纳");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#000000"));
				break;
			case 2:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_blue);
				holder.tv_status.setText("已缴纳");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#000000"));
				break;
			case 3:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_blue);
				holder.tv_status.setText("已退费");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#000000"));
				break;
			case 4:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_red);
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#000000"));
				holder.tv_status.setText("缴费失败");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				break;
			}
			break;
		// Statuses 0 and 4 fall through to one branch that shows the paused badge.
		case 2:
			switch (status) {
			case 1:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_green);
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#9e9e9e"));
				holder.tv_status.setText("处理中");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				
				break;
			
			case 0:
			case 4:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_grey);
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#9e9e9e"));
				holder.tv_status.setText("已暂停");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				break;
			case 2:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_blue);
				holder.tv_status.setText("已缴纳");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#000000"));
				break;
			case 3:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_blue);
				holder.tv_status.setText("已退费");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#000000"));
				break;
			}
			break;
		// Statuses 0, 2 and 4 all show cancelled; only status 3 keeps the refunded badge and black
		// title.
		case 3:// 取消状态
			switch (status) {
			case 1:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_green);
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#9e9e9e"));
				holder.tv_status.setText("处理中");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				break;
				
			case 0:
			case 2:
			case 4:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_grey);
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#9e9e9e"));
				holder.tv_status.setText("已取消");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				break;
			case 3:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_blue);
				holder.tv_status.setText("已退费");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#000000"));
				break;
			}
			break;
		// Statuses 0 and 4 share the expired badge, while paid and refunded records keep their
		// blue badges.
		case 4:// 已过期状态
			switch (status) {
			case 1:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_green);
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#9e9e9e"));
				holder.tv_status.setText("处理中");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				break;
				
			case 0:
			case 4:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_grey);
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#9e9e9e"));
				holder.tv_status.setText("已过期");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				break;
			case 2:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_blue);
				holder.tv_status.setText("已缴纳");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#000000"));
				break;
			case 3:
				holder.tv_status.setBackgroundResource(R.drawable.ic_circle_status_blue);
				holder.tv_status.setText("已退费");
				holder.tv_status.setPadding(pl, 0, pr, 0);
				holder.tv_pay_title
				.setTextColor(Color.parseColor("#000000"));
				break;
			}
			break;
		}
		
		
		return view;
	}
	
	/**
	 * Holds the row's text views; getView stores it on the row as its tag.
	 */
	public final class Holder {
		TextView tv_date;
		TextView tv_pay_time_cycle;
		TextView tv_pay_title;
		TextView tv_status;
		TextView tv_value;

	}

}
