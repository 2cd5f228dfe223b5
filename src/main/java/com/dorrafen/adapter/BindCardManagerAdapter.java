/*
 * Binds the list for managing bound cards. Each card is marked available or unavailable, and the
 * default tag is highlighted on the card whose pact number matches the one the adapter holds. The
 * constructor resolves two text colors and measures one unattached row, so getItemHeight can
 * report a row height before any row is shown. setPactNo changes the matched card and redraws.
 * Availability comes from PaymentUtil.isCardAvailable and decides the text colors and which tag is
 * visible.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ViewMeasureUtils;

import java.util.List;

public class BindCardManagerAdapter extends SuperArrayAdapter<BindCard> {

    /**
     * Text color for the name and number of available cards; labelTextColor is used for
     * unavailable ones.
     */
    private int selectedTextColor;
    private int labelTextColor;
    /**
     * Pact number of the card whose default tag is highlighted; null matches no card.
     */
    private String pactNo;
    private int itemHeight;

    public BindCardManagerAdapter(Context context, List<BindCard> list) {
        this(context, null, list);
    }

    public BindCardManagerAdapter(Context context, String selectedPactNo, List<BindCard> list) {
        super(context, list);
        this.pactNo = selectedPactNo;
        selectedTextColor = getColor(R.color.sp_textColor);
        labelTextColor = getColor(R.color.sp_textColorLabel);

        // Inflated with no parent and measured only to read its height; this view is never shown.
        View view = inflate(R.layout.sp_bindcard_manager_item, null);
        ViewMeasureUtils.measure(view);
        itemHeight = view.getMeasuredHeight();
    }

    private boolean isPactSelected(BindCard bindCard) {
        // A null pactNo never matches, even a card whose own pact number is null.
        return pactNo != null && pactNo.equals(bindCard.getPactNo());
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setPactNo(String pactNo) {
        this.pactNo = pactNo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, so any recycled view can serve any position.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BindCard bindCard = getItem(position);
        BindCardManagerHolder holder = null;
        if (view == null) {
            view = inflate(R.layout.sp_bindcard_manager_item, parent, false);
            holder = new BindCardManagerHolder();
            holder.icon = (WebImageView) view.findViewById(R.id.sp_bindcard_manager_item_iv);
            holder.bankName = (TextView) view.findViewById(R.id.sp_bindcard_manager_item_bankname_tv);
            holder.cardType = (TextView) view.findViewById(R.id.sp_bindcard_manager_item_cardtype_tv);
            holder.defaultTag = (TextView) view.findViewById(R.id.sp_bindcard_manager_item_default_tv);
            holder.unavailableTag = (TextView) view.findViewById(R.id.sp_bindcard_manager_item_unavailable_tv);
            holder.cardNo = (TextView) view.findViewById(R.id.sp_bindcard_manager_item_cardno_tv);
            holder.divider = view.findViewById(R.id.sp_bindcard_manager_item_line_view);
            view.setTag(holder);
        } else {
            holder = (BindCardManagerHolder) view.getTag();
        }

        boolean available = PaymentUtil.isCardAvailable(bindCard);

        // Only a URL icon is loaded; any other value, including a numeric resource id, shows the
        // default bank drawable.
        if (AmountFormatter.isUrl(bindCard.getSmallIcon())) {
            holder.icon.setUrl(bindCard.getSmallIcon(), true);
        } else {
            holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_defaultbank));
        }

        holder.bankName.setText(bindCard.getBankName());
        if (available) {
            holder.bankName.setTextColor(selectedTextColor);
        } else {
            holder.bankName.setTextColor(labelTextColor);
        }

        // Exactly one of the two tags is visible, and INVISIBLE keeps the hidden tag's space so
        // every row has the same layout.
        holder.defaultTag.setVisibility(available ? View.VISIBLE : View.INVISIBLE);
        holder.unavailableTag.setVisibility(available ? View.INVISIBLE : View.VISIBLE);

        final boolean pactSelected = isPactSelected(bindCard);
        // The tag is highlighted only for the matching card and only when that card is available.
        // A matching but unavailable card shows the unavailable tag instead.
        holder.defaultTag.setSelected(pactSelected && available);

        holder.cardType.setText(PaymentUtil.translateCardType(bindCard.getCardType()));

        holder.cardNo.setText(bindCard.getCardNo());
        if (available) {
            holder.cardNo.setTextColor(selectedTextColor);
        } else {
            holder.cardNo.setTextColor(labelTextColor);
        }

        return view;
    }
}
