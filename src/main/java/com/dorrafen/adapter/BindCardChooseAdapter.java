/*
 * Binds a list of bound cards to choose from, with one row drawn as selected and, when requested,
 * the first row drawn as disabled. setSelectedPosition stores the index and redraws; getView reads
 * that index after possibly moving it off row 0. Disabled styling is one-way, so views that carry
 * it are dropped rather than recycled, and they are detected by the card-code text color. Icons
 * come from a URL or a numeric resource id stored as text, and fall back to the default bank
 * drawable.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.DensityUtils;
import com.dorrafen.superpayment.utils.PaymentUtil;

import java.util.List;

public class BindCardChooseAdapter extends SuperArrayAdapter<BindCard> {
    /**
     * Index of the row marked selected. It starts at 0, and getView moves it to 1 when the first
     * row is disabled.
     */
    private int selectedPosition = 0;
    /**
     * When true, row 0 is greyed, gets the low-balance marker and is made non-clickable.
     */
    private boolean firstItemDisabled;

    public BindCardChooseAdapter(Context context, List<BindCard> list, boolean firstItemDiasbled) {
        super(context, list);
        this.firstItemDisabled = firstItemDiasbled;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BindCard card = getItem(position);
        BindCardChooseHolder holder = null;
        // The tag cast assumes every recycled view came from this adapter and carries a
        // BindCardChooseHolder.
        if (view != null && ((BindCardChooseHolder) view.getTag()).cardCode.getCurrentTextColor() == getColor(R.color.sp_textColorHint)) {
            // A view drawn as the disabled row is not reused; inflate a fresh one instead.
            view = null;
        }
        if (view == null) {
            view = inflate(R.layout.sp_bindcard_choosecard_item, parent, false);
            holder = new BindCardChooseHolder();
            holder.bankName = (TextView) view.findViewById(R.id.sp_bindcard_choosecard_item_bankname_tv);
            holder.cardCode = (TextView) view.findViewById(R.id.sp_bindcard_choosecard_item_cardCode_tv);
            holder.icon = (WebImageView) view.findViewById(R.id.sp_bindcard_choosecard_item_bankicon_iv);
            view.setTag(holder);
        } else {
            holder = (BindCardChooseHolder) view.getTag();
        }

        // The default icon is set first so a recycled row never keeps the previous card's icon
        // while a URL loads.
        holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_defaultbank));
        if (AmountFormatter.isUrl(card.getSmallIcon())) {
            holder.icon.setUrl(card.getSmallIcon(), true);
        } else {
            Drawable drawable = null;
            // A numeric icon value is a local drawable resource id
            if(AmountFormatter.isNumeric(card.getSmallIcon())) {
                drawable = getDrawable(Integer.parseInt(card.getSmallIcon()));
            } else {
                drawable = getDrawable(R.drawable.sp_ic_defaultbank);
            }
            holder.icon.setImageDrawable(drawable);

            // Only the local-icon branch fades row 0; when the icon comes from a URL, the alpha is
            // left unchanged.
            if(firstItemDisabled && position == 0) {
                holder.icon.setAlpha(0.2f);
            }
        }

        holder.bankName.setText(card.getBankName());

        final String fullCardNo = card.getCardNo();
        // When the card has a pact number, only the tail from PaymentUtil.getCardTail is shown;
        // otherwise the full number is shown. Both are wrapped in parentheses, e.g. "(1234)".
        String cardNo = (card.getPactNo() != null) ? PaymentUtil.getCardTail(card.getCardNo()) : fullCardNo;
        holder.cardCode.setText(String.format("(%s)", cardNo));

        // The disabled colors and marker are never cleared, so a view that carries them is not
        // reused for other rows.
        if(firstItemDisabled && position == 0) {
            holder.bankName.setTextColor(getColor(R.color.sp_textColorHint));
            holder.cardCode.setTextColor(getColor(R.color.sp_textColorHint));
            Drawable balanceNotEnough = getDrawable(R.drawable.sp_balance_notenought);
            int iconSize = DensityUtils.dipToPx(view.getContext(), 25.0F);
            balanceNotEnough.setBounds(0 , 0 ,iconSize, iconSize);
            holder.cardCode.setCompoundDrawables(null, null, balanceNotEnough, null);
            holder.cardCode.setClickable(false);

            // A disabled row 0 cannot stay selected, so selection moves to row 1 during binding. A
            // later setSelectedPosition(0) is undone the next time row 0 binds.
            if(selectedPosition == 0) {
                selectedPosition = 1;
            }
        }

        view.setSelected(position == selectedPosition);
        return view;
    }
}
