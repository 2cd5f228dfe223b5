/*
 * Shows the result of a withdrawal, chosen by the TYPE_VALUE extra. The count, time and bank
 * extras are always copied into their views. TYPE_FAIL and TYPE_AUDING also set the top tip, icon
 * and centre text. The title's back image is hidden, so the right-hand finish text and the
 * hardware back key are the way out, and both open FiveMainActivity on tab_index 3.
 */
package com.ixnenor.boags.ui.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.umeng.analytics.MobclickAgent;

public class WdResultActivity extends WdDepositBaseActivity {
	// 提现失败、等待审核、提现成功
	public static final String TYPE_FAIL = "wd_fail";
	public static final String TYPE_AUDING = "wd_auding";
	public static final String TYPE_SUCCESS = "wd_success";
	public static final String TYPE_VALUE = "wd_result_value";
	// 提现成功信息
	public static final String TYPE_SUCCESS_COUNT = "wd_success_count";
	public static final String TYPE_SUCCESS_TIME = "wd_success_time";
	public static final String TYPE_SUCCESS_BANK = "wd_success_bank";
	
	public static final String EXTRA_BANK_ISCERT = "bankIsCert";
	public static final String EXTRA_BANK_BANKCOUNT = "bankCount";
	public static final String EXTRA_BANK_BALANCE = "bankBalance";
	
	/**
	 * 提现成功
	 * */
	private TextView mSucBalanceTxt;
	private TextView mSucTimeTxt;
	private TextView mSucBankTxt;

	private ImageView mResultImg;
	private TextView mShowTxtId;
	private TextView mCenterTxt;

	private void initData() {
		String type = getIntent().getStringExtra(TYPE_VALUE);
		ImageView mBackBtn = (ImageView) findViewById(R.id.title_back_img);
		// Hidden, so the right-hand finish text set in setMainTitle is the visible exit.
		mBackBtn.setVisibility(View.GONE);
		mResultImg = (ImageView) findViewById(R.id.img_wd_resultID);
		mShowTxtId = (TextView) findViewById(R.id.txt_wd_toptipsID);
		mCenterTxt = (TextView) findViewById(R.id.txt_wd_centertipsID);
		mSucBalanceTxt = (TextView)findViewById(R.id.txt_showcount_id);
		mSucTimeTxt = (TextView)findViewById(R.id.txt_showtime_id);
		mSucBankTxt = (TextView)findViewById(R.id.txt_showbank_id);

		mBackBtn.setOnClickListener(listener);
		operaUI(type);
	}

	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.title_back_img) {
				goBack();
			}
		}
	};

	private void operaUI(String type) {
		// Filled for every result type. Extras that are absent leave these views with no text.
		mSucBalanceTxt.setText(getIntent().getStringExtra(TYPE_SUCCESS_COUNT));
		mSucTimeTxt.setText(getIntent().getStringExtra(TYPE_SUCCESS_TIME));
		mSucBankTxt.setText(getIntent().getStringExtra(TYPE_SUCCESS_BANK));
		// Only fail and auditing change the tip, image and centre text. Any other value, including
		// TYPE_SUCCESS, keeps what the layout provides.
		if (type.equals(TYPE_FAIL)) {
			//提现失败
			mShowTxtId.setText(getResources().getString(
					R.string.wd_apply_fail));
			mResultImg.setBackgroundResource(R.drawable.icon_failt);
			mCenterTxt.setText(getResources()
					.getString(R.string.jump_fail_page));
		} else if (type.equals(TYPE_AUDING)) {
			//等待审核
			mShowTxtId.setText(getResources().getString(
					R.string.wd_apply_ing));
			mResultImg.setBackgroundResource(R.drawable.icon_audingre);
			mCenterTxt.setText(getResources().getString(R.string.jump_wait_page));
		}
		

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wd_result);
		// initData looks up views and applies the result type, so it has to follow setContentView.
		initData();
		setMainTitle();
	}

	private void setMainTitle() {
		TextView mTitleText = (TextView) findViewById(R.id.common_head_titleID);
		mTitleText.setText(getResources().getString(
						R.string.withdraw_success_result));
		TextView mRightTxt = (TextView) findViewById(R.id.common_head_rightID);
		mRightTxt.setVisibility(View.VISIBLE);
		mRightTxt.setText(getResources().getString(R.string.finish_id));
		mRightTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// goBack starts the home screen, and the key event then still goes to super for the
			// default back handling.
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	final void goBack() {
		// Only starts FiveMainActivity with tab_index 3 and does not finish this activity itself.
		Intent intent = new Intent(getContext(), FiveMainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		intent.putExtra("tab_index", 3);
		startActivity(intent);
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

}
