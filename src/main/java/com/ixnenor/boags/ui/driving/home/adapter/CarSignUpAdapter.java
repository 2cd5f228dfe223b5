/*
 * Backs a list of driving class rows, using the same pattern as the school list. An in-memory list
 * is replaced, appended to or cleared, with notifyDataSetChanged after each change. getView
 * inflates a row only when no recycled view is given, keeps its four text views in a
 * CarSignUpHolder on the view's tag, and fills in name, description, total fee and an optional
 * down-payment label.
 */
package com.ixnenor.boags.ui.driving.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.DrivingClassEntity;

import java.util.ArrayList;
import java.util.List;

public class CarSignUpAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * getList returns this same list, so outside edits need a manual notifyDataSetChanged.
     */
    private List<DrivingClassEntity> mPaymentDatas;
    private Context context;

    public CarSignUpAdapter(Context context) {
        this.context = context;
        mPaymentDatas = new ArrayList<DrivingClassEntity>();
        inflater = LayoutInflater.from(this.context);
    }


    /**
     * @param paymentDatas 追加的课程数据
     */
    public void addData(List<DrivingClassEntity> paymentDatas) {
        // Null or empty input adds nothing, but listeners are still notified.
        if (paymentDatas != null && !paymentDatas.isEmpty()) {
            mPaymentDatas.addAll(paymentDatas);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mPaymentDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPaymentDatas.size();
    }

    @Override
    public DrivingClassEntity getItem(int position) {
        return mPaymentDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list is reordered or replaced.
        return position;
    }

    public List<DrivingClassEntity> getList() {
        return mPaymentDatas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarSignUpHolder holder = null;
        if (convertView == null) {
            // Runs only when there is no recycled view; reused rows take their holder from the tag
            // instead.
            convertView = inflater.inflate(2130903185,
                    null);
            holder = new CarSignUpHolder();
            holder.car_signup_cell_name_tv = (TextView) convertView
                    .findViewById(R.id.car_signup_cell_name_tv);
            holder.car_signup_cell_extra_info_tv = (TextView) convertView
                    .findViewById(R.id.car_signup_cell_extra_info_tv);
            holder.car_signup_cell_price_tv = (TextView) convertView
                    .findViewById(R.id.car_signup_cell_price_tv);
            holder.car_signup_cell_coupon_tv = (TextView) convertView
                    .findViewById(R.id.car_signup_cell_coupon_tv);
            convertView.setTag(holder);

        } else {
            holder = (CarSignUpHolder) convertView.getTag();
        }
        DrivingClassEntity payment = mPaymentDatas.get(position);

        holder.car_signup_cell_name_tv.setText(payment.getClass_name());
        holder.car_signup_cell_extra_info_tv.setText(payment
                .getClass_desc());
        holder.car_signup_cell_price_tv.setText("¥"
                + payment.getClass_total_fee());
        // Only the exact string "1" shows the label; for example, a first_pay_fee of 500 gives
        // "可首付500元".
        if (payment.getSupport_installment().equals("1")) {
            holder.car_signup_cell_coupon_tv.setText("可首付"
                    + payment.getFirst_pay_fee() + "元");

            // The 5-pixel padding is applied only when text is shown; the other branch resets it
            // to 0 so a recycled empty label takes no extra space.
            holder.car_signup_cell_coupon_tv.setPadding(5, 5, 5, 5);
        } else {
            holder.car_signup_cell_coupon_tv.setText("");
            holder.car_signup_cell_coupon_tv.setPadding(0, 0, 0, 0);
        }

        return convertView;
    }

    /**
     * Clearing before the null check means null or empty data empties the list.
     */
    public void setDatas(List<DrivingClassEntity> data) {
        mPaymentDatas.clear();
        if (data != null && !data.isEmpty()) {
            mPaymentDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

}
