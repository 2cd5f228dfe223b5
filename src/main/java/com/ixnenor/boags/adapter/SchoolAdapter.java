/*
 * Shows School entries as rows that hold only the school name. getView reuses recycled rows
 * through a holder kept in each row's tag, and on every bind rewrites the row's ids, text and
 * click wiring for the current position. setList must run before the list is first drawn, because
 * getCount reads the list with no null check.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.School;

import java.util.List;

public class SchoolAdapter extends BaseAdapter {
    private List<School> list;
    private final Context context;
    private OnClickListener textClickEvent;

    public SchoolAdapter(Context c) {
        this.context = c;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public List<School> getList() {
        return list;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolAdapterHolder holder;
        School school = list.get(position);

        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.list_item_school, null);
            holder = new SchoolAdapterHolder(this);
            holder.view = (TextView) convertView.findViewById(R.id.text_school_name);
            convertView.setTag(holder);
        } else {
            holder = (SchoolAdapterHolder) convertView.getTag();
        }
        // Row and text view both take the position as their id, replacing the layout id. The text
        // view is looked up only at inflation, so later binds still reach it through the holder.
        convertView.setId(position);
        holder.setId(position);
        holder.view.setText(school.getName());
        // The position is boxed as an Integer tag so the one shared click listener can read which
        // row was tapped.
        holder.view.setTag(Integer.valueOf(position));
        holder.view.setOnClickListener(textClickEvent);

        return convertView;
    }

    public void setList(final List<School> list) {
        this.list = list;
    }

    public void setTextClickEvent(final OnClickListener textClickEvent) {
        this.textClickEvent = textClickEvent;
    }
}
