/*
 * Turns a list of pay records into rows. Each record is a HashMap keyed by field name, and each
 * row shows the creation time, the first ten characters of valid_end_time, the project name,
 * either the amount or the batch view, and a status badge. getView builds every row from scratch.
 * It picks the badge text, background and title colour from the pair of prj_status and status. The
 * list may be null or replaced through setPayItemList.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;

import java.util.HashMap;
import java.util.List;

public class SchoolPayListAdapter extends BaseAdapter {

    private List<HashMap> payItemList;
    private final Context context;

    public SchoolPayListAdapter(final Context c, final List<HashMap> payItemList) {
        this.context = c;
        this.payItemList = payItemList;
    }


    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before a list is set.
        return payItemList == null ? 0 : payItemList.size();
    }


    public Object getItem(final int position) {
        return null;
    }


    public long getItemId(final int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public List<HashMap> getPayItemList() {
        return payItemList;
    }


    public View getView(final int position, final View convertView, final ViewGroup parent) {
        String type = "-1";
        View payListItem;
        // A new holder and a new row are made on every call and convertView is never reused, so
        // nothing from a previously shown record can carry over into this row.
        final SchoolPayListAdapterHolder holder = new SchoolPayListAdapterHolder(this);
        final LayoutInflater factory = LayoutInflater.from(context);
        payListItem = factory.inflate(R.layout.list_item_pay_item, parent, false);
        holder.tv_date = (TextView) payListItem.findViewById(R.id.tv_date);
        holder.tv_pay_time_cycle = (TextView) payListItem
                .findViewById(R.id.tv_pay_time_cycle);
        holder.tv_pay_title = (TextView) payListItem
                .findViewById(R.id.tv_pay_title);
        holder.tv_status = (TextView) payListItem.findViewById(R.id.tv_status);
        holder.tv_value = (TextView) payListItem.findViewById(R.id.tv_value);
        holder.tv_batch = (TextView) payListItem.findViewById(R.id.tv_batch);
        payListItem.setTag(holder);
        final HashMap item = payItemList.get(position);
        holder.tv_date.setText(item.get("create_time").toString());
        // Keeps the first ten characters, so "YYYY-MM-DD hh:mm:ss" becomes "YYYY-MM-DD". A value
        // shorter than ten characters throws StringIndexOutOfBoundsException.
        String valid_end_time = item.get("valid_end_time").toString().substring(0, 10);
        holder.tv_pay_time_cycle.setText(valid_end_time);
        holder.tv_pay_title.setText(item.get("prj_name").toString());
        //定义statu和prj_status用于画状态图标
        final int statu = (Integer) item.get("status");
        final int prj_status = (Integer) item.get("prj_status");
        //用于包裹字
        final int left = holder.tv_status.getPaddingLeft();
        final int right = holder.tv_status.getPaddingRight();
        // Without a type key the value stays "-1" and falls to the last branch. A key that is
        // present must hold a String, or the cast fails.
        if (item.containsKey("type")) {
            type = (String) item.get("type");
        }
        // Type "1" and every type other than "2" render alike: the batch view is hidden and the
        // amount is shown with the 元 suffix, so amount 120 shows "120元". Type "2" shows the batch
        // view and hides the amount, leaving its text unset.
        if (type.equalsIgnoreCase("1")) {
            holder.tv_batch.setVisibility(View.GONE);
            holder.tv_value.setVisibility(View.VISIBLE);
            holder.tv_value.setText(item.get("amount").toString() + "元");
        } else if (type.equalsIgnoreCase("2")) {
            holder.tv_batch.setVisibility(View.VISIBLE);
            holder.tv_value.setVisibility(View.GONE);
        } else {
            holder.tv_batch.setVisibility(View.GONE);
            holder.tv_value.setVisibility(View.VISIBLE);
            holder.tv_value.setText(item.get("amount").toString() + "元");
        }

        // 根据prj_status和statu判断画什么图
        switch (prj_status) {
            case 1:
                switch (statu) {
                    case 0:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_gray);
                        holder.tv_status.setText("未缴纳");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#000000"));
                        break;
                    case 1:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_gray);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#9e9e9e"));
                        holder.tv_status.setText("处理中");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        break;
                    case 2:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_blue);
                        holder.tv_status.setText("已缴纳");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#000000"));
                        break;
                    case 3:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_blue);
                        holder.tv_status.setText("已退费");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#000000"));
                        break;
                    case 4:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_gray);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#000000"));
                        holder.tv_status.setText("缴费失败");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        break;
                    case 5:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_gray);
                        holder.tv_status.setText("未缴清");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#000000"));
                        break;
                }
                break;
            // For prj_status 2, statu 0, 4 and 5 collapse into a red 已暂停 (paused) badge with a
            // grey title. Statu 1, 2 and 3 keep the processing, paid and refunded badges.
            case 2:
                switch (statu) {
                    case 0:
                    case 4:
                    case 5:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_red);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#9e9e9e"));
                        holder.tv_status.setText("已暂停");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        break;
                    case 1:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_gray);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#9e9e9e"));
                        holder.tv_status.setText("处理中");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        break;
                    case 2:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_blue);
                        holder.tv_status.setText("已缴纳");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#000000"));
                        break;
                    case 3:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_blue);
                        holder.tv_status.setText("已退费");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#000000"));
                        break;
                }
                break;
            // Here even statu 2 gets the red 已取消 (cancelled) badge. For example, prj_status 3 with
            // statu 2 gives a red background, a grey title and 已取消, whereas prj_status 2 with
            // statu 2 shows the blue paid badge. Only statu 1 and 3 keep their own badges.
            case 3:
                switch (statu) {
                    case 0:
                    case 2:
                    case 4:
                    case 5:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_red);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#9e9e9e"));
                        holder.tv_status.setText("已取消");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        break;
                    case 1:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_gray);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#9e9e9e"));
                        holder.tv_status.setText("处理中");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        break;
                    case 3:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_blue);
                        holder.tv_status.setText("已退费");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#000000"));
                        break;
                }
                break;
            // Mirrors prj_status 2, but labels statu 0, 4 and 5 as 已过期 (expired).
            case 4:
                switch (statu) {
                    case 0:
                    case 4:
                    case 5:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_red);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#9e9e9e"));
                        holder.tv_status.setText("已过期");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        break;
                    case 1:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_gray);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#9e9e9e"));
                        holder.tv_status.setText("处理中");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        break;
                    case 2:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_blue);
                        holder.tv_status.setText("已缴纳");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#000000"));
                        break;
                    case 3:
                        holder.tv_status.setBackgroundResource(R.drawable.bg_status_blue);
                        holder.tv_status.setText("已退费");
                        holder.tv_status.setPadding(left, 0, right, 0);
                        holder.tv_pay_title.setTextColor(Color.parseColor("#000000"));
                        break;
                }
                break;
        }

        return payListItem;
    }

    /**
     * Replaces the backing list only. This method does not call notifyDataSetChanged, so rows
     * already shown change only when the list view next rebuilds them.
     */
    public void setPayItemList(List<HashMap> payItemList) {
        this.payItemList = payItemList;
    }

}
