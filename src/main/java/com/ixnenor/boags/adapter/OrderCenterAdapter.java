/*
 * Flattens a list of NewOrderCenterInfo sections into one list for a pinned-section ListView. Each
 * section contributes getItemCount rows: the first is a header showing a year-month string and the
 * rest are NewOrderInfo orders. Every positional method walks the sections and subtracts each
 * section's count until the position falls inside one, so getCount, getItem and getItemViewType
 * depend on the same counts. Header rows are disabled and pinned; order rows get a status text
 * coloured by payment and business state and an icon chosen by business type.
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
import com.ixnenor.boags.bean.NewOrderCenterInfo;
import com.ixnenor.boags.bean.NewOrderInfo;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.PinnedSectionListView.PinnedSectionListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class OrderCenterAdapter extends BaseAdapter implements
        PinnedSectionListAdapter {

    /**
     * View type 0 also serves as the pinned type tested in isItemViewTypePinned.
     */
    private static final int TYPE_CATEGORY_ITEM = 0;
    private static final int TYPE_ITEM = 1;
    private LayoutInflater mInflater;
    private Context context;

    private ArrayList<NewOrderCenterInfo> mListData;

    public OrderCenterAdapter(Context context,
                              ArrayList<NewOrderCenterInfo> mListData) {
        this.mListData = mListData;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Reported as false because header rows are disabled through isEnabled.
        return false;
    }

    @Override
    public int getCount() {
        // Sums the sections' counts, which already include each section's header row; sections of
        // 3 and 4 give 7 rows.
        int count = 0;
        if (mListData != null) {
            Iterator iterator = mListData.iterator();
            while (iterator.hasNext()) {
                NewOrderCenterInfo newOrderCenterInfo = (NewOrderCenterInfo) iterator
                        .next();
                count += newOrderCenterInfo.getItemCount();
            }
            return count;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {

        // Bounds are checked against getCount, which itself walks every section. A position equal
        // to getCount passes this check, runs past every section and ends with null.
        if (mListData == null || position < 0 || position > getCount()) {
            return null;
        } else {
            int count = 0;
            Iterator iterator = mListData.iterator();
            while (iterator.hasNext()) {
                NewOrderCenterInfo newOrderCenterInfo = (NewOrderCenterInfo) iterator
                        .next();
                int size = newOrderCenterInfo.getItemCount();
                // With sections of 3 and 4 rows, position 5 skips the first section (5 - 0 is not
                // below 3, so count becomes 3) and returns item 2 of the second. Offset 0 in a
                // section is its header entry.
                if (position - count < size) {
                    return newOrderCenterInfo.getItem(position - count);
                }
                count += size;
            }
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int count = 0;
        // A missing list and out-of-range positions are treated as plain order rows.
        if (mListData == null || position < 0 || position > getCount()) {
            return TYPE_ITEM;
        } else {
            Iterator iterator = mListData.iterator();
            while (iterator.hasNext()) {
                NewOrderCenterInfo newOrderCenterInfo = (NewOrderCenterInfo) iterator
                        .next();
                int sectionSize = newOrderCenterInfo.getItemCount();
                int row = position - count;

                // Only offset 0 of a section is a header. With sections of 3 and 4, position 3
                // gives row 3 in the first section, then row 0 in the second, so it is a header.
                // Once count passes the position, row turns negative and stays negative, so the
                // loop ends with TYPE_ITEM.
                if (row == 0) {
                    return TYPE_CATEGORY_ITEM;
                } else {
                    count += sectionSize;
                }
            }
            return TYPE_ITEM;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // Because getViewTypeCount reports two types, ListView only hands back a convertView
        // inflated for the same view type, so a header view never reaches the order branch.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_CATEGORY_ITEM:
                if (convertView == null) {
                    convertView = mInflater.inflate(
                            R.layout.custom_simple_list_item_category, null);
                }
                // set category title
                TextView lSectionTitle = (TextView) convertView
                        .findViewById(R.id.list_item_section_text);
                // The header entry must be a String of at least four characters: the first four
                // become the year in the title and the rest become the month.
                String month = (String) getItem(position);
                String mYear = month.substring(0, 4);
                String mMonth = month.substring(4);
                com.ixnenor.boags.utils.Config.putLog("tag", mYear + "年" + mMonth
                        + "月");
                lSectionTitle.setText(mYear + "年" + mMonth + "月");
                break;
            case TYPE_ITEM:
                OrderCenterAdapter$Record orderCenterRecord = null;
                // Order rows keep their found views in an OrderCenterAdapter$Record tag, while
                // header rows look up their title on every bind.
                if (convertView == null) {
                    orderCenterRecord = new OrderCenterAdapter$Record(this);
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.custom_order_center_list_item, null);
                    orderCenterRecord.tv_name = (TextView) convertView
                            .findViewById(R.id.tv_name);
                    orderCenterRecord.tv_time = (TextView) convertView
                            .findViewById(R.id.tv_time);
                    orderCenterRecord.tv_pay_money = (TextView) convertView
                            .findViewById(R.id.tv_pay_money);
                    orderCenterRecord.tv_seller_name = (TextView) convertView
                            .findViewById(R.id.tv_seller_name);
                    orderCenterRecord.tv_recharge_status = (TextView) convertView
                            .findViewById(R.id.tv_recharge_status);
                    orderCenterRecord.img_icon = (ImageView) convertView
                            .findViewById(R.id.img_icon);
                    convertView.setTag(orderCenterRecord);
                } else {
                    orderCenterRecord = (OrderCenterAdapter$Record) convertView.getTag();
                }
                NewOrderInfo newOrderInfo = (NewOrderInfo) getItem(position);
                orderCenterRecord.tv_seller_name.setText(newOrderInfo
                        .getSeller_name());
                orderCenterRecord.tv_name.setText(newOrderInfo.getGoods_name());
                orderCenterRecord.tv_time.setText(newOrderInfo.getUpdate_time());
                orderCenterRecord.tv_pay_money.setText(newOrderInfo
                        .getPay_amount());
                // getPay_status must not be null, since equalsIgnoreCase is called on it; the
                // comparison ignores case.
                String payStatus = newOrderInfo.getPay_status();
                int bizFinish = newOrderInfo.getBiz_finish();
                String bizDesc = newOrderInfo.getBiz_desc();
                //支付成功时：biz_desc 为空则显示 pay_desc；否则显示 biz_desc，并按 biz_finish 着色（1-完成-绿色）
                if (payStatus.equalsIgnoreCase("SUCCESS")) {
                    if (TextUtils.isEmpty(bizDesc)) {
                        orderCenterRecord.tv_recharge_status.setText(newOrderInfo
                                .getPay_desc());
                        orderCenterRecord.tv_recharge_status.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        if (bizFinish == 1) {
                            orderCenterRecord.tv_recharge_status.setTextColor(context.getResources().getColor(R.color.green));
                        } else {
                            orderCenterRecord.tv_recharge_status.setTextColor(context
                                    .getResources().getColor(
                                            R.color.custom_btn_green));
                        }
                        orderCenterRecord.tv_recharge_status.setText(newOrderInfo
                                .getBiz_desc());
                    }
                } else {
                    // Any status other than SUCCESS shows pay_desc in custom_btn_green, whatever
                    // biz_desc holds.
                    orderCenterRecord.tv_recharge_status.setText(newOrderInfo
                            .getPay_desc());
                    orderCenterRecord.tv_recharge_status.setTextColor(context
                            .getResources().getColor(R.color.custom_btn_green));
                }

                int bizType = newOrderInfo.getBiz_type();
                // Types 3 and 6 share one icon, as do 102 and 103. Any unlisted type falls back to
                // custom_icon_phone, and because every branch sets an image, a recycled row's old
                // icon is always replaced.
                switch (bizType) {
                    case 1:
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.order_center_powereconnect);
                        break;
                    case 2://燃气
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.order_center_gas_icon);
                        break;
                    case 3:
                    case 6://水费
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.order_center_waterfee);
                        break;
                    case 5:
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.order_center_metro);
                        break;
                    case 7:
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.order_center_wireless);
                        break;
                    case 8:
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.custom_tv_icon);
                        break;
                    case 9:
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.order_center_train);
                        break;
                    case 10:
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.order_center_whole);
                        break;
                    case 19:
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.order_center_server);
                        break;
                    case 20:
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.order_center_pgsmall);
                        break;
                    case 100:
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.order_center_wireline);
                        break;
                    case 101:
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.order_center_platecharge_icon);
                        break;
                    case 102:
                    case 103:
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.broadnet_icon);
                        break;

                    default:
                        orderCenterRecord.img_icon
                                .setImageResource(R.drawable.custom_icon_phone);
                        break;
                }
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType can return, 0 and 1, since ListView keeps its
        // recycled views per type.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers cannot be clicked or selected; order rows can.
        return getItemViewType(position) != TYPE_CATEGORY_ITEM;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Pins only the header type, TYPE_CATEGORY_ITEM.
        return viewType == 0;
    }

    /**
     * Replaces the list reference without copying it and redraws; null is accepted, and getCount
     * then reports no rows.
     */
    public void updateListView(ArrayList<NewOrderCenterInfo> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }
}
