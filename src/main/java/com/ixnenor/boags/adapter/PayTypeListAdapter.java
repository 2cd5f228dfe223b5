/*
 * Shows payment types as card-style rows that reuse the bank-card row layout: name, tail number,
 * logo and a checkbox read from a selection map. The map is static, so every instance reads and
 * writes one shared map, and each constructor call replaces it with a fresh one sized to its own
 * list. Row 0 becomes a balance row when its name contains a fixed marker. isEnableBanlance then
 * sets its name colour and, through isEnabled, whether row 0 can be clicked. setBankList swaps the
 * list and adds missing map keys but leaves redrawing to the caller.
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
import com.ixnenor.boags.bean.PayType;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

@SuppressLint("DefaultLocale")
public class PayTypeListAdapter extends BaseAdapter {
    private final Context         context;
    private List<PayType>       bankList;

    /**
     * Public and shared by all instances, so outside code can set checkbox states that getView
     * then shows. Keys are row positions.
     */
    public static  HashMap<Integer, Boolean>   isSelected;      //记录每项的选中状态
    private Boolean isShowName = false;
    /**
     * Unboxed in getView and isEnabled, so it must stay non-null. getIsEnableBanlance exposes the
     * current value.
     */
    private Boolean isEnableBanlance = true;

    public PayTypeListAdapter(Context context, List<PayType> bankList) {
        this.context = context;
        this.bankList = bankList;
        // init needs a non-null list. Running it also wipes any selections another instance stored
        // in the shared map.
        init();
    }

    public List<PayType> getBankList() {
        return this.bankList;
    }

    @Override
    public int getCount() {
        return this.bankList == null ? 0 : this.bankList.size();
    }

    public Boolean getIsEnableBanlance() {
        return this.isEnableBanlance;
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
        // A new holder is built and every view is looked up on each call, whether or not the row
        // is reused.
        PayTypeListAdapter$PayMode holder = new PayTypeListAdapter$PayMode(this);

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

        PayType card = this.bankList.get(position);

        String bankName = card.getCard_name();

        // Both conditions are needed: a marked name at any other position is drawn as an ordinary
        // card. A null card name throws here.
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
            Glide.with(context).load(card.getCard_logo()).fitCenter().placeholder(R.drawable.card_bg).crossFade()
            .into(holder.iv_bank_icon);
        }

        holder.tv_bank_name.setText(bankName);
        holder.tv_tail_number.setText(card.getTailNumber());

        // Unboxing throws if no entry exists for this position.
        holder.cb_select.setChecked(isSelected.get(position));
        return convertView;
    }

    /**
     * Rebuilds the shared map with one false entry per row, so selections are lost for every
     * instance, not just this one.
     */
    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        for(int i = 0; i < this.bankList.size(); i++) {
            isSelected.put(i, false);
        }
    }
    /**
     * The conditional binds after the &&, so position 0 is disabled whenever the balance is off,
     * even if row 0 is not the balance row.
     */
    @Override
    public boolean isEnabled(int position) {
        // 判断是喜付钱包，并且余额是否足够,足够则可用
        return position == 0 && !this.isEnableBanlance ? false : super.isEnabled(position);
    }

    /**
     * The view is not refreshed here; existing selection states are kept and new rows start unchecked.
     */
    public void setBankList(List<PayType> bankList) {
        this.bankList = bankList;
        // A null list skips the key loop and leaves the map untouched, and keys beyond the new
        // size are kept. For example, a map with 3 keys and a list of 5 gains keys 3 and 4 as
        // false.
        if (bankList != null) {
            for (int i = 0; i < bankList.size(); i++) {
                if (!isSelected.containsKey(i)) {
                    isSelected.put(i, false);
                }
            }
        }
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
