/*
 * Binds bank rows the same way as the plain bank list, except that a limit whose text is exactly
 * ".00" counts as missing and its line is hidden. getView reads items through getItem from the
 * base adapter's list, and the constructor also copies the incoming list into banks. Every field
 * is filled or hidden on each bind because rows are recycled.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.utils.PaymentUtil;

import java.util.ArrayList;
import java.util.List;

public class BankLimitAdapter extends SuperArrayAdapter<BindCardBin> {

    /**
     * Snapshot of the list passed to the constructor; later changes to the adapter's data do not
     * reach it.
     */
    private List<BindCardBin> banks;

    public BankLimitAdapter(Context context, List<BindCardBin> datas) {
        super(context, datas);
        banks = new ArrayList<>();
        banks.addAll(datas);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BindCardBin bin = getItem(position);
        BankLimitHolder holder = null;
        if (view == null) {
            view = inflate(R.layout.sp_pmt_supported_bank_debitcard_item, parent, false);
            holder = new BankLimitHolder();
            holder.icon = (WebImageView) view.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_icon_iv);
            holder.bankName = (TextView) view.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_bankname_tv);
            holder.dailyLimit = (TextView) view.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_daylimit_tv);
            holder.singleLimit = (TextView) view.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_perlimit_tv);
            view.setTag(holder);
        } else {
            holder = (BankLimitHolder) view.getTag();
        }

        if (!TextUtils.isEmpty(bin.getSmallIcon())) {
            holder.icon.setUrl(bin.getSmallIcon());
        } else {
            holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_defaultbank));
        }

        holder.bankName.setText(bin.getBankName());

        // The line is hidden only for an empty value or the exact text ".00". Other zero forms
        // such as "0.00" or "0" are still parsed and shown.
        if (TextUtils.isEmpty(bin.getDailyAmount()) || ".00".equals(bin.getDailyAmount())) {
            holder.dailyLimit.setVisibility(View.GONE);
        } else {
            final String amount = PaymentUtil.formatAmount(Double.parseDouble(bin.getDailyAmount()));
            holder.dailyLimit.setText(String.format("日限 :  %s", amount));
            holder.dailyLimit.setVisibility(View.VISIBLE);
        }

        // Same hiding rule for the per-transaction limit, so either line can be absent on its own.
        if (TextUtils.isEmpty(bin.getSingleAmount()) || ".00".equals(bin.getSingleAmount())) {
            holder.singleLimit.setVisibility(View.GONE);
        } else {
            final String amount = PaymentUtil.formatAmount(Double.parseDouble(bin.getSingleAmount()));
            holder.singleLimit.setText(String.format("笔限 : %s", amount));
            holder.singleLimit.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
