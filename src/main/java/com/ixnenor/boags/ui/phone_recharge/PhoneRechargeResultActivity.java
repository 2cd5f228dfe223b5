/*
 * Shows the outcome of a phone recharge: a success panel with the transaction details, or a
 * failure panel with the server's message and, when one is supplied, a progress step. Everything
 * shown comes from intent extras. onCreate only binds the views and keeps the launching intent,
 * and onNewIntent swaps in a later one. onResume reads the extras and redraws the screen, and the
 * OK button returns to the home screen.
 */
package com.ixnenor.boags.ui.phone_recharge;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 充值成功，充值失败界面
 * 
 */
public class PhoneRechargeResultActivity extends XifuBaseActivity {
	private Button btn_ok;
	private TextView tv_result, tv_success_tips, tv_error_msg, tv_first_msg,
			tv_trading_merchandise, tv_trading_time, tv_trading_amount,
			tv_trading_channel;
	private RelativeLayout rl_progress; // 下面显示
	private RelativeLayout rl_success_detail,rl_fail_detail;
	private ImageView iv_first_ring, iv_line;
	/**
	 * Values copied from the intent in onResume; each is overwritten only when its extra is
	 * present, so a later intent that lacks one keeps the earlier value.
	 */
	private String trading_merchandise, trading_channel, trading_amount,
			ret_msg, deposit_msg,from;
	private Intent intent;
	/**
	 * Boxed, but it is unboxed in onResume's success branch, so the screen relies on the intent
	 * supplying "isSuccess".
	 */
	private Boolean isSuccess;

	private void initViews() {
		tv_trading_merchandise = (TextView) findViewById(R.id.tv_trading_phone);
		tv_trading_time = (TextView) findViewById(R.id.tv_trading_time);
		tv_trading_amount = (TextView) findViewById(R.id.tv_trading_money);
		tv_trading_channel = (TextView) findViewById(R.id.tv_trading_channel);
		tv_result = (TextView) findViewById(R.id.tv_result);
		tv_success_tips = (TextView) findViewById(R.id.tv_success_tips);
		tv_error_msg = (TextView) findViewById(R.id.tv_error_msg);
		rl_success_detail = (RelativeLayout) findViewById(R.id.rl_trading_detail);
		rl_fail_detail = (RelativeLayout)findViewById(R.id.rl_deposit_detail);
		rl_progress = (RelativeLayout) findViewById(R.id.rl_atm_info);
		tv_first_msg = (TextView) findViewById(R.id.tv_w_atm_first_msg);
		iv_first_ring = (ImageView) findViewById(R.id.iv_w_line);
		iv_line = (ImageView) findViewById(R.id.iv_line);
		btn_ok = (Button) findViewById(R.id.btn_ok);
	}

	/**
	 * 点击事件
	 */
	public void onClickEvent(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rl_back:
			finish();
			break;
		case R.id.btn_ok:
			intent.setClass(this, FiveMainActivity.class);
			// REORDER_TO_FRONT brings an existing home activity forward instead of stacking a new
			// one, and this screen then closes.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_recharge_result);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		intent = getIntent();
		initViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only stores the intent; onResume, which runs after this when the activity returns, reads
		// its extras and redraws.
		this.intent = intent;
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	};

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if(intent.hasExtra("from")){
			from = intent.getStringExtra("from");
			// "13" hides the OK button and any other value shows it; without the extra the button
			// keeps its layout default.
			if(from.equals("13")){
				btn_ok.setVisibility(View.GONE);
			}else{
				btn_ok.setVisibility(View.VISIBLE);
			}
		}

		if (intent.hasExtra("trading_merchandise"))
			trading_merchandise = intent.getStringExtra("trading_merchandise");
		if (intent.hasExtra("trading_channel"))
			trading_channel = intent.getStringExtra("trading_channel");
		if (intent.hasExtra("trading_amount"))
			trading_amount = intent.getStringExtra("trading_amount");
		if (intent.hasExtra("retmsg"))
			ret_msg = intent.getStringExtra("retmsg");
		if (intent.hasExtra("deposit_msg"))
			deposit_msg = intent.getStringExtra("deposit_msg");
		if (intent.hasExtra("isSuccess"))
			isSuccess = intent.getBooleanExtra("isSuccess", false);
		tv_trading_merchandise.setText(trading_merchandise);
		tv_trading_amount.setText(trading_amount);
		if(!TextUtils.isEmpty(trading_channel)){
			// The channel is cut before the first '(', so "Wallet(main)" shows as "Wallet"; empty
			// or null text is set unchanged.
			if(trading_channel.contains("(")){
				tv_trading_channel.setText(trading_channel.substring(0,
						trading_channel.indexOf('(')));
			}else
				tv_trading_channel.setText(trading_channel);
		}else
			tv_trading_channel.setText(trading_channel);
		// The shown time is the moment the screen resumes, not a time carried by the intent, so it
		// changes on every resume.
		tv_trading_time.setText(Config.getCurTime());
		Resources resources = getResources();
		Drawable succeedDrawable = resources
				.getDrawable(R.drawable.icon_deposit_succeed);
		Drawable errorDrawable = resources
				.getDrawable(R.drawable.icon_deposit_error);
		// setCompoundDrawables draws nothing without bounds, so each icon is sized to its
		// intrinsic minimum here.
		succeedDrawable.setBounds(0, 0, succeedDrawable.getMinimumWidth(),
				succeedDrawable.getMinimumHeight());// 设置边界
		errorDrawable.setBounds(0, 0, errorDrawable.getMinimumWidth(),
				errorDrawable.getMinimumHeight());// 设置边界
		if (isSuccess) {
			rl_success_detail.setVisibility(View.VISIBLE);
			// INVISIBLE keeps the hidden panel's space in the layout, while the tips use GONE and
			// give theirs up.
			rl_fail_detail.setVisibility(View.INVISIBLE);
			tv_success_tips.setVisibility(View.VISIBLE);
			tv_result.setText(R.string.sucess_text);
			tv_result.setTextColor(Color.parseColor("#01C5FF"));
			tv_result.setCompoundDrawables(succeedDrawable, null, null, null);
		} else {
			rl_fail_detail.setVisibility(View.VISIBLE);
			rl_success_detail.setVisibility(View.INVISIBLE);
			tv_success_tips.setVisibility(View.GONE);
			tv_result.setText(R.string.fail_text);
			tv_result.setTextColor(Color.RED);
			tv_result.setCompoundDrawables(errorDrawable, null, null, null);
			// A char joined to a String concatenates, so retmsg "Timeout" gives "[Timeout]"
			// followed by the deposit_fail text; a null retmsg gives "[null]".
			tv_error_msg.setText('[' + ret_msg + ']'
					+ getString(R.string.deposit_fail));
			if (!TextUtils.isEmpty(deposit_msg)) {
				// A message containing "处理" is treated as still in progress: the first ring
				// switches to the unfinished drawable and the in-progress text replaces the
				// bracketed error.
				if (deposit_msg.contains("处理")) {
					iv_line.setBackgroundResource(2131296315);
					iv_first_ring
							.setBackgroundResource(R.drawable.ring_unfinished);
					tv_error_msg.setText(R.string.deposit_fail_going_msg);
				}
				// The message is shown at the first step whether or not it contains "处理".
				tv_first_msg.setText(deposit_msg);
			} else {
				// Without a message the whole progress section is removed.
				rl_progress.setVisibility(View.GONE); // 没有流程
			}
		}
	}
}
