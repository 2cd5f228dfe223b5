/*
 * Shows BorrowRecordInfo entries with amount, creation time and a status badge. Tapping a row
 * opens BorrowDetailActivity with the record's fields as extras. The status decides the badge text
 * and background among four known values. updateListView swaps in a new list and refreshes the
 * rows. The list passed in must be non-null, because getCount and getItem use it directly.
 */
package com.ixnenor.boags.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.BorrowRecordInfo;
import com.ixnenor.boags.ui.borrow.BorrowDetailActivity;

import java.util.List;

public class BorrowRecordAdapter extends BaseAdapter {
	Activity context;
	LayoutInflater inflater;
	List<BorrowRecordInfo> list;
	
	/**
	 * The status is compared as getStatus() + "", so a null status becomes the text "null" and
	 * matches none of these four values.
	 */
	private String INIT = "INIT";
	private String AUDING = "AUDING";
	private String SUCCESS = "SUCCESS";
	private String FALSE = "FALSE";

	public BorrowRecordAdapter(Activity context, List<BorrowRecordInfo> list) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		BorrowRecordViewHolder holder;
		// A row is inflated only when none is recycled, and the holder kept in the tag caches its
		// child views.
		if (view == null) {
			holder = new BorrowRecordViewHolder(this);
			view = inflater.inflate(R.layout.item_record, null);
			holder.img_icon = (ImageView) view.findViewById(R.id.img_icon);
			holder.rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
			holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			holder.tv_money = (TextView) view.findViewById(R.id.tv_money);
			holder.tv_status = (TextView) view.findViewById(R.id.tv_status);
			view.setTag(holder);
		} else {
			holder = (BorrowRecordViewHolder) view.getTag();
		}
		final BorrowRecordInfo info = list.get(i);
		
		holder.tv_title.setText("借款金额");
		holder.tv_money.setText(info.getAmount() + "元");
		holder.tv_time.setText(info.getCreate_time());
		
		
		// A status outside the four values sets neither the badge text nor its background.
		String status = info.getStatus() + "";
		if(status.equals(INIT)) {
			holder.tv_status.setText("未还完");
			holder.tv_status.setBackgroundResource(R.drawable.browm_corner);
		}
		else if(status.equals(AUDING)) {
			holder.tv_status.setText("处理中");
			holder.tv_status.setBackgroundResource(R.drawable.browm_corner);
		}
		else if(status.equals(SUCCESS)) {
			holder.tv_status.setText("借款成功");
			holder.tv_status.setBackgroundResource(R.drawable.blue_small_corner);
		}
		else if(status.equals(FALSE)) {
			holder.tv_status.setText("借款失败");
			holder.tv_status.setBackgroundResource(R.drawable.red_small_corner);
		}
		
		// A new listener is made on each bind. It captures the final info of this position, so the
		// click always describes the record currently shown in the row.
		holder.rl_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, BorrowDetailActivity.class);
				// The status is passed with its own type, while every other extra is turned into a
				// String, so a null field arrives as "null".
				intent.putExtra("status", info.getStatus());
				intent.putExtra("order_no", info.getOrder_no() + "");
				intent.putExtra("amount", info.getAmount() + "");
				// For SCHEDULED repayment the remaining amount sent is the current installment;
				// otherwise, including a null type, the full remaining amount.
				if("SCHEDULED".equals(info.getRepayment_type())) {
					intent.putExtra("remain_amount", info.getCurrent_installment_amount() + "");
				}
				else {
					intent.putExtra("remain_amount", info.getRemain_amount() + "");
				}
				intent.putExtra("repay_date", info.getRepay_date() + "");
				intent.putExtra("repayment_type", info.getRepayment_type() + "");
				intent.putExtra("remain_installments", info.getRemain_installments() + "");
				intent.putExtra("next_installment_amount", info.getInstallment_amount() + "");
				intent.putExtra("next_installment_repay_date", info.getCurrent_installment_repay_date() + "");
				intent.putExtra("create_time", info.getCreate_time() + "");
				intent.putExtra("msg_reason", info.getResult_message() + "");
				context.startActivity(intent);
			}
		});
		return view;
	}
	
	/**
	 * Replaces the list reference and calls notifyDataSetChanged so that visible rows are bound
	 * again from the new list.
	 */
	public void updateListView(List<BorrowRecordInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}
}
