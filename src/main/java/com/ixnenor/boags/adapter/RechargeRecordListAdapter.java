/*
 * Lists recharge records with reused rows, showing name, time, an optional label and an amount
 * whose integer part is drawn twice as large. showLable toggles the label on every row at its next
 * draw, and setWorkOrderList swaps the record list. Neither triggers a redraw.
 */
package com.ixnenor.boags.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.RechargeRecord;

import java.util.List;

public class RechargeRecordListAdapter extends BaseAdapter {
    private final Context           context;
    private List<RechargeRecord>  rechargeRecordList;
    ProgressDialog dialog = null;
    /**
     * Read on every getView, and both branches set the visibility, so a recycled row cannot keep
     * the other state.
     */
    private Boolean showLable = false;

    public RechargeRecordListAdapter(Context context, List<RechargeRecord> workOrderList) {
        this.context = context;
        this.rechargeRecordList = workOrderList;
    }

    @Override
    public int getCount() {
        return this.rechargeRecordList == null ? 0 : this.rechargeRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for any position, so records must be reached through getWorkOrderList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeRecordListAdapter$Record holder;
        if (convertView == null) {
            holder = new RechargeRecordListAdapter$Record(this);

            convertView = LayoutInflater.from(this.context).inflate(R.layout.listview_recharge_record_item, null);

            holder.tv_record = ((TextView) convertView.findViewById(R.id.tv_record));
            holder.tv_name = ((TextView) convertView.findViewById(R.id.tv_name)); // 标题
            holder.tv_time = ((TextView) convertView.findViewById(R.id.tv_time));// 时间
            holder.tv_name_lable = ((TextView) convertView.findViewById(R.id.tv_name_lable));// 标签
            convertView.setTag(holder);
        } else {
            holder = (RechargeRecordListAdapter$Record) convertView.getTag();
        }

        if(this.showLable){
            holder.tv_name_lable.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name_lable.setVisibility(View.GONE);
        }
        RechargeRecord workOrder = this.rechargeRecordList.get(position);
        holder.tv_name.setText(workOrder.getName());
        holder.tv_time.setText(workOrder.getTime());
        String sas = workOrder.getRecord();
        // 放大金额的整数部分
        Spannable spann = new SpannableString(sas);
        // The span runs up to the first dot, or over the whole text when there is none: "128.50"
        // enlarges "128", and "300" enlarges all three digits.
        int temp = sas.indexOf(".");
        temp = temp < 0 ? sas.length() : temp;
        // A factor of 2.0f doubles the text size of that range relative to the view's own size.
        // The decimal part keeps the normal size.
        spann.setSpan(new RelativeSizeSpan(2.0f), 0, temp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tv_record.setText(spann);

        return convertView;
    }

    public List<RechargeRecord> getWorkOrderList() {
        return this.rechargeRecordList;
    }

    public void setShowLable(Boolean showLable) {
        this.showLable = showLable;
    }

    public void setWorkOrderList(List<RechargeRecord> workOrderList) {
        // Only replaces the reference; call notifyDataSetChanged afterwards to redraw.
        this.rechargeRecordList = workOrderList;
    }
}
