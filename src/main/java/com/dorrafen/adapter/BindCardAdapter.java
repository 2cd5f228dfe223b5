/*
 * Renders each bound card as a row with bank icon, bank name, card type and masked number, reusing
 * rows through a BindCardViewHolder stored as the view tag. The constructor inflates and measures
 * one throwaway row, so callers can read a fixed row height through getItemHeight before any row
 * is shown, for example to size a list to its row count. In getView the divider line is hidden on
 * the final row only, and a card with no small-icon URL falls back to the default bank drawable.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ViewMeasureUtils;

import java.util.List;

public class BindCardAdapter extends SuperArrayAdapter<BindCard> {

    /**
     * Height of one measured row, set once in the constructor and never reassigned, so it does not
     * follow rows whose text wraps longer.
     */
    private int itemHeight;

    public BindCardAdapter(Context context, List<BindCard> items) {
        super(context, items);

        // Inflated without a parent only so it can be measured; this view is never added to the
        // list.
        View temp = inflate(R.layout.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item, null);
        ViewMeasureUtils.measureView(temp);
        itemHeight = temp.getMeasuredHeight();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindCard item = getItem(position);

        BindCardViewHolder holder = null;
        if (convertView == null) {
            convertView = inflate(R.layout.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item, parent, false);

            holder = new BindCardViewHolder();
            holder.icon = (WebImageView) convertView.findViewById(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_icom_iv);
            holder.bankNameText = (TextView) convertView.findViewById(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_bankname_tv);
            holder.cardTypeText = (TextView) convertView.findViewById(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_cardtype_tv);
            holder.cardNoText = (TextView) convertView.findViewById(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_cardno_tv);
            holder.line = convertView.findViewById(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_line);

            convertView.setTag(holder);
        } else {
            holder = (BindCardViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled row may still carry the state of
        // the position it showed before.
        if (position == getCount() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getSmallIcon())) {
            holder.icon.setUrl(item.getSmallIcon(),true);
        } else {
            holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_defaultbank));
        }

        holder.bankNameText.setText(item.getBankName());
        holder.cardTypeText.setText(PaymentUtil.translateCardType(item.getCardType()));
        // Example: if getCardTail returns "1234", the row reads "**** 1234".
        String cardNo = "**** " + PaymentUtil.getCardTail(item.getCardNo());
        holder.cardNoText.setText(cardNo);

        return convertView;
    }
}
