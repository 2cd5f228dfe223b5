/*
 * Feeds a ListView from a list of QRPayWayData owned by the caller. Each row is inflated once from
 * item_qr_pay_way and reused after that. It is filled with the way's name, an icon that Glide
 * loads from image_url, and a tick for entries whose choiceFlag is set. The adapter keeps no
 * selection of its own, so the caller moves the tick by changing choiceFlag on the items and
 * refreshing the list.
 */
package com.ixnenor.boags.newxifu.qr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnenor.boags.R;
import com.ixnenor.boags.newxifu.qr.modle.QRPayWayData;

import java.util.List;

/**
 * The QR pay code's pay-way chooser: icon, name, and a tick on the chosen way.
 */
public class QRPayListAdapter extends BaseAdapter {

    private final Context context;
    private final List<QRPayWayData> list;

    public QRPayListAdapter(Context context, List<QRPayWayData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows; getItem and getView still index
        // the list directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public QRPayWayData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qr_pay_way, parent, false);
        }
        QRPayWayData item = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_qr_pay_way_name_tv)).setText(item.getName());
        ImageView icon = (ImageView) convertView.findViewById(R.id.item_qr_pay_way_icon_iv);
        Glide.with(context).load(item.getImage_url()).into(icon);
        // The visibility is set both ways because a reused row may still carry the previous
        // entry's tick; INVISIBLE keeps the tick's space, so names stay aligned.
        convertView.findViewById(R.id.item_qr_pay_way_choice_iv)
                .setVisibility(item.isChoiceFlag() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
