/*
 * Shows a list of amount options with at most one selected, marked by view selection and a visible
 * icon. selectMoney picks the first option that AmountUtil.compareAmounts rates equal to the given
 * string, then redraws; a null or empty amount clears the selection. setSelectedIndex only stores
 * the index, so callers that use it directly must redraw themselves.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.AmountUtil;

import java.util.List;

public class MoneyOptionAdapter extends SuperArrayAdapter<String> {

    /**
     * -1 means no option is selected; the constructor replaces it with the caller's default.
     */
    private int selectedIndex = -1;

    public MoneyOptionAdapter(Context context, List<String> list, int defaultSelectedIndex) {
        super(context, list);
        selectedIndex = defaultSelectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void selectMoney(String money) {
        if (money == null || money.length() == 0) {
            setSelectedIndex(-1);
            notifyDataSetChanged();
            return;
        }

        // If no option matches, the selection stays as it was and no redraw happens.
        for (int index = 0; index < getCount(); index++) {
            if (AmountUtil.compareAmounts(getItem(index), money) == 0) {
                setSelectedIndex(index);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        String money = getItem(position);
        MoneyOptionHolder holder = null;
        if (view == null) {
            view = inflate(R.layout.sp_settings_nonpmtpwd_moneys_item, parent, false);
            holder = new MoneyOptionHolder();
            holder.moneyText = (TextView) view.findViewById(R.id.sp_settings_nonpmtpwd_moneys_item_money_tv);
            holder.selectIcon = (ImageView) view.findViewById(R.id.sp_settings_nonpmtpwd_moneys_item_select_iv);
            holder.selectLine = view.findViewById(R.id.sp_settings_nonpmtpwd_moneys_item_select_line_view);
            view.setTag(holder);
        } else {
            holder = (MoneyOptionHolder)view.getTag();
        }

        // The first row hides its select line.
        if(position == 0) {
            holder.selectLine.setVisibility(View.INVISIBLE);
        }

        view.setSelected(selectedIndex == position);
        holder.selectIcon.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        // Each option reads as the amount in yuan per transaction, e.g. "50" becomes "50元/笔".
        holder.moneyText.setText(String.format("%s元/笔", money));
        return view;
    }
}
