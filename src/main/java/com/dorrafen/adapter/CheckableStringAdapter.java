/*
 * Backs a spinner-style picker of plain strings. getView draws the collapsed field with a
 * text-only layout. getDropDownView draws each open-list row with a check box, which is visible
 * only on the position set through setSelectedPosition. Both read the list passed to the
 * constructor, which must hold Strings because getString reads it as List<String>, and both reuse
 * rows through a CheckableStringViewHolder kept as the view tag.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ResourceHelper;

import java.util.List;

public class CheckableStringAdapter extends SuperArrayAdapter {

    private List<String> items;

    CheckableStringViewHolder holder = null;

    private Context context;

    /**
     * Starts at 0, so the first row shows as checked until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public CheckableStringAdapter(Context context, List items) {
        super(context, items);
        this.context = context;
        this.items = items;
    }

    public String getString(int position) {
        return items.get(position);
    }

    /**
     * Redraws so the check mark moves; a position outside the list simply leaves every row
     * unchecked.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            holder = new CheckableStringViewHolder();

            convertView = ResourceHelper.inflateLayout(getContext(), R.layout.sp_realname_byair_dropdown_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.sp_realname_byair_item_tv);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.sp_realname_byair_item_default_iv);

            convertView.setTag(holder);
        } else {
            holder = (CheckableStringViewHolder) convertView.getTag();
        }

        String item = items.get(position);

        holder.nameText.setText(item);
        if (selectedPosition == position) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check box's space, so the text stays aligned
            // across rows.
            holder.checkBox.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return getString(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids follow list order and shift if items are
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new CheckableStringViewHolder();

            // This layout has no check box, so holders built here keep checkBox null; only
            // getDropDownView reads it.
            convertView = ResourceHelper.inflateLayout(getContext(), R.layout.sp_realname_byair_dropdown_default_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.sp_realname_byair_item_tv);

            convertView.setTag(holder);
        } else {
            holder = (CheckableStringViewHolder) convertView.getTag();
        }

        String item = items.get(position);

        holder.nameText.setText(item);

        return convertView;
    }


}
