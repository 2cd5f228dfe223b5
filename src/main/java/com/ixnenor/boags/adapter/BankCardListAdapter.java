/*
 * Lists BankCard entries, each with a bank logo, bank name and tail number, and flags the first
 * entry as the default card. The list can be given to the constructor or replaced with
 * setWorkOrderList. A null list yields zero rows. setShowlable decides which of two text views
 * carries the tail number.
 */
package com.ixnenor.boags.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.BankCard;
import com.bumptech.glide.Glide;

import java.util.List;

public class BankCardListAdapter extends BaseAdapter {
	private final Context context;
	private List<BankCard> BankCardList;

	ProgressDialog dialog = null;
	private Boolean showlable = false;

	public BankCardListAdapter(Context context, List<BankCard> WorkOrderList) {
		this.context = context;
		this.BankCardList = WorkOrderList;
	}

	/**
	 * Looks up a drawable by name in this app's package. getIdentifier returns 0 when no drawable
	 * has that name.
	 */
	private int getImageIdByType(String photoName) {
		return context.getResources().getIdentifier(photoName, "drawable",
				context.getPackageName());
	}

	@Override
	public int getCount() {
		return BankCardList == null ? 0 : BankCardList.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		// Every call inflates a new row and ignores the view passed in. The holder is still
		// attached to the row as its tag.
		BankCardListHolder holder = new BankCardListHolder(this);
		view = LayoutInflater.from(context).inflate(
				R.layout.item_card_list_layout, null);
		holder.iv_bank_icon = (ImageView) view.findViewById(R.id.iv_bank_icon);
		holder.tv_bank_name = (TextView) view.findViewById(R.id.tv_bank_name);
		holder.tv_tail_number = (TextView) view
				.findViewById(R.id.tv_tail_number);
		holder.tv_default_flag = (TextView) view
				.findViewById(R.id.tv_default_flag);
		holder.tv_tail_number_lable = (TextView) view
				.findViewById(R.id.tv_tail_number_lable);

		view.setTag(holder);
		BankCard model = BankCardList.get(i);
		holder.tv_bank_name.setText(model.getBankName());
		holder.tv_tail_number.setText(model.getTailNumber());
		// When showlable is true, the tail number shows in tv_tail_number and the label keeps its
		// layout text. Otherwise tv_tail_number is removed from the layout and the tail number is
		// written into the label view.
		if (showlable) {
			holder.tv_tail_number.setVisibility(View.VISIBLE);
		} else {
			holder.tv_tail_number.setVisibility(View.GONE);
			holder.tv_tail_number_lable.setText(model.getTailNumber());
		}
		// Only position 0 is flagged as the default card. INVISIBLE hides the flag on other rows
		// but, unlike GONE, keeps its space.
		if (i == 0) {
			holder.tv_default_flag.setVisibility(View.VISIBLE);
		}
		else {
			holder.tv_default_flag.setVisibility(View.INVISIBLE);
		}
		// The bank_default drawable shows while the logo URL loads, and the logo crossfades in
		// when it arrives.
		Glide.with(context).load(model.getLogo_url())
				.fitCenter()
				.placeholder(R.drawable.bank_default).crossFade()
				.into(holder.iv_bank_icon);
		return view;
	}

	public List<BankCard> getWorkOrderList() {
		return BankCardList;
	}

	public void setShowlable(Boolean showlable) {
		this.showlable = showlable;
	}

	public void setWorkOrderList(List<BankCard> bankCardList) {
		this.BankCardList = bankCardList;
	}
}
