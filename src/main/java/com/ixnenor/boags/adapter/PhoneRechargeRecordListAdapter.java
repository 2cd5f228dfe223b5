/*
 * Lists phone recharge records, reusing each inflated row through its Record holder tag. Each row
 * shows the payable amount, name, paid amount with a single leading minus, time, and a status
 * label. The label's text and colour come from the record's numeric status. The record list is
 * held by reference and swapped by setWorkOrderList without a redraw.
 */
package com.ixnenor.boags.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.PhoneRechargeRecord;

import java.util.List;

public class PhoneRechargeRecordListAdapter extends BaseAdapter {
    private final Context           context;
    private List<PhoneRechargeRecord> rechargeRecordList;
    ProgressDialog dialog = null;

    public PhoneRechargeRecordListAdapter(Context context, List<PhoneRechargeRecord> workOrderList) {
        this.context = context;
        this.rechargeRecordList = workOrderList;
    }

    @Override
    public int getCount() {
        return this.rechargeRecordList == null ? 0 : this.rechargeRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the record at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneRechargeRecordListAdapter$Record holder;
        // Views are looked up only when a row is first inflated; reused rows take their holder
        // from the tag.
        if (convertView == null) {
            holder = new PhoneRechargeRecordListAdapter$Record(this);

            convertView = LayoutInflater.from(this.context).inflate(R.layout.listview_phone_recharge_item, null);

            holder.tv_payable = ((TextView) convertView.findViewById(R.id.tv_payable));
            holder.tv_name = ((TextView) convertView.findViewById(R.id.tv_name)); // 标题
            holder.tv_actually_paid = ((TextView) convertView.findViewById(R.id.tv_actually_paid));
            holder.tv_time = ((TextView) convertView.findViewById(R.id.tv_time));// 时间
            holder.tv_recharge_status = ((TextView) convertView.findViewById(R.id.tv_recharge_status));// 充值状态
            convertView.setTag(holder);
        } else {
            holder = (PhoneRechargeRecordListAdapter$Record) convertView.getTag();
        }
        PhoneRechargeRecord workOrder = this.rechargeRecordList.get(position);
        holder.tv_payable.setText(workOrder.getPayable());
        holder.tv_name.setText(workOrder.getName());
        // Strips every minus and then prefixes one, so "12.50" and "-12.50" both show "-12.50". A
        // null paid value throws.
        holder.tv_actually_paid.setText("-"+workOrder.getActually_paid().replace("-", ""));
        holder.tv_time.setText(workOrder.getTime());
        // Status 3 or 4 shows the success label in a highlight colour, 5 or 6 the in-progress
        // label, and any other value the failure label. Every branch sets both text and colour, so
        // a recycled row cannot keep a previous record's state.
        switch (workOrder.getRecharge_status()) {
        case 3:
        case 4:
            holder.tv_recharge_status.setTextColor(Color.parseColor("#01C5FF"));
            holder.tv_recharge_status.setText("充值成功");
            break;
        case 5:
        case 6:
            holder.tv_recharge_status.setTextColor(Color.parseColor("#ffC9CACB"));
            holder.tv_recharge_status.setText("充值中...");
            break;
        default:
            holder.tv_recharge_status.setTextColor(Color.parseColor("#ffC9CACB"));
            holder.tv_recharge_status.setText("充值失败");
        }

        return convertView;
    }

    public List<PhoneRechargeRecord> getWorkOrderList() {
        return this.rechargeRecordList;
    }

    public void setWorkOrderList(List<PhoneRechargeRecord> workOrderList) {
        // Only swaps the reference; the caller has to notify the list view to redraw.
        this.rechargeRecordList = workOrderList;
    }
}
