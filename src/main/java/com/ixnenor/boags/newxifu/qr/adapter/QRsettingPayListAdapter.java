/*
 * Feeds a ListView from a caller-owned list of QRsettingPayWay, one row per entry. Each row shows
 * only the entry's bankName, and rows come from item_qr_setting_pay_way and are reused whenever
 * the ListView hands one back.
 */
package com.ixnenor.boags.newxifu.qr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.newxifu.qr.modle.QRsettingPayWay;

import java.util.List;

/**
 * The QR pay settings' pay-way order: one row a way, with its drag handle.
 */
public class QRsettingPayListAdapter extends BaseAdapter {

    private final Context context;
    private final List<QRsettingPayWay> list;

    public QRsettingPayListAdapter(Context context, List<QRsettingPayWay> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public QRsettingPayWay getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with parent but without attaching gives the row the list's layout params,
            // while leaving it to the ListView to add the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qr_setting_pay_way, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_qr_setting_bank_tv)).setText(list.get(position).getBankName());
        return convertView;
    }
}
