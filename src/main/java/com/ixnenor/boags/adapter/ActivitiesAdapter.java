/*
 * Shows ActivityBean entries, one image per row, loaded with Glide from the bean's image URL.
 * setList must be called before display. Rows are recycled, and an ActivitiesHolder stored in the
 * row's tag caches the image view so it is not looked up again.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ActivityBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ActivitiesAdapter extends BaseAdapter {
    private final Context context;
    private List<ActivityBean> list;

    public ActivitiesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // This always returns null, so entries are read through getList().
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public List<ActivityBean> getList() {
        return list;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ActivityBean bean = list.get(i);
        ActivitiesHolder holder;
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_trainee, null);
            holder = new ActivitiesHolder(this);
            holder.iv_activity = (ImageView) view.findViewById(R.id.iv_activity);

            view.setTag(holder);
        }
        else {
            holder = (ActivitiesHolder)view.getTag();
        }
        // The image load runs on every bind, including recycled rows, so the new load replaces
        // whatever the reused view was showing. A placeholder resource given by its raw id is
        // shown until the load completes.
        Glide.with(context).load(bean.getActivity_img_url()).placeholder(2131296310).fitCenter().into(holder.iv_activity);
        return view;
    }

    public void setList(List<ActivityBean> list) {
        this.list = list;
    }
}
