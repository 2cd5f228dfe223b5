/*
 * Lists BankCard entries for borrowing with the same row layout idea as BankCardListAdapter, plus
 * text for card number, verify type, maintaining bank and bank type. Row 0 is always flagged as
 * the default. When row 0's bank name contains one fixed literal, it is shown as a balance row
 * with a bundled icon instead of the remote logo. A null list yields zero rows. setShowlable
 * controls where the tail number appears.
 */
package com.ixnenor.boags.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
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

public class BorrowBankCardListAdapter extends BaseAdapter {
	private final Context context;
	private List<BankCard> BankCardList;

	ProgressDialog dialog = null;
	private Boolean showlable = false;

	public BorrowBankCardListAdapter(Context context,
			List<BankCard> WorkOrderList) {
		this.context = context;
		this.BankCardList = WorkOrderList;
	}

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
		// Every call inflates a new row and ignores the view passed in, so colours and texts set
		// for one row never carry over to another.
		BorrowBankCardHolder holder = new BorrowBankCardHolder(this);
		view = LayoutInflater.from(context).inflate(
				R.layout.item_card_list_layout_new, null);
		holder.iv_bank_icon = (ImageView) view.findViewById(R.id.iv_bank_icon);
		holder.tv_bank_name = (TextView) view.findViewById(R.id.tv_bank_name);
		holder.tv_tail_number = (TextView) view
				.findViewById(R.id.tv_tail_number);
		holder.tv_default_flag = (TextView) view
				.findViewById(R.id.tv_default_flag);
		holder.tv_card_no = (TextView) view.findViewById(R.id.tv_card_no);
		holder.tv_tail_number_lable = (TextView) view
				.findViewById(R.id.tv_tail_number_lable);
		
		holder.tv_ver_type = (TextView) view
				.findViewById(R.id.tv_ver_type);
		holder.tv_maintain_bank = (TextView) view
				.findViewById(R.id.tv_maintain_bank);
		holder.tv_banktype = (TextView) view
				.findViewById(R.id.tv_banktype);
		view.setTag(holder);
		BankCard model = BankCardList.get(i);
		holder.tv_bank_name.setText(model.getBankName());
		holder.tv_tail_number.setText(model.getTailNumber());
		holder.tv_card_no.setText(model.getCardNumber());
		// Concatenating with "" passes a CharSequence to setText whatever the getter returns. A
		// null value shows up as the text "null".
		holder.tv_ver_type.setText(model.getVerifyType()+"");
		holder.tv_maintain_bank.setText(model.getMaintain_bank()+"");
		holder.tv_banktype.setText(model.getBankType()+"");
		
		// getBankName must not return null here, because contains is called on its result.
		String bankName = model.getBankName();
		// For the balance row, the label gets a fixed prefix text. With showlable false, the block
		// below then overwrites that label with the tail number, so the prefix stays only when
		// showlable is true.
		if (i == 0 && bankName.contains("喜付钱包")) {
			holder.tv_tail_number_lable.setText("余额：");

			holder.tv_bank_name.setTextColor(Color.BLACK);
			Glide.with(context)
			.load(R.drawable.borrow_balance_bank)
			.fitCenter()
			.placeholder(R.drawable.bank_default)
			.crossFade().into(holder.iv_bank_icon);
		} else {
			Glide.with(context).load(model.getLogo_url()).fitCenter()
					.placeholder(R.drawable.bank_default).crossFade()
					.into(holder.iv_bank_icon);
		}

		// When showlable is true, tv_tail_number shows the tail number. When it is false, that
		// view is removed from the layout and the tail number goes into the label view instead.
		if (showlable) {
			holder.tv_tail_number.setVisibility(View.VISIBLE);
		} else {
			holder.tv_tail_number.setVisibility(View.GONE);
			holder.tv_tail_number_lable.setText(model.getTailNumber());
		}

		// INVISIBLE keeps the flag's space on rows after the first, while GONE would collapse it.
		if (i == 0) {
			holder.tv_default_flag.setVisibility(View.VISIBLE);
		} else {
			holder.tv_default_flag.setVisibility(View.INVISIBLE);
		}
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
