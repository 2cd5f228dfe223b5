/*
 * Fills home grid cells with each ConfigActivityEntity's name and icon from a list the adapter
 * owns. addData appends to that list, setDatas refills it and clearData empties it, and each of
 * them redraws afterwards. Icons are loaded from the entity's URL through Glide, except for the
 * entry named "更多", which shows a local drawable and records an analytics event.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeGridViewAdapter extends BaseAdapter {

    private List<ConfigActivityEntity> mPaymentDatas;
    private Context context;
    private LayoutInflater falter;

    public HomeGridViewAdapter(Context context) {
        this.context = context;
        mPaymentDatas = new ArrayList<ConfigActivityEntity>();
        falter = LayoutInflater.from(this.context);
    }

    public void addData(List<ConfigActivityEntity> datas) {
        if (datas != null && !datas.isEmpty()) {
            // Elements are copied into the adapter's own list, so later changes to the caller's
            // list are not seen; a null or empty argument still triggers a redraw.
            this.mPaymentDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        this.mPaymentDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPaymentDatas.size();
    }

    @Override
    public ConfigActivityEntity getItem(int position) {
        return mPaymentDatas.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    /**
     * Returns the live internal list; edits made through it need notifyDataSetChanged to show.
     */
    public List<ConfigActivityEntity> getList() {
        return mPaymentDatas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = falter.inflate(R.layout.custom_home_gridview_item,
                    parent, false);
        }
        TextView txt = BaseViewHolder.get(convertView, R.id.grid_item_text);
        ImageView image = BaseViewHolder.get(convertView, R.id.grid_item_image);
        ConfigActivityEntity bizInfo = mPaymentDatas.get(position);
        // With no URL the image is left as it is, so a recycled cell can keep a previous icon.
        if (!TextUtils.isEmpty(bizInfo.getBiz_icon_url())) {//加载url图片资源
            Glide.with(context.getApplicationContext()).load(bizInfo.getBiz_icon_url()).into(image);
        }
        // Checked after the URL load so that the local drawable request, being later, replaces it
        // in the view. The analytics event fires on every bind of this cell, and a null name would
        // throw here.
        if (bizInfo.getBiz_name().equals("更多")) {
            Glide.with(context.getApplicationContext()).load(R.drawable.home_btn_more).into(image);
            MobclickAgent.onEvent(context, "999");
        }
        txt.setText(bizInfo.getBiz_name());
        return convertView;
    }

    public void setDatas(List<ConfigActivityEntity> datas) {
        this.mPaymentDatas.clear();
        if (datas != null && !datas.isEmpty()) {
            this.mPaymentDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

}
