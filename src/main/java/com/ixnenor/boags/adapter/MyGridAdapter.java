/*
 * Fills home grid cells from a list of BizInfo, taking each icon from the drawable whose resource
 * name is the entry's image string. The list is exposed by getBizs_list and replaced through
 * setBizs_list, which redraws only when the new list is not empty.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.BizInfo;

import java.util.ArrayList;

public class MyGridAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<BizInfo> bizs_list = new ArrayList<BizInfo>();

    public MyGridAdapter(Context context) {
        this.mContext = context;
    }

    public ArrayList<BizInfo> getBizs_list() {
        return bizs_list;
    }

    @Override
    public int getCount() {
        return bizs_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the BizInfo at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater
                    .from(mContext)
                    .inflate(
                            R.layout.custom_home_gridview_item,
                            parent, false);
        }
        TextView txt = BaseViewHolder.get(
                view, R.id.grid_item_text);
        ImageView image = BaseViewHolder.get(
                view, R.id.grid_item_image);
        if (bizs_list.size() > 0) {
            // getIdentifier returns 0 when no drawable has that name, and a zero resource clears
            // the background.
            image.setBackgroundResource(mContext.getResources()
                    .getIdentifier(bizs_list.get(position).getImage(), "drawable", mContext.getPackageName()));
            txt.setText(bizs_list.get(position).getBiz_name());
        }
        return view;
    }

    /**
     * An empty list is ignored, so the grid keeps its old entries. A non-empty list replaces the
     * reference; the old list, if it is a different one, is cleared first.
     */
    public void setBizs_list(ArrayList<BizInfo> bizs_list) {
        // A null argument throws here. Because the old list is cleared, a list obtained earlier
        // from getBizs_list is emptied too.
        if (!bizs_list.isEmpty()) {
            if (this.bizs_list != bizs_list) {
                this.bizs_list.clear();
            }
            this.bizs_list = bizs_list;
            notifyDataSetChanged();
        }

    }
}
