/*
 * Lists SchoolPayItemLevel options as rows of level name and amount. Rows are recycled: a row
 * keeps its two text views in a holder stored as its tag, and later binds only rewrite their text.
 * Unlike the other adapters here, getItem returns the option itself, so callers can get the chosen
 * level back by position.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.SchoolPayItemLevel;

import java.util.List;

public class SchoolPayOptionsListAdapter extends BaseAdapter {

    private List<SchoolPayItemLevel> options_list;
    private final Context context;

    public SchoolPayOptionsListAdapter(final Context c, final List<SchoolPayItemLevel> options_list) {
        this.context = c;
        this.options_list = options_list;
    }


    public int getCount() {
        return options_list == null ? 0 : options_list.size();
    }


    public Object getItem(final int position) {
        return options_list.get(position);
    }


    public long getItemId(final int position) {
        return 0;
    }

    public List<SchoolPayItemLevel> getOptions_list() {
        return options_list;
    }


    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A fresh holder is built on each call, but a recycled row swaps it for the holder tagged
        // at its first inflation.
        SchoolPayOptionsListAdapterOptions options = new SchoolPayOptionsListAdapterOptions(this);
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.list_item_pay_options, null);
            options.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            options.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            convertView.setTag(options);
        } else {
            options = (SchoolPayOptionsListAdapterOptions) convertView.getTag();
        }
        final SchoolPayItemLevel itemLevel = options_list.get(position);
        options.tv_item_name.setText(itemLevel.getLevel_name());
        options.tv_value.setText(itemLevel.getAmount());
        return convertView;
    }

    public void setOptions_list(List<SchoolPayItemLevel> options_list) {
        this.options_list = options_list;
    }
}
