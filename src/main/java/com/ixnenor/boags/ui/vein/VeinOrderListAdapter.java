/*
 * Backs the open-credit tab's ListView with a private list of VeinOrderEntity. setDatas replaces
 * the contents, addData appends and clearData empties the list, and each of them then calls
 * notifyDataSetChanged. getView inflates activity_paymongoods_item only when there is no recycled
 * row, keeps the looked-up child views in a Holder stored as the row's tag, and then binds the
 * entity at that position.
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
import com.ixnenor.boags.bean.VeinOrderEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class VeinOrderListAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * The adapter's own list; callers' lists are copied into it, never kept.
	 */
	private List<VeinOrderEntity> mPaymentDatas;
	private LayoutInflater falter;

	public VeinOrderListAdapter(Context context)
	{
		super();
		this.context = context;
		mPaymentDatas = new ArrayList<VeinOrderEntity>();
		falter = LayoutInflater.from(this.context);
	}

	/**
	 * Appends to the current rows; a null or empty list adds nothing but still triggers a refresh.
	 */
	public void addData(List<VeinOrderEntity> mDatas)
	{
		if (mDatas != null && !mDatas.isEmpty())
		{
			mPaymentDatas.addAll(mDatas);
		}
		notifyDataSetChanged();
	}

	public void clearData()
	{
		this.mPaymentDatas.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return this.mPaymentDatas.size();
	}

	@Override
	public VeinOrderEntity getItem(int position)
	{
		return mPaymentDatas.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the row id, so ids are not stable across setDatas calls.
		return position;
	}

	/**
	 * Returns the live internal list, and changes made through it are not followed by
	 * notifyDataSetChanged.
	 */
	public List<VeinOrderEntity> getList()
	{
		return mPaymentDatas;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Holder viewHolder ; 
		// A recycled row already carries its Holder as a tag, so the layout is inflated and looked
		// up only for new rows.
		if (convertView == null) {
			convertView = falter.inflate(R.layout.activity_paymongoods_item, null);
			viewHolder = new Holder();
			viewHolder.cell_vein_tv_name = (TextView) convertView.findViewById(R.id.cell_vein_tv_name);
			viewHolder.cell_vein_tv_time = (TextView) convertView.findViewById(R.id.cell_vein_tv_time);
			viewHolder.cell_vein_tv_pay_money = (TextView) convertView.findViewById(R.id.cell_vein_tv_pay_money);
			viewHolder.cell_vein_img_icon = (ImageView) convertView.findViewById(R.id.cell_vein_img_icon);
			viewHolder.cell_vein_tv_pay_money_reason = (TextView) convertView.findViewById(R.id.cell_vein_tv_pay_money_reason);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Holder) convertView.getTag();
		}
		
		VeinOrderEntity mData  = mPaymentDatas.get(position);
		
		viewHolder.cell_vein_tv_name.setText(mData.getGoods_summary());
		viewHolder.cell_vein_tv_time.setText(mData.getCreate_time());
		// The amount is shown as returned, with no currency unit, unlike on the detail screen.
		viewHolder.cell_vein_tv_pay_money.setText(mData.getConsume_amount());
		// The refund marker is shown only for records with a non-empty refund reason; it is hidden
		// otherwise, so a recycled row never keeps the marker from an earlier record.
		if(TextUtils.isEmpty(mData.getRefund_reason())){
			viewHolder.cell_vein_tv_pay_money_reason.setVisibility(View.GONE);
		}else{
			viewHolder.cell_vein_tv_pay_money_reason.setVisibility(View.VISIBLE);
			viewHolder.cell_vein_tv_pay_money_reason.setText("有退款");
		}
		
		// Glide loads the icon into the row's ImageView, with R.drawable.icon used on failure.
		Glide.with(context).load(mData.getConsume_icon_url()).error(R.drawable.icon).into(viewHolder.cell_vein_img_icon);
		return convertView;
	}

	/**
	 * Clears first, so passing null or an empty list leaves the adapter empty; otherwise the
	 * elements are copied in.
	 */
	public void setDatas(List<VeinOrderEntity> mDatas)
	{
		mPaymentDatas.clear();
		if (mDatas != null && !mDatas.isEmpty())
		{
			mPaymentDatas.addAll(mDatas);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Caches one row's child views so that binding skips findViewById on recycled rows.
	 */
	static class Holder{
		TextView cell_vein_tv_name;
		TextView cell_vein_tv_time;
		ImageView cell_vein_img_icon;
		TextView cell_vein_tv_pay_money;
		TextView cell_vein_tv_pay_money_reason;
	}
}
