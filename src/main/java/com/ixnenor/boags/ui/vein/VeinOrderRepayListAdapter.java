/*
 * Supplies rows for a ListView of repayment records held in an internal list. Callers replace the
 * rows with setDatas, append with addData or empty the list with clearData, and each of these
 * refreshes the view. getView reuses recycled row views through a tagged Holder, so child lookups
 * happen once per inflated row.
 */
package com.ixnenor.boags.ui.vein;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.VeinOrderRepayEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class VeinOrderRepayListAdapter extends BaseAdapter {
	private Context context;
	private List<VeinOrderRepayEntity> mPaymentDatas;
	private LayoutInflater falter;
	
	/**
	 * Caches a row's child views and is stored as the row's tag, so a recycled row skips
	 * findViewById.
	 */
	static class Holder{
		TextView cell_vein_tv_time;
		TextView cell_vein_tv_name;
		TextView cell_vein_tv_pay_money;
		TextView cell_vein_tv_pay_money_reason;
		ImageView cell_vein_img_icon;
	}
	
	public VeinOrderRepayListAdapter(Context context) {
		super();
		this.context = context;
		this.mPaymentDatas = new ArrayList<>();
		this.falter = LayoutInflater.from(this.context);
	}

	/**
	 * Null or empty input adds nothing but still triggers a refresh.
	 */
	public void addData(List<VeinOrderRepayEntity> list) {
		if (list != null && !list.isEmpty()) {
			mPaymentDatas.addAll(list);
		}
		this.notifyDataSetChanged();
	}
	
	public void clearData() {
		mPaymentDatas.clear();
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return this.mPaymentDatas.size();
	}

	@Override
	public VeinOrderRepayEntity getItem(int position) {
		return this.mPaymentDatas.get(position);
	}

	/**
	 * The id is the position, so an item's id changes when rows shift.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the adapter's own list, not a copy, so changes made through it show only after the
	 * next notifyDataSetChanged.
	 */
	public List<VeinOrderRepayEntity> getList() {
		return mPaymentDatas;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView == null){
			// Inflated without a parent, so layout params on the cell's root are not applied.
			convertView = this.falter.inflate(R.layout.layout_vein_order_repay_list_cell, null);
			
			holder = new Holder();
			holder.cell_vein_tv_name = (TextView)convertView.findViewById(R.id.cell_vein_tv_name);
			holder.cell_vein_tv_time = (TextView)convertView.findViewById(R.id.cell_vein_tv_time);
			holder.cell_vein_tv_pay_money=(TextView)convertView.findViewById(R.id.cell_vein_tv_pay_money);
			holder.cell_vein_tv_pay_money_reason=(TextView)convertView.findViewById(R.id.cell_vein_tv_pay_money_reason);
			holder.cell_vein_img_icon=(ImageView)convertView.findViewById(R.id.cell_vein_img_icon);
			convertView.setTag(holder);
		}
		else {
			holder = (Holder) convertView.getTag();
		}
		
		VeinOrderRepayEntity entity = mPaymentDatas.get(position);
		
		// The reason text itself is never shown: a non-empty reason only reveals a fixed label,
		// and an empty one hides the view so a recycled row does not keep an old label.
		if(TextUtils.isEmpty(entity.getRefund_reason())){
			holder.cell_vein_tv_pay_money_reason.setVisibility(View.GONE);
		}else {
			holder.cell_vein_tv_pay_money_reason.setVisibility(View.VISIBLE);
			holder.cell_vein_tv_pay_money_reason.setText("有退款");
		}
		
		holder.cell_vein_tv_name.setText(entity.getGoods_summary());
		holder.cell_vein_tv_time.setText(entity.getRepay_time());
		holder.cell_vein_tv_pay_money.setText(entity.getRepay_amount());
		// If the icon fails to load, the fail_icon drawable is shown instead.
		Glide.with(context).load(entity.getRepay_way_icon()).error(R.drawable.fail_icon).into(holder.cell_vein_img_icon);
		return convertView;
	}

	/**
	 * Replaces all rows, so a null or empty list leaves the adapter empty.
	 */
	public void setDatas(List<VeinOrderRepayEntity> list) {
		this.mPaymentDatas .clear();
		if (list != null && !list.isEmpty()) {
			mPaymentDatas.addAll(list);
		}
		this.notifyDataSetChanged();
	}
}
