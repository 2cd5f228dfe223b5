/*
 * Binds a card-choice list in which one row's card-number tail is marked selected and the last row
 * hides its divider. Rows read their card from the copy taken in the constructor, while getCount,
 * and so the last-row test, come from the base adapter's list. setSelectedIndex stores the chosen
 * index and redraws.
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

import java.util.ArrayList;
import java.util.List;

public class ChooseCardAdapter extends SuperArrayAdapter<BindCard> {

    /**
     * Copy of the constructor's list, used by getView instead of getItem.
     */
    private List<BindCard> cards;
    /**
     * Position whose tail view is selected; defaults to the first row.
     */
    private int selectedIndex = 0;

    public ChooseCardAdapter(Context context, List<BindCard> list) {
        super(context, list);
        cards = new ArrayList<>();
        cards.addAll(list);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BindCard card = cards.get(position);
        ChooseCardHolder holder = null;
        if (view == null) {
            view = inflate(R.layout.sp_withdraw_choosecards_item, parent, false);
            holder = new ChooseCardHolder();
            holder.icon = (WebImageView) view.findViewById(R.id.sp_withdraw_choosecards_item_icon_img);
            holder.bankName = (TextView) view.findViewById(R.id.sp_withdraw_choosecards_item_bankname_tv);
            holder.cardType = (TextView) view.findViewById(R.id.sp_withdraw_choosecards_item_cardtype_tv);
            holder.cardNoTail = (TextView) view.findViewById(R.id.sp_withdraw_choosecards_item_bankno_tvx);
            holder.divider = view.findViewById(R.id.sp_withdraw_choosecards_item_line);
            view.setTag(holder);
        } else {
            holder = (ChooseCardHolder) view.getTag();
        }

        // A null or empty icon shows the default drawable; any other value is handed to setUrl.
        if (card.getSmallIcon() == null || TextUtils.isEmpty(card.getSmallIcon())) {
            holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_defaultbank));
        } else {
            holder.icon.setUrl(card.getSmallIcon());
        }

        holder.bankName.setText(card.getBankName());

        holder.cardType.setText(PaymentUtil.translateCardType(card.getCardType()));
        String cardNo = card.getCardNo();
        // Shows the last eight characters, e.g. "6222021234567890" shows "34567890". A number
        // shorter than eight characters makes substring throw.
        holder.cardNoTail.setText(cardNo.substring(cardNo.length() - 8));

        holder.cardNoTail.setSelected(position == selectedIndex);

        // Only the final row hides its divider; every other row sets it back to visible because
        // views are recycled.
        if (position == (getCount() - 1)) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
