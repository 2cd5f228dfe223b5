/*
 * Lists trade result items, each row numbered by position and showing trade number, amount and
 * failure reason. getView reads from the list kept from the constructor, the same list passed to
 * the base adapter, and refills all four fields on every bind.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.WXTradeInfoItem;

import java.util.List;

public class WxTradeItemAdapter extends SuperArrayAdapter<WXTradeInfoItem> {
    /**
     * Same list handed to the base adapter, read directly by getView.
     */
    private List<WXTradeInfoItem> items;

    public WxTradeItemAdapter(Context context, List<WXTradeInfoItem> datas) {
        super(context, datas);
        items = datas;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        WXTradeInfoItem wxTradeInfoItem = items.get(position);
        WxTradeItemHolder holder = null;
        if (view == null) {
            view = inflate(R.layout.sp_pmt_wxitem, parent, false);
            holder = new WxTradeItemHolder();
            holder.serialNo = (TextView) view.findViewById(R.id.sp_wx_item_no);
            holder.tradeNo = (TextView) view.findViewById(R.id.sp_wx_item_tradeno);
            holder.failReason = (TextView) view.findViewById(R.id.sp_wx_item_reason);
            holder.amount = (TextView) view.findViewById(R.id.sp_wx_item_money);
            view.setTag(holder);
        } else {
            holder = (WxTradeItemHolder) view.getTag();
        }

        // Numbering is one-based, e.g. position 0 reads "第1笔".
        holder.serialNo.setText("第" + (position + 1) + "笔");
        // When the amount or failure reason is empty or null the text is cleared, so a recycled
        // row does not show the previous item's value.
        if (!TextUtils.isEmpty(wxTradeInfoItem.getTradeAmount())) {
            holder.amount.setText("￥" + wxTradeInfoItem.getTradeAmount());
        } else {
            holder.amount.setText("");
        }

        // Only null clears the reason; an empty string is set as is, with the same visible result.
        if (wxTradeInfoItem.getFailReason() != null) {
            holder.failReason.setText(wxTradeInfoItem.getFailReason());
        } else {
            holder.failReason.setText("");
        }
        // The trade number is set on every bind; whatever getTradeNo returns, including null, goes
        // to setText.
        holder.tradeNo.setText(wxTradeInfoItem.getTradeNo());

        return view;
    }
}
