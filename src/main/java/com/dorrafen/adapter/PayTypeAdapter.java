/*
 * Lists payment methods, choosing each row's icon from its label text and marking one row as
 * selected. setSelectedIndex stores the chosen position and redraws. getView then sets the label's
 * selected state to true only on that row, so the layout can style it differently. The union-pay
 * WAP label gets the same icon and displayed text as plain union pay.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.spmt.PayTypeItem;

import java.util.List;

/**
 * 支付方式适配器
 *
 */
public class PayTypeAdapter extends SuperArrayAdapter<PayTypeItem> {

    /**
     * Defaults to 0, so the first payment method shows as selected until setSelectedIndex is
     * called.
     */
    private int selectedIndex = 0;

    public PayTypeAdapter(Context context, List<PayTypeItem> items) {
        super(context, items);
    }

    public void setSelectedIndex(int pos) {
        selectedIndex = pos;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayTypeItem item = getItem(position);

        PayTypeViewHolder holder = null;
        if (convertView == null) {
            convertView = inflate(R.layout.sp_spmt_paytype_item, parent, false);

            holder = new PayTypeViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.sp_spmt_paytype_icon_iv);
            holder.labelText = (TextView) convertView.findViewById(R.id.sp_spmt_paytype_tv);

            convertView.setTag(holder);
        } else {
            holder = (PayTypeViewHolder) convertView.getTag();
        }
        // The label must not be null, since a switch on a null String throws NullPointerException;
        // a label that matches no case leaves the icon unchanged.
        switch (item.getLabel()) {
            case "银行卡支付":
                holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_cardpay));
                break;
            case "银联支付":
                holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_unionpay));
                break;
            case "微信支付":
                holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_wechatpay));
                break;
            case "银联wap支付":
                holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_unionpay));
                break;
            case "线下支付":
                holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_xianxiapay));
                break;
        }

        // Example: the label "银联wap支付" is displayed as "银联支付", so both union-pay entries read the
        // same.
        if (item.getLabel().equals("银联wap支付")) {
            holder.labelText.setText("银联支付");
        } else {
            holder.labelText.setText(item.getLabel());
        }
        // The selected state is set on every bind, so a recycled row drops the highlight of the
        // row it showed before.
        holder.labelText.setSelected(position == selectedIndex);

        return convertView;
    }
}
