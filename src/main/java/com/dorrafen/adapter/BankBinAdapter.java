/*
 * Binds each supported-bank entry to a debit-card list row. getView inflates the row once, caches
 * its four views in a BankBinHolder kept as the view tag, and on every call refills icon, bank
 * name and both limit lines from the item at that position. Rows are recycled, so every field is
 * either filled or hidden on each bind, which keeps a previous bank's data from showing.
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

import java.util.List;

public class BankBinAdapter extends SuperArrayAdapter<BindCardBin> {

    public BankBinAdapter(Context context, List<BindCardBin> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BindCardBin bin = getItem(position);
        BankBinHolder holder = null;
        // A null view means there is no recycled row, so the layout is inflated unattached and its
        // view lookups are cached in the tag for later binds.
        if(view == null) {
            view = inflate(R.layout.sp_pmt_supported_bank_debitcard_item, parent, false);
            holder = new BankBinHolder();
            holder.icon = (WebImageView)view.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_icon_iv);
            holder.bankName = (TextView)view.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_bankname_tv);
            holder.dailyLimit = (TextView)view.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_daylimit_tv);
            holder.singleLimit = (TextView)view.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_perlimit_tv);
            view.setTag(holder);
        } else {
            holder = (BankBinHolder)view.getTag();
        }

        // With no small-icon URL, the bundled default bank drawable is shown instead.
        if(!TextUtils.isEmpty(bin.getSmallIcon())) {
            holder.icon.setUrl(bin.getSmallIcon());
        } else {
            holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_defaultbank));
        }

        holder.bankName.setText(bin.getBankName());

        // An empty or null limit hides the line. Otherwise the string must parse as a double, and
        // a non-numeric value makes parseDouble throw NumberFormatException.
        if(TextUtils.isEmpty(bin.getDailyAmount())) {
            holder.dailyLimit.setVisibility(View.GONE);
        } else {
            final String amount = PaymentUtil.formatAmount(Double.parseDouble(bin.getDailyAmount()));
            holder.dailyLimit.setText(String.format("日限 :  %s", amount));
            holder.dailyLimit.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(bin.getSingleAmount())) {
            holder.singleLimit.setVisibility(View.GONE);
        } else {
            // The per-transaction limit follows the same empty-or-parse rule as the daily one.
            final String amount = PaymentUtil.formatAmount(Double.parseDouble(bin.getSingleAmount()));
            holder.singleLimit.setText(String.format("笔限 : %s", amount));
            holder.singleLimit.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
