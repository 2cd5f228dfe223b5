/*
 * Lists the individual trades of a combined payment; each row shows the goods name, the pay amount
 * with the ￥ sign, a status line and the payee. The status reads as paid, in the notice colour,
 * when the fast-pay status is CONFIRM_PAY, FINISHED or CLOSED. Any other value, including null,
 * reads as in progress in the progress colour. Rows are reused through a TradeInfoViewHolder kept
 * as the view tag.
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

/**
 * 交易信息适配器
 *
 */
public class TradeInfoAdapter2 extends SuperArrayAdapter {

    private      List<SingleTradeInfo> trades;
    private final Context              context;

    public TradeInfoAdapter2(Context context, List trades) {
        super(context, trades);
        this.context = context;
        this.trades = trades;
    }

    public SingleTradeInfo getTrade(int position) {
        return trades.get(position);
    }

    @Override
    public int getCount() {
        return trades.size();
    }

    @Override
    public Object getItem(int position) {
        return getTrade(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeInfoViewHolder holder = null;
        if (convertView == null) {
            holder = new TradeInfoViewHolder();

            convertView = inflate(R.layout.sp_spmt_combinedpay_finish_item, null);
            holder.statusText = (TextView) convertView.findViewById(R.id.sp_spmt_tradeinfo_finish_status_tv);
            holder.amountText = (TextView) convertView.findViewById(R.id.sp_spmt_tradeinfo_finish_orderamount_tv);
            holder.nameText = (TextView) convertView.findViewById(R.id.sp_spmt_tradeinfo_finish_tradename);
            holder.beneficiaryText = (TextView) convertView.findViewById(R.id.sp_spmt_tradeinfo_finish_beneficiary);

            convertView.setTag(holder);
        } else {
            holder = (TradeInfoViewHolder) convertView.getTag();
        }

        SingleTradeInfo item = getTrade(position);

        holder.nameText.setText(item.getGoodsName());
        // Example: if AmountFormatter returns "12.50" for the pay amount, the row shows "￥12.50".
        holder.amountText.setText("￥" + AmountFormatter.formatAmount(item.getPayAmount()));
        // Constants are compared first, so a null status falls to the in-progress branch without
        // throwing; each branch sets both colour and text so a recycled row keeps nothing from the
        // other state.
        if ("CONFIRM_PAY".equals(item.getFastPayStatus()) || "FINISHED".equals(item.getFastPayStatus()) || "CLOSED".equals(item.getFastPayStatus())) {
            holder.statusText.setTextColor(getColor(R.color.sp_textColorNotice));
            holder.statusText.setText(ResourceHelper.getString(context, R.string.sp_pmt_paysuccess));
        } else {
            holder.statusText.setTextColor(getColor(R.color.sp_pmt_payproccess));
            holder.statusText.setText(ResourceHelper.getString(context, R.string.sp_pmt_payprogress));
        }
        // The beneficiary string resource is a format pattern, and the seller's real name fills
        // its placeholder.
        holder.beneficiaryText.setText(String.format(ResourceHelper.getString(context, R.string.sp_pmt_paybeneficiary), item.getSellerRealName()));

        return convertView;
    }
}
