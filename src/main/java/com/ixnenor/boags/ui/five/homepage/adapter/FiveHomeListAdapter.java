/*
 * Binds a list of ConfigActivityEntity rows into three row layouts chosen per item by its biz_id:
 * balance rows (biz_id "18" or "5"), other business rows, and local-message rows with no biz_id.
 * Callers fill the adapter's single backing list through setDatas, addData or clearData, and each
 * of these calls notifyDataSetChanged so the ListView asks again for getCount, getItemViewType and
 * getView. On first use, getView inflates the layout for the row's type and caches its child views
 * in a per-type holder stored as the view's tag; on reuse it reads that holder back and rebinds
 * the fields. Balance titles that pass isNumeric are shown through a one-second count-up
 * animation, and taps on a local message's header are forwarded to the BtnOnClickedCallback given
 * to the constructor.
 */
package com.ixnenor.boags.ui.five.homepage.adapter;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FiveHomeListAdapter extends BaseAdapter {


	private Context context;
	/**
	 * Backing list owned by the adapter; getList hands out this same instance, so edits made
	 * through it are not shown until notifyDataSetChanged is called.
	 */
	private List<ConfigActivityEntity> mPaymentDatas;
	private LayoutInflater falter;
	/**
	 * Receives the header view of a local-message row when it is tapped; that view's tag holds the
	 * row position.
	 */
	BtnOnClickedCallback mCallback;

	/**
	 * View type ids must stay in the range 0 to getViewTypeCount() - 1, which the ListView uses to
	 * index its recycle pools.
	 */
	private static final int TYPE_WITH_BANLANCE = 0;
	private static final int TYPE_WITH_STADUIM = 1;
	private static final int TYPE_WITH_LOCAL_MESSAGE = 2;

	public FiveHomeListAdapter(Context context , BtnOnClickedCallback callback) {
		this.context = context;
		this.mCallback = callback;
		mPaymentDatas = new ArrayList<>();
		// The inflater is created once here and reused for every row inflated in getView.
		falter = LayoutInflater.from(this.context);
	}

	public interface BtnOnClickedCallback {
		void click(View view);
	}

	/**
	 * Accepts only digits and '.', so "12.50" passes but "-3" or "1 2" fails. An empty string
	 * returns true, which is why callers check isEmpty first. More than one dot, e.g. "1.2.3",
	 * or a non-empty string with no digit, e.g. ".", fails.
	 */
	public static boolean isNumeric(String str) {
		int dots = 0;
		boolean hasDigit = false;
		for (int i = 0; i < str.length(); i++) {
			if (!String.valueOf(str.charAt(i)).equals(".")
					&& !Character.isDigit(str.charAt(i)))// 判断是否不是数字，或才能判断空格及小数，如果是空格直接返回false,如果是小数点“.”跳过这次循环
				return false;
			if (str.charAt(i) == '.') {
				dots++;
			} else {
				hasDigit = true;
			}
		}
		// Example: "3." gives hasDigit true and dots 1, so it passes, and Float.valueOf later
		// reads it as 3.0.
		return str.isEmpty() || (hasDigit && dots <= 1);
	}

	/**
	 * Always prints two decimals with at least one integer digit: 5 becomes "5.00" and 0.5 becomes
	 * "0.50".
	 */
	DecimalFormat fnum = new DecimalFormat("##0.00");

	/**
	 * 模拟账户变化时的点金动画
	 *
	 * @param textView
	 * @param num
	 */
	private void startAnimation(final TextView textView, final float num) {

		// Counts from 0 up to num over 1000 ms, rewriting the text on each frame; for num 12.5 the
		// text runs from "0.00" to "12.50".
		ValueAnimator animator = ValueAnimator.ofFloat(0, num);
		animator.setDuration(1000);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// The animated value is a Float; it is turned into a string and parsed back before
				// fnum formats it.
				textView.setText(fnum.format(Float.parseFloat(animation.getAnimatedValue().toString())));
			}
		});
		animator.start();
	}

	public void addData(List<ConfigActivityEntity> datas) {
		if (datas != null && !datas.isEmpty()) {
			mPaymentDatas.addAll(datas);
		}
		// Notifies even when nothing was appended, so the list is redrawn anyway.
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
	public ConfigActivityEntity getItem(int position) {
		return mPaymentDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is only the position, so the id of an item changes whenever items before it are
		// added or removed.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the three distinct values that getItemViewType can return.
		return 3;
	}

	/**
	 * 0 余额类(biz_id 为 18 或 5) 1 其他业务 2 无 biz_id 的本地消息
	 *
	 * @param position
	 * @return
	 */
	@Override
	public int getItemViewType(int position) {

		// A null or empty biz_id marks a local message; any other value that is not "18" or "5"
		// falls into the business type.
		String type = mPaymentDatas.get(position).getBiz_id();
		if (!TextUtils.isEmpty(type)) {
			if (type.equals("18") || type.equals("5")) {
				return TYPE_WITH_BANLANCE;
			} else {
				return TYPE_WITH_STADUIM;
			}
		} else {
			return TYPE_WITH_LOCAL_MESSAGE;
		}

	}

	/**
	 * Replaces the contents rather than appending; null or empty input leaves the list empty but
	 * still triggers a redraw.
	 */
	public void setDatas(List<ConfigActivityEntity> datas) {
		mPaymentDatas.clear();
		if (datas != null && !datas.isEmpty()) {
			mPaymentDatas.addAll(datas);
		}
		notifyDataSetChanged();
	}

	public List<ConfigActivityEntity> getList() {
		return mPaymentDatas;
	}


	@Override
	public
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	View getView(int position, View convertView, ViewGroup parent) {
		final ConfigActivityEntity item = mPaymentDatas.get(position);
		FirstHolder firstHolder = null;
		SecondHolder secondHolder = null;
		ThirdHolder thirdHolder = null;

		// The type is computed once and used for inflating, for the holder cast and for binding,
		// so all three steps agree.
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
				case TYPE_WITH_BANLANCE:
					firstHolder = new FirstHolder();
					convertView = falter.inflate(R.layout.part_five_home_cell_type1, parent, false);
					firstHolder.five_home_cell_type1_title_tv = (TextView) convertView.findViewById(R.id.five_home_cell_type1_title_tv);
					firstHolder.five_home_cell_type1_subtitle_tv = (TextView) convertView.findViewById(R.id.five_home_cell_type1_subtitle_tv);
					firstHolder.five_home_cell_type1_tv_item = (TextView) convertView.findViewById(R.id.five_home_cell_type1_tv_item);
					firstHolder.five_home_cell_type1_iv_item = (ImageView) convertView.findViewById(R.id.five_home_cell_type1_iv_item);
					convertView.setTag(firstHolder);
					break;
				case TYPE_WITH_STADUIM:
					secondHolder = new SecondHolder();
					convertView = falter.inflate(R.layout.part_five_home_cell_type2, parent, false);
					secondHolder.five_home_cell_type2_tv = (TextView) convertView.findViewById(R.id.five_home_cell_type2_tv);
					secondHolder.five_home_cell_type2_title_tv = (TextView) convertView.findViewById(R.id.five_home_cell_type2_title_tv);
					secondHolder.five_home_cell_type2_subtitle_tv = (TextView) convertView.findViewById(R.id.five_home_cell_type2_subtitle_tv);
					secondHolder.five_home_cell_type2_tv_item = (TextView) convertView.findViewById(R.id.five_home_cell_type2_tv_item);
					secondHolder.five_home_cell_type2_iv_item = (ImageView) convertView.findViewById(R.id.five_home_cell_type2_iv_item);
					convertView.setTag(secondHolder);
					break;
				case TYPE_WITH_LOCAL_MESSAGE:
					thirdHolder = new ThirdHolder();
					convertView = falter.inflate(R.layout.part_five_home_cell_local_message, parent, false);
					thirdHolder.lfht_msg_my_tv = (TextView) convertView.findViewById(R.id.lfht_msg_my_tv);
					thirdHolder.lfht_msg_name_tv = (TextView) convertView.findViewById(R.id.lfht_msg_name_tv);
					thirdHolder.lfht_msg_hot_tv = (TextView) convertView.findViewById(R.id.lfht_msg_hot_tv);
					thirdHolder.lfht_msg_time_tv = (TextView) convertView.findViewById(R.id.lfht_msg_time_tv);
					thirdHolder.lfht_msg_discrible_tv = (TextView) convertView.findViewById(R.id.lfht_msg_discrible_tv);
					thirdHolder.lfht_msg_icon_iv = (ImageView) convertView.findViewById(R.id.lfht_msg_icon_iv);
					thirdHolder.lfht_msg_amount_tv = (TextView) convertView.findViewById(R.id.lfht_msg_amount_tv);
					thirdHolder.headRl = (RelativeLayout) convertView.findViewById(R.id.headRl);
					convertView.setTag(thirdHolder);
					break;
			}
		} else {
			// The ListView only passes back a convertView that was inflated for the same view
			// type, so the tag is the holder class matching this type.
			switch (type) {
				case TYPE_WITH_BANLANCE:
					firstHolder = (FirstHolder) convertView.getTag();
					break;
				case TYPE_WITH_STADUIM:
					secondHolder = (SecondHolder) convertView.getTag();
					break;
				case TYPE_WITH_LOCAL_MESSAGE:
					thirdHolder = (ThirdHolder) convertView.getTag();
					break;
			}
		}


		switch (type) {
			case TYPE_WITH_BANLANCE:
				String amount = item.getBiz_title();
				// Example: "12.50" uses the small text size and animates to 12.50, while "Pending"
				// uses the normal size and is set as plain text.
				if (!TextUtils.isEmpty(amount) && isNumeric(amount)) {
					firstHolder.five_home_cell_type1_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(
							R.dimen.five_home_cell_type1_title_tv_textSize_small));
					startAnimation(firstHolder.five_home_cell_type1_title_tv, Float.valueOf(amount));
				} else if (!TextUtils.isEmpty(amount)){
					firstHolder.five_home_cell_type1_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(
							R.dimen.five_home_cell_type1_title_tv_textSize));
					firstHolder.five_home_cell_type1_title_tv.setText(amount);
				}
				firstHolder.five_home_cell_type1_subtitle_tv.setText(item.getBiz_subTitle());
				firstHolder.five_home_cell_type1_tv_item.setText(item.getBiz_name());
				if (!TextUtils.isEmpty(item.getBiz_icon_url())) {
					// Glide is bound to the application context, so the load is tied to the
					// application rather than to the screen's lifecycle.
					Glide.with(context.getApplicationContext()).load(item.getBiz_icon_url()).into(firstHolder.five_home_cell_type1_iv_item);
				}
				break;
			case TYPE_WITH_STADUIM:
				secondHolder.five_home_cell_type2_title_tv.setText(item.getBiz_title());
				secondHolder.five_home_cell_type2_subtitle_tv.setText(item.getBiz_subTitle());
				secondHolder.five_home_cell_type2_tv_item.setText(item.getBiz_name());
				if (!TextUtils.isEmpty(item.getBiz_icon_url())) {
					Glide.with(context.getApplicationContext()).load(item.getBiz_icon_url()).into(secondHolder.five_home_cell_type2_iv_item);
				}
				// Both branches set visibility because a recycled row may still show the label of
				// the item it held before.
				if (!TextUtils.isEmpty(item.getBiz_label())) {
					secondHolder.five_home_cell_type2_tv.setVisibility(View.VISIBLE);
					secondHolder.five_home_cell_type2_tv.setText(item.getBiz_label());
				} else {
					secondHolder.five_home_cell_type2_tv.setVisibility(View.GONE);
				}
				break;
			case TYPE_WITH_LOCAL_MESSAGE:
				String all_total = item.getAll_total();
				// An empty all_total hides the whole header; otherwise the header is shown and the
				// count is drawn on its badge.
				if (TextUtils.isEmpty(all_total)) {
					thirdHolder.headRl.setVisibility(View.GONE);
				} else {
					thirdHolder.headRl.setVisibility(View.VISIBLE);
					// "0" gets a white badge background and any other count gets the highlighted
					// drawable; "00" does not equal "0", so it is highlighted.
					if (all_total.equals("0")) {
						thirdHolder.lfht_msg_amount_tv.setBackground(context.getResources().getDrawable(R.drawable.white));
					} else {
						thirdHolder.lfht_msg_amount_tv.setBackground(context.getResources().getDrawable(R.drawable.hom_detail_func_pass));
					}
					thirdHolder.lfht_msg_amount_tv.setText(all_total);


					// Storing the position as the tag lets the callback find out which row was
					// tapped from the view alone; a new listener is set on every bind.
					thirdHolder.headRl.setTag(position);
					thirdHolder.headRl.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							FiveHomeListAdapter.this.mCallback.click(v);
						}
					});
				}
				thirdHolder.lfht_msg_name_tv.setText(item.getBiz_type());
				thirdHolder.lfht_msg_time_tv.setText(item.getCreate_time());
				thirdHolder.lfht_msg_discrible_tv.setText(item.getText_abstract());
				// Only the visibility of the hot marker depends on biz_label; its text is not set
				// here.
				if (!TextUtils.isEmpty(item.getBiz_label())) {
					thirdHolder.lfht_msg_hot_tv.setVisibility(View.VISIBLE);
				} else {
					thirdHolder.lfht_msg_hot_tv.setVisibility(View.GONE);
				}

				// The icon is picked by matching biz_type against localized string resources; a
				// biz_type that matches none of them leaves the background unchanged.
				if (item.getBiz_type().equals(context.getString(R.string.me_user_expense))) {
					thirdHolder.lfht_msg_icon_iv.setBackground(context.getResources().getDrawable(R.drawable.five_home_list_icon_green_line));
				} else if (item.getBiz_type().equals(context.getString(R.string.notification_zijin))) {
					thirdHolder.lfht_msg_icon_iv.setBackground(context.getResources().getDrawable(R.drawable.five_home_list_icon_money));
				} else if (item.getBiz_type().equals(context.getResources().getString(R.string.notification_xiaoxi))) {
					thirdHolder.lfht_msg_icon_iv.setBackground(context.getResources().getDrawable(R.drawable.five_home_list_icon_message));
				}
				break;
		}


		return convertView;
	}


	/**
	 * Holds the views for balance rows, filled once at inflation and kept as the row's tag.
	 */
	static class FirstHolder {

		TextView five_home_cell_type1_title_tv, five_home_cell_type1_subtitle_tv, five_home_cell_type1_tv_item;
		ImageView five_home_cell_type1_iv_item, five_home_cell_type1_img;
	}

	static class SecondHolder {
		TextView five_home_cell_type2_tv, five_home_cell_type2_title_tv, five_home_cell_type2_subtitle_tv, five_home_cell_type2_tv_item;
		ImageView five_home_cell_type2_iv_item;
	}

	static class ThirdHolder {
		TextView lfht_msg_my_tv, lfht_msg_name_tv, lfht_msg_hot_tv, lfht_msg_time_tv;
		TextView lfht_msg_discrible_tv;
		ImageView lfht_msg_icon_iv;
		TextView lfht_msg_amount_tv;
		RelativeLayout headRl;
	}
}
