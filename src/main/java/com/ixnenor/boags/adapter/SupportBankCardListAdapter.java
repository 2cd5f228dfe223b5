/*
 * Lists bank cards as rows of logo and bank name. getView inflates a new row every time without
 * reading convertView, and stores a holder as the row's tag. Each logo loads asynchronously
 * through Glide, with a placeholder shown meanwhile. A null list counts as zero rows.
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
public class SupportBankCardListAdapter extends BaseAdapter {

    private List<BankCard> BankCardList;
    private final Context context;

    public SupportBankCardListAdapter(final Context c, final List<BankCard> list) {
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
        final SupportBankCardListAdapterBankCardHolder holder = new SupportBankCardListAdapterBankCardHolder(this);
        final LayoutInflater factory = LayoutInflater.from(context);
        final View dialogView = factory.inflate(R.layout.list_item_bank_card, null);

        holder.iv_bank_icon = (ImageView) dialogView.findViewById(R.id.iv_bank_icon);
        holder.tv_bank_name = (TextView) dialogView.findViewById(R.id.tv_bank_name);
        dialogView.setTag(holder);
        // The position must lie within the list. getCount bounds it, so the list view asks only
        // for positions below the list size.
        final BankCard card = BankCardList.get(position);
        holder.tv_bank_name.setText(card.getBankName());
        Glide.with(context)
                .load(card.getLogo_url())
                .fitCenter()
                .placeholder(R.drawable.house) //加载中图片
                .crossFade()
                .into(holder.iv_bank_icon);
        return dialogView;
    }
}
