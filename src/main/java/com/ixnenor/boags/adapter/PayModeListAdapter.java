/*
 * Shows bank cards in a list. Each row has a bank name, tail number, logo and a checkbox whose
 * state comes from the isSelected map keyed by position. Row 0 is treated specially when its bank
 * name contains a fixed marker: it is labelled as a balance, shows a bundled icon, and its name
 * colour follows isEnableBanlance, which isEnabled also reads. The card list is the caller's own,
 * held by reference. init sizes the selection map at construction, and setBankList swaps the list
 * without rebuilding the map or redrawing.
 */
package com.ixnenor.boags.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.BankCard;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

@SuppressLint("DefaultLocale")
public class PayModeListAdapter extends BaseAdapter {
    private final Context         context;
    private List<BankCard>       bankList;

    /**
     * Each adapter keeps its own map, which its constructor fills through init().
     */
    public HashMap<Integer, Boolean> isSelected;      //记录每项的选中状态
    /**
     * Off by default, which hides the holder name. A change takes effect on the next getView.
     */
    private Boolean isShowName = false;
    /**
     * Read by both getView and isEnabled and unboxed there, so it must not be set to null.
     */
    private Boolean isEnableBanlance = true;

    /**
     * The list must be non-null here because init reads its size at once.
     */
    public PayModeListAdapter(Context context, List<BankCard> bankList) {
        this.context = context;
        this.bankList = bankList;
        init();
    }

    public List<BankCard> getBankList() {
        return this.bankList;
    }

    @Override
    public int getCount() {
        return this.bankList == null ? 0 : this.bankList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.bankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is made and all six views are looked up on every call, even for a
        // recycled row, and the holder is tagged on the view again.
        PayModeListAdapter$PayMode holder = new PayModeListAdapter$PayMode(this);

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.listview_bank_card_item, null);
        }

        holder.tv_bank_name = ((TextView) convertView.findViewById(R.id.tv_bank_name));
        holder.tv_tail = ((TextView) convertView.findViewById(R.id.tv_tail));
        holder.tv_tail_number = ((TextView) convertView.findViewById(R.id.tv_tail_number));
        holder.tv_name = ((TextView) convertView.findViewById(R.id.tv_name));
        holder.iv_bank_icon = ((ImageView) convertView.findViewById(R.id.iv_bank_icon));
        holder.cb_select = ((CheckBox) convertView.findViewById(R.id.cb_select));
        convertView.setTag(holder);

        BankCard card = this.bankList.get(position);

        String bankName = card.getBankName();

        // The balance branch needs both position 0 and the marker in the name; a marked card at
        // any other position is drawn as an ordinary card. A null bank name throws here.
        if (position == 0 && bankName.contains("喜付钱包")) {
            holder.tv_tail.setText("余额：");
            if (isEnableBanlance)
                holder.tv_bank_name.setTextColor(Color.BLACK);
            else {
                holder.tv_bank_name.setTextColor(Color.parseColor("#c3c4c2"));
            }
            Glide.with(context).load(R.drawable.icon_balance).fitCenter().placeholder(R.drawable.card_bg)
                    .crossFade().into(holder.iv_bank_icon);

        } else {
            holder.tv_tail.setText("尾号 :");
            // 显示图片
            Glide.with(context).load(card.getLogo_url()).fitCenter().placeholder(R.drawable.card_bg).crossFade()
                    .into(holder.iv_bank_icon);
        }

        if(isShowName) {
            holder.tv_name.setText(card.getName());
        } else {
            // With names off, GONE removes the view from the layout instead of leaving an empty
            // line.
            holder.tv_name.setVisibility(View.GONE);
        }

        holder.tv_bank_name.setText(bankName);
        holder.tv_tail_number.setText(card.getTailNumber());

        // A position with no key in the map, for example a row added after init, shows unchecked.
        holder.cb_select.setChecked(Boolean.TRUE.equals(isSelected.get(position)));
        return convertView;
    }

    /**
     * Builds a fresh map with one false entry per current row, dropping any earlier selections.
     * The map is not resized when the list changes later.
     */
    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        for(int i = 0; i < this.bankList.size(); i++) {
            isSelected.put(i, false);
        }
    }
    /**
     * The conditional binds after the &&, so only position 0 with the balance disabled is forced
     * off, whether or not row 0 is the balance row. Every other case defers to BaseAdapter.
     */
    @Override
    public boolean isEnabled(int position) {
        // 判断是喜付钱包，并且余额是否足够,足够则可用
        return position == 0 && !this.isEnableBanlance ? false : super.isEnabled(position);
    }

    public void setBankList(List<BankCard> bankList) {
        // Replaces the list only. The caller must call notifyDataSetChanged, and the selection map
        // keeps the old row count.
        this.bankList = bankList;
    }

    public void setIsEnableBanlance(Boolean isEnableBanlance) {
        this.isEnableBanlance = isEnableBanlance;
    }

    public void setIsShowName(Boolean isShowName) {
        this.isShowName = isShowName;
    }

    public void setSelect(int position) {
        final int count = this.getCount();
    }
}
