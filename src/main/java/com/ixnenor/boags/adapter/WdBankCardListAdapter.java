/*
 * Lists bank cards with logo, name and tail number, and marks the selected card with a flag image.
 * The selected card is any card whose tail number equals mSelBankTaiNum, which is fixed at
 * construction. showlable decides which of two text views carries the tail number. Each getView
 * call inflates a fresh row, so every bind applies the current flag and showlable state from
 * scratch.
 */
package com.ixnenor.boags.adapter;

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

/**
 * 选择银行卡
 *
 */
public class WdBankCardListAdapter extends BaseAdapter {

    private List<BankCard> BankCardList;
    private final Context context;
    private String mSelBankTaiNum;
    private Boolean showlable;

    public WdBankCardListAdapter(final Context c, final List<BankCard> list, String selBankTaiNum) {
        showlable = false;
        // A null selection falls back to the first card's tail number. In that case the list must
        // hold at least one card, or list.get(0) throws.
        mSelBankTaiNum = selBankTaiNum == null ? list.get(0).getTailNumber() : selBankTaiNum;
        this.context = c;
        this.BankCardList = list;
    }


    public int getCount() {
        return BankCardList == null ? 0 : BankCardList.size();
    }


    public Object getItem(final int position) {
        return null;
    }


    public long getItemId(final int position) {
        return 0;
    }


    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final WdBankCardListAdapterBankCardHolder holder = new WdBankCardListAdapterBankCardHolder(this);
        final LayoutInflater factory = LayoutInflater.from(context);
        final View dialogView = factory.inflate(R.layout.list_item_wd_bank, null);

        holder.iv_bank_icon = (ImageView) dialogView.findViewById(R.id.iv_bank_icon);
        holder.tv_bank_name = (TextView) dialogView.findViewById(R.id.tv_bank_name);
        holder.tv_tail_number = (TextView) dialogView.findViewById(R.id.tv_tail_number);
        holder.img_default_flag = (ImageView) dialogView.findViewById(R.id.img_default_flag);
        holder.tv_tail_number_lable = (TextView) dialogView.findViewById(R.id.tv_tail_number_1);
        dialogView.setTag(holder);
        final BankCard card = BankCardList.get(position);
        holder.tv_bank_name.setText(card.getBankName());
        holder.tv_tail_number.setText(card.getTailNumber());
        // When showlable is true, the tail number goes to tv_tail_number and the label view keeps
        // its layout text. When false, tv_tail_number is hidden and the label view shows the
        // number instead. A null showlable throws on unboxing.
        if (showlable) {
            holder.tv_tail_number.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tail_number.setVisibility(View.GONE);
            holder.tv_tail_number_lable.setText(card.getTailNumber());
        }
        // Matching is by tail number, so two cards with the same tail number are both flagged. The
        // card's tail number must be non-null. INVISIBLE keeps the flag's space, unlike GONE.
        if (BankCardList.get(position).getTailNumber().equals(mSelBankTaiNum)) {
            holder.img_default_flag.setVisibility(View.VISIBLE);
        } else {
            holder.img_default_flag.setVisibility(View.INVISIBLE);
        }
        Glide.with(context)
                .load(card.getLogo_url())
                .fitCenter()
                .placeholder(R.drawable.house) //加载中图片
                .crossFade()
                .into(holder.iv_bank_icon);
        return dialogView;
    }

    /**
     * Only rows built after this call follow the new value, since the setter triggers no redraw
     * itself.
     */
    public void setShowlable(Boolean showlable) {
        this.showlable = showlable;
    }
}
