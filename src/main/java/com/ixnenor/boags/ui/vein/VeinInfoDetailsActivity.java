/*
 * Shows the details of one vein payment record that the list screen passes in through the
 * launching intent. onCreate sets up the window and layout, looks up the views in initViews, and
 * then fills them from a parcelable "data" extra (a consume order), a "repay_data" extra (a
 * repayment), or both. Both branches write the same shared views, so when both extras are present
 * the repayment values, which are applied second, win everywhere except tv_biz_no. The pause and
 * resume callbacks forward to the analytics agent, and onClickEvent closes the screen from the
 * back button.
 */
package com.ixnenor.boags.ui.vein;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.VeinOrderEntity;
import com.ixnenor.boags.bean.VeinOrderRepayEntity;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

/**
 * Detail screen that fills one fixed set of views from whichever record type the intent carries.
 */
public class VeinInfoDetailsActivity extends XifuBaseActivity
{
	private TextView tv_result;
	private TextView tv_goods_name;
	private TextView tv_pay_amount;
	private TextView tv_pay_type;
	private TextView tv_seller_name;
	private TextView tv_biz_no;
	private TextView tv_order_no;
	private TextView tv_crate_time;
	private TextView tv_complete_time;
	private TextView tv_pay_time;
	private ImageView img_biz;

	/**
	 * Holds the intent that onCreate reads its extras from; onNewIntent also replaces it.
	 */
	private Intent extra_intent;
	private VeinOrderEntity order_datas;
	private VeinOrderRepayEntity mVeinOrderRepayEntity;
	private TextView tv_coupon;
	
	private void initViews()
	{
		tv_result = (TextView) findViewById(R.id.tv_result);
		tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
		tv_pay_amount = (TextView) findViewById(R.id.tv_pay_amount);
		tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
		tv_seller_name = (TextView) findViewById(R.id.tv_seller_name);
		tv_biz_no = (TextView) findViewById(R.id.tv_biz_no);
		tv_order_no = (TextView) findViewById(R.id.tv_order_no);
		tv_crate_time = (TextView) findViewById(R.id.tv_crate_time);
		tv_complete_time = (TextView) findViewById(R.id.tv_complete_time);
		tv_pay_time = (TextView) findViewById(R.id.tv_pay_time);

		img_biz = (ImageView) findViewById(R.id.img_biz);
		tv_coupon = (TextView) findViewById(R.id.tv_coupon);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features have to be requested before any content is added, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		Config.setMIUITitle(this);

		setContentView(R.layout.activity_consume_details);

		MobclickAgent.onEvent(this, "VeinInfoDetailsActivity");
		
		extra_intent = getIntent();
		// Must run after setContentView, because findViewById only finds views once the layout has
		// been inflated.
		initViews();

		// Consume-order branch, used when the list screen sends the "data" extra from its
		// open-credit tab.
		if (extra_intent.hasExtra("data"))
		{
			order_datas = extra_intent.getParcelableExtra("data");

			if (order_datas != null)
			{
				tv_goods_name.setText(order_datas.getGoods_summary());
				// The amount is shown as returned with the currency unit appended, so "12.50" is
				// displayed as "12.50元".
				tv_pay_amount.setText(order_datas.getConsume_amount()+"元");
				tv_pay_type.setText(order_datas.getPay_type());
				tv_seller_name.setText(order_datas.getXifu_merchant_name());
				// This record type has no business number to show, so the field is blanked.
				tv_biz_no.setText("");
				tv_order_no.setText(order_datas.getConsume_no());
				tv_crate_time.setText(order_datas.getCreate_time());
				tv_complete_time.setText(order_datas.getFinish_time());
				tv_pay_time.setText(order_datas.getPay_time());
				tv_result.setText(order_datas.getPay_status_desc());
				tv_pay_amount.setTextColor(getResources().getColor(R.color.consume_finish));
				// A non-empty refund reason turns the coupon line into the refunded text plus the
				// full consume amount; for example, amount "12.50" gives "已退款12.50元". An empty or
				// null reason shows "无".
				tv_coupon.setText(!TextUtils.isEmpty(order_datas.getRefund_reason())?"已退款"+order_datas.getConsume_amount()+"元":"无");

				// Glide loads the merchant icon asynchronously and shows R.drawable.icon if the
				// load fails.
				Glide.with(this).load(order_datas.getConsume_icon_url()).error(R.drawable.icon).into(img_biz);
			}
		}
		
		// Repayment branch, used for the "repay_data" extra sent from the repayment tab; it runs
		// after the order branch and overwrites the same views.
		if (extra_intent.hasExtra("repay_data"))
		{
			mVeinOrderRepayEntity = extra_intent.getParcelableExtra("repay_data");

			if (mVeinOrderRepayEntity != null)
			{
				tv_goods_name.setText(mVeinOrderRepayEntity.getGoods_summary());
				tv_pay_amount.setText(mVeinOrderRepayEntity.getRepay_amount()+"元");
				tv_pay_type.setText(mVeinOrderRepayEntity.getRepay_way_desc());
				tv_seller_name.setText(mVeinOrderRepayEntity.getCredit_merchant_name());
				tv_order_no.setText(mVeinOrderRepayEntity.getRepay_no());
				// A repayment has only one timestamp, so the repay time fills all three time
				// fields.
				tv_crate_time.setText(mVeinOrderRepayEntity.getRepay_time());
				tv_complete_time.setText(mVeinOrderRepayEntity.getRepay_time());
				tv_pay_time.setText(mVeinOrderRepayEntity.getRepay_time());
				tv_result.setText(mVeinOrderRepayEntity.getRepay_status_desc());
				tv_pay_amount.setTextColor(getResources().getColor(R.color.consume_finish));
				
				Glide.with(this).load(mVeinOrderRepayEntity.getRepay_way_icon()).error(R.drawable.icon).into(img_biz);
				// Same refund rule as the order branch with the condition inverted: an empty
				// reason gives "无", otherwise the refunded text with the repay amount.
				tv_coupon.setText(TextUtils.isEmpty(mVeinOrderRepayEntity.getRefund_reason())?"无":"已退款"+mVeinOrderRepayEntity.getRepay_amount()+"元");
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Only the stored intent changes here; the views are filled in onCreate alone.
		extra_intent = intent;
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Only btn_back is handled, and it closes the screen; clicks from any other id are ignored.
	 */
	public void onClickEvent(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}
}
