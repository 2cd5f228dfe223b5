/*
 * Backs a list of driving school rows from an in-memory list that callers fill with setDatas or
 * addData, or empty with clearData; each of these calls notifyDataSetChanged so the attached list
 * redraws. getView inflates a row only when no recycled view is given and caches its child views
 * in a CarSchoolHolder stored as the view's tag. It then fills them from the entity at that
 * position: name, price, sign-up count, an optional installment tip, nearest training site, a
 * struck-through market price and a logo loaded by Glide.
 */
package com.ixnenor.boags.ui.driving.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.DrvingSchoolEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾校信息页面时，显示一个驾校信息时的adapter
 */
public class CarSchoolAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * getList hands out this same list object, so a caller that edits it directly must call
	 * notifyDataSetChanged itself.
	 */
	private List<DrvingSchoolEntity> mPaymentDatas;
	private Context context;

	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public CarSchoolAdapter(Context context) {
		this.context = context;
		mPaymentDatas = new ArrayList<DrvingSchoolEntity>();
		inflater = LayoutInflater.from(this.context);
	}


	/**
	 *
	 * @param paymentDatas 添加数据的方法
	 */
	public void addData(List<DrvingSchoolEntity> paymentDatas) {
		// Null or empty input leaves the list unchanged, but the adapter still notifies.
		if (paymentDatas != null && !paymentDatas.isEmpty()) {
			mPaymentDatas.addAll(paymentDatas);
		}
		notifyDataSetChanged();
	}

	/**
	 * 清除数据
	 */
	public void clearData() {
		mPaymentDatas.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mPaymentDatas.size();
	}

	@Override
	public DrvingSchoolEntity getItem(int position) {
		return mPaymentDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and shift after setDatas,
		// addData or clearData.
		return position;
	}

	public List<DrvingSchoolEntity> getList() {
		return mPaymentDatas;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarSchoolHolder holder = null;
		if (convertView == null) {
			// Child views are looked up only on this inflate path; recycled rows reuse the holder
			// from the tag and skip findViewById.
			convertView = inflater.inflate(2130903183, null);
			holder = new CarSchoolHolder();
			holder.car_home_cell_textView1 = (TextView) convertView
					.findViewById(R.id.car_home_cell_textView1);
			holder.car_home_cell_price_textView = (TextView) convertView
					.findViewById(R.id.car_home_cell_price_textView);
			holder.car_home_cell_textView2 = (TextView) convertView
					.findViewById(R.id.car_home_cell_textView2);
			holder.car_home_cell_tip_textView = (TextView) convertView
					.findViewById(R.id.car_home_cell_tip_textView);
			holder.car_home_cell_textView3 = (TextView) convertView
					.findViewById(R.id.car_home_cell_textView3);
			holder.car_home_cell_orign_textView = (TextView) convertView
					.findViewById(R.id.car_home_cell_orign_textView);
			holder.car_home_cell_imageview = (ImageView) convertView
					.findViewById(R.id.car_home_cell_imageview);

			convertView.setTag(holder);

		} else {
			holder = (CarSchoolHolder) convertView.getTag();
		}
		// Position must be below getCount.
		DrvingSchoolEntity paymentData = mPaymentDatas.get(position);

		holder.car_home_cell_textView1.setText(paymentData
				.getDriving_school_name());
		holder.car_home_cell_price_textView.setText("¥"
				+ paymentData.getDefault_total_amount());

		// 报名人数
		holder.car_home_cell_textView2.setText(context.getString(
				2131559294,
				paymentData.getApply_amount() + ""));

		// The tip shows only for the exact string "1"; every other value clears it, so a recycled
		// row never keeps the previous row's tip.
		if (paymentData.getSupport_installment().equals("1")) {
			holder.car_home_cell_tip_textView.setText(context.getString(
					2131559295, paymentData.getFirst_amount() ));
		} else {
			holder.car_home_cell_tip_textView.setText("");
		}

		// 最近场地
		holder.car_home_cell_textView3.setText("最近场地"
				+ paymentData.getNearest_train_name() + " "
				+ paymentData.getNearest_train_area_name());

		// 市场价
		holder.car_home_cell_orign_textView.setText("¥"
				+ paymentData.getMarket_amount());
		// 加中间删除线
		holder.car_home_cell_orign_textView.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);

		// Glide is bound to the application context, so the image request follows the app's
		// lifecycle rather than an activity's.
		Glide.with(context.getApplicationContext())
				.load(paymentData.getDriving_school_logo())
				.into(holder.car_home_cell_imageview);

		return convertView;
	}

	/**
	 * The list is cleared first, so null or empty data leaves the adapter empty rather than
	 * keeping the old rows.
	 */
	public void setDatas(List<DrvingSchoolEntity> data) {
		mPaymentDatas.clear();
		if (data != null && !data.isEmpty()) {
			mPaymentDatas.addAll(data);
		}
		notifyDataSetChanged();
	}

}
