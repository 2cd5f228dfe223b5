/*
 * Backs a list of payment types. Each row is inflated once and then reused through a
 * PayCenterHolder tag. A row shows an icon loaded by Glide, a name coloured by availability, and a
 * choice mark only on the selected position. The adapter owns its data list, which setDatas,
 * addData and clearData replace, extend or empty, each followed by a redraw. setSelectedPosition
 * moves the mark the same way.
 */
package com.ixnenor.boags.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.PayCenterPayTypeEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PayCenterListAdapter extends BaseAdapter {
    private Context                       context;
    private List<PayCenterPayTypeEntity> mPaymentDatas;
    private LayoutInflater                falter;
    /**
     * Starts at 0, so the first row shows the choice mark before any selection is made. No range
     * check is done, so a value outside the list marks no row.
     */
    private int                           selectedPosition = 0; // 选中的位置

    public PayCenterListAdapter(Context context) {
        super();
        this.context = context;
        this.mPaymentDatas = new ArrayList<PayCenterPayTypeEntity>();
        this.falter = LayoutInflater.from(this.context);
    }

    /**
     * Appends to the current rows. A null or empty list adds nothing but still triggers a redraw.
     */
    public void addData(List<PayCenterPayTypeEntity> list) {
        if ((list != null) && (!list.isEmpty())) {
            this.mPaymentDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        this.mPaymentDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.mPaymentDatas.size();
    }

    @Override
    public PayCenterPayTypeEntity getItem(int position) {
        // Indexes the backing list directly, so a position outside it throws
        // IndexOutOfBoundsException.
        return this.mPaymentDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the adapter's own backing list, so changes made through it are not announced to the
     * list view until a notifying method runs.
     */
    public List<PayCenterPayTypeEntity> getList() {
        return this.mPaymentDatas;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayCenterHolder holder;
        // A recycled row already carries its holder as a tag, so the view lookups run only for
        // newly inflated rows.
        if (convertView == null) {
            holder = new PayCenterHolder();
            convertView = this.falter.inflate(R.layout.listview_pay_type_item, parent, false);
            holder.pay_type_name = ((TextView) convertView.findViewById(R.id.pay_type_name));
            holder.pay_type_imageview = ((ImageView) convertView.findViewById(R.id.pay_type_imageview));
            holder.pay_type_choice = (ImageView) convertView.findViewById(R.id.pay_type_choice);
            convertView.setTag(holder);
        } else {
            holder = (PayCenterHolder) convertView.getTag();
        }

        PayCenterPayTypeEntity type = this.mPaymentDatas.get(position);

        // 注入资源
        Glide.with(context).load(type.getImage_url()).into(holder.pay_type_imageview);
        // 重要：当选中的位置与position相同的重置图片
        if (this.selectedPosition == position) {
            holder.pay_type_choice.setVisibility(View.VISIBLE);
        } else {
            // Both branches must set the visibility because a recycled row may still show an
            // earlier mark. INVISIBLE keeps the mark's space in the layout.
            holder.pay_type_choice.setVisibility(View.INVISIBLE);
        }

        // 支付方式是否可用
        String status = type.getStatus();

        // 判断是否可用
        if (!TextUtils.isEmpty(status) && status.equals("1")) { // 可用
            // Only the exact status "1" counts as available; null, empty or any other value takes
            // the disabled branch. Both branches set the colour, so recycled rows take the right
            // one.
            holder.pay_type_name.setText(type.getName());
            holder.pay_type_name.setTextColor(context.getResources().getColor(R.color.textview_color));
        } else { // 不可用
            holder.pay_type_name.setTextColor(context.getResources().getColor(R.color.disable_color));
            // Disabled rows append the memo in brackets: name "A" with memo "B" gives "A(B)", and
            // a null memo is concatenated as the text null.
            holder.pay_type_name.setText(type.getName() + "(" + type.getMemo() + ")");
        }
        return convertView;
    }

    /**
     * 设置数据
     */
    public void setDatas(List<PayCenterPayTypeEntity> list) {
        // Clears first so the adapter keeps its own list instead of holding the caller's. A null
        // or empty argument leaves it empty.
        this.mPaymentDatas.clear();
        if ((list != null) && (!list.isEmpty())) {
            this.mPaymentDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置选中的位置
     */
    public void setSelectedPosition(int position) {
        // Redraws every row, so the previously marked row hides its mark and the new position
        // shows it.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
