/*
 * Backs a drop-down picker of professions read from the list given to the constructor, which must
 * hold Profession objects. getView fills the collapsed field from a default layout, and
 * getDropDownView fills each open-list row from a drop-down layout. Both show only the profession
 * name and reuse rows through a ProfessionViewHolder kept as the view tag. getItem and
 * getProfession return the same object for a position.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.Profession;
import com.dorrafen.superpayment.utils.ResourceHelper;

import java.util.List;

public class ProfessionAdapter extends SuperArrayAdapter {

    private List<Profession> professions;

    public ProfessionAdapter(Context context, List items) {
        super(context, items);
        this.professions = items;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public Profession getProfession(int position) {
        return professions.get(position);
    }

    @Override
    public int getCount() {
        // Counts the list held here, so that list must not be null.
        return professions.size();
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        ProfessionViewHolder holder = null;
        if (convertView == null) {
            holder = new ProfessionViewHolder();

            convertView = ResourceHelper.inflateLayout(getContext(), R.layout.sp_realname_queryprofession_dropdown_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.sp_realname_queryprofession_item_tv);

            convertView.setTag(holder);
        } else {
            holder = (ProfessionViewHolder) convertView.getTag();
        }

        Profession item = getProfession(position);

        holder.nameText.setText(item.getProfessionName());


        return convertView;
    }


    @Override
    public Object getItem(int position) {
        return getProfession(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProfessionViewHolder holder = null;
        if (convertView == null) {
            holder = new ProfessionViewHolder();

            convertView = ResourceHelper.inflateLayout(getContext(), R.layout.sp_realname_queryprofession_dropdown_default_item, null);
            // Both layouts must contain a text view with this same id, because the holder finds it
            // by that id in either.
            holder.nameText = (TextView) convertView.findViewById(R.id.sp_realname_queryprofession_item_tv);

            convertView.setTag(holder);
        } else {
            holder = (ProfessionViewHolder) convertView.getTag();
        }

        Profession item = getProfession(position);

        holder.nameText.setText(item.getProfessionName());

        return convertView;
    }
}
