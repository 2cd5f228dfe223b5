/*
 * Lists the trades of a combined payment on its finish screen; each row shows goods name, amount,
 * a failure status and the payee. The constructor keeps the passed list as tradeInfos, and
 * getCount, getItem and getView all read from it, so row count and content follow that list. Every
 * row gets the pay-failed text and color; no other status is set here.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.ResourceHelper;

import java.util.List;

public class TradeFinishAdapter extends SuperArrayAdapter {

    private List<SingleTradeInfo> tradeInfos;
    private final Context context;

    /**
     * Raw List type: its elements are expected to be SingleTradeInfo, and any other type fails
     * with ClassCastException when a row is read.
     */
    public TradeFinishAdapter(Context context, List datas) {
        super(context, datas);
        this.context = context;
        tradeInfos = datas;
    }

    public SingleTradeInfo getTradeInfo(int index) {
        return tradeInfos.get(index);
    }

    @Override
    public int getCount() {
        return tradeInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return getTradeInfo(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TradeFinishHolder holder = null;
        if (null == view) {
            holder = new TradeFinishHolder();
            // Inflated with no parent, so the view is not attached to the list when created.
            view = inflate(R.layout.sp_spmt_combinedpay_finish_item, null);
            holder.status = (TextView) view.findViewById(R.id.sp_spmt_tradeinfo_finish_status_tv);
            holder.orderAmount = (TextView) view.findViewById(R.id.sp_spmt_tradeinfo_finish_orderamount_tv);
            holder.tradeName = (TextView) view.findViewById(R.id.sp_spmt_tradeinfo_finish_tradename);
            holder.beneficiary = (TextView) view.findViewById(R.id.sp_spmt_tradeinfo_finish_beneficiary);
            view.setTag(holder);
        } else {
            holder = (TradeFinishHolder) view.getTag();
        }

        SingleTradeInfo info = getTradeInfo(i);
        holder.tradeName.setText(info.getGoodsName());
        // The amount from AmountFormatter.formatAmount is prefixed with the full-width yuan sign.
        holder.orderAmount.setText("￥" + AmountFormatter.formatAmount(info.getPayAmount()));

        holder.status.setTextColor(getColor(R.color.sp_withdraw_fail));
        holder.status.setText(ResourceHelper.getString(context, R.string.sp_pmt_payfail));
        // The payee's real name fills the placeholder of the localized beneficiary string.
        holder.beneficiary.setText(String.format(ResourceHelper.getString(context, R.string.sp_pmt_paybeneficiary), info.getSellerRealName()));

        return view;
    }
}
