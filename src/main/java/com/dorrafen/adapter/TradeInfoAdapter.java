/*
 * Lists the single trades of a combined payment; each row shows goods name, amount, merchant order
 * number and seller name. getCount, getItem and getView all read the list kept from the
 * constructor, so rows follow that list.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.utils.AmountFormatter;

import java.util.List;

public class TradeInfoAdapter extends SuperArrayAdapter {

    /**
     * The same list instance given to the base adapter. Because the input is raw-typed, it must
     * hold SingleTradeInfo items, or reading a row throws ClassCastException.
     */
    private List<SingleTradeInfo> trades;

    public TradeInfoAdapter(Context context, List datas) {
        super(context, datas);
        trades = datas;
    }

    public SingleTradeInfo getTradeInfo(int index) {
        return trades.get(index);
    }

    @Override
    public int getCount() {
        return trades.size();
    }

    @Override
    public Object getItem(int i) {
        return getTradeInfo(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TradeInfoHolder holder = null;
        if (null == view) {
            holder = new TradeInfoHolder();
            // Inflated without a parent; the view lookups are cached in the tag for recycled rows.
            view = inflate(R.layout.sp_spmt_tradeinfo_combinedpay_item, null);
            holder.tradeName = (TextView) view.findViewById(R.id.sp_spmt_tradeinfo_combinedPay_tradename);
            holder.orderAmount = (TextView) view.findViewById(R.id.sp_spmt_tradeinfo_activity_orderamount_tv);
            holder.productName = (TextView) view.findViewById(R.id.sp_spmt_tradeinfo_combinedPay_productname_tv);
            holder.sellerName = (TextView) view.findViewById(R.id.sp_spmt_tradeinfo_combinedPay_sellername_tv);
            view.setTag(holder);
        } else {
            holder = (TradeInfoHolder) view.getTag();
        }

        SingleTradeInfo info = getTradeInfo(i);
        holder.tradeName.setText(info.getGoodsName());
        holder.orderAmount.setText("￥"+AmountFormatter.formatAmount(info.getPayAmount()));

        // The productName view shows the merchant order number, not a product name.
        holder.productName.setText(info.getMerchOrderNo());
        holder.sellerName.setText(info.getSellerRealName());

        return view;
    }
}
