/*
 * Shows one withdrawal record's status, type, time, channel, amount and remaining balance, built
 * from string extras sent by WithdrawalsDetailActivity. onCreate copies each extra that is present
 * into a field and converts status and busitype to int. It then binds the views and prepares the
 * status icons. Finally it picks the status text, icon and reason visibility from status. Only the
 * back arrow is handled for clicks.
 */
package com.ixnenor.boags.ui.withdraw;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.umeng.analytics.MobclickAgent;

public class WithdrawalsDetailInfoActivity extends XifuBaseActivity {

	// 状态
	private TextView tv_status;
	// 内容
	private RelativeLayout rl_reason;
	private TextView tv_reason;
	private TextView tv_first_msg;
	private TextView tv_second_msg;

	private TextView tv_rtype;
	private TextView tv_rtime;
	private TextView tv_rway;
	private TextView tv_rmoney;
	private TextView tv_rbalance;// 余额
	private ImageView iv_first_ring;
	private ImageView iv_second_ring;
	private View v_withdrawline;

	// 跳转传进来的状态
	public static final int AUDING = 9;
	public static final int SUCCESS = 10;
	public static final int FAILURE = 11;

	private int status = 0;
	// 金额
	private String amount;
	// 交易类型busi_type,4 提现
	private int busi_type;
	// time
	private String create_time;
	// 交易方式
	private String channel_name;
	// 错误
	private String result_message;
	// 当前余额
	private String wallet_amount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置无标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Config.setMIUITitle(this);
		setContentView(R.layout.activity_withdrawals_detail);
		// 获取传递过来的值
		Intent intent = getIntent();
		if (intent.hasExtra("time")) {
			create_time = intent.getStringExtra("time");
		}
		if (intent.hasExtra("pay_money")) {
			amount = intent.getStringExtra("pay_money");
		}
		if (intent.hasExtra("status")) {
			// Integer.parseInt throws NumberFormatException on non-numeric text, so a present
			// status extra must be an integer string; the same holds for busitype.
			status = Integer.parseInt(intent.getStringExtra("status"));
		}
		if (intent.hasExtra("channelname")) {
			channel_name = intent.getStringExtra("channelname");
		}
		if (intent.hasExtra("walltamount")) {
			wallet_amount = intent.getStringExtra("walltamount");
		}
		if (intent.hasExtra("res_msg")) {
			// Stored wrapped in square brackets, for example "abc" becomes "[abc]".
			result_message = "[" + intent.getStringExtra("res_msg") + "]";
		}
		if (intent.hasExtra("busitype")) {
			busi_type = Integer.parseInt(intent.getStringExtra("busitype"));
		}
		initViews();
		Drawable NewSuccess_Dtal = getResources().getDrawable(
				R.drawable.withdraw_success_dtal);
		// setCompoundDrawables draws a drawable with the bounds it already has, so each icon needs
		// bounds set first, or it would have zero size and not appear.
		NewSuccess_Dtal.setBounds(0, 0, NewSuccess_Dtal.getMinimumWidth(),
				NewSuccess_Dtal.getMinimumHeight());
		Drawable NewFalure_Dtal = getResources().getDrawable(
				R.drawable.withdraw_fail_dtal);
		NewFalure_Dtal.setBounds(0, 0, NewFalure_Dtal.getMinimumWidth(),
				NewFalure_Dtal.getMinimumHeight());
		getResources().getDrawable(R.drawable.withdraw_finish_dtal)
				.setBounds(0, 0, NewFalure_Dtal.getMinimumWidth(),
						NewFalure_Dtal.getMinimumHeight());
		Drawable NewAuding_Dtal = getResources().getDrawable(
				R.drawable.verifying);
		// The auditing icon is sized with the failure icon's minimum width and height rather than
		// its own.
		NewAuding_Dtal.setBounds(0, 0, NewFalure_Dtal.getMinimumWidth(),
				NewFalure_Dtal.getMinimumHeight());
		// Example: a status extra of "10" selects SUCCESS, which hides the reason and the divider.
		// 9 and 11 both show tv_reason, with auditing or failure text respectively.
		if (status == AUDING) {
			rl_reason.setVisibility(View.GONE);
			tv_reason.setVisibility(View.VISIBLE);
			tv_reason.setText(R.string.tv_reason_auditing_withdrawals);
			tv_status.setText(R.string.tv_order_auditing);
			tv_status.setCompoundDrawables(NewAuding_Dtal, null, null, null);
		} else if (status == SUCCESS) {
			rl_reason.setVisibility(View.GONE);
			tv_reason.setVisibility(View.GONE);
			v_withdrawline.setVisibility(View.GONE);
			tv_status.setText(R.string.tv_order_success);
			tv_status.setCompoundDrawables(NewSuccess_Dtal, null, null, null);
		} else if (status == FAILURE) {
			rl_reason.setVisibility(View.GONE);
			tv_reason.setVisibility(View.VISIBLE);
			tv_reason.setText(R.string.tv_reason_failure_withdrawals);
			tv_status.setText(R.string.tv_order_failed);
			tv_status.setCompoundDrawables(NewFalure_Dtal, null, null, null);
		}
		if (busi_type == 4) {
			tv_rtype.setText(R.string.tv_withdrawals_type);
		}
		// Appending "" converts each field to a String, so a field left unset because its extra
		// was missing shows the text "null". The amount and balance also get the 元 unit suffix.
		tv_rtime.setText(create_time + "");
		tv_rway.setText(channel_name + "");
		tv_rmoney.setText(amount + "元");
		tv_rbalance.setText(wallet_amount + "元");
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
	 * 
	 * 方法描述：初始化Views
	 * 
	 */
	private void initViews() {
		tv_status = (TextView) findViewById(R.id.tv_status);
		rl_reason = (RelativeLayout) findViewById(R.id.rl_withdrawal_infoid);
		tv_reason = (TextView) findViewById(R.id.tv_reason_withdrawals);
		tv_first_msg = (TextView) findViewById(R.id.tv_first_withdrawal_message);
		tv_second_msg = (TextView) findViewById(R.id.tv_second_withdrawal_message);
		tv_rtype = (TextView) findViewById(R.id.tv_withdrawal_detail_type);
		tv_rtime = (TextView) findViewById(R.id.tv_withdrawal_detail_time);
		tv_rway = (TextView) findViewById(R.id.tv_withdrawal_detail_way);
		tv_rmoney = (TextView) findViewById(R.id.tv_withdrawal_detail_money);
		tv_rbalance = (TextView) findViewById(R.id.tv_withdrawal_detail_balance);
		v_withdrawline = findViewById(R.id.v_withdrawline);
	}

	/**
	 * 
	 * @Title: onClickEvent @Description: 处理返回点击 @param view
	 */
	public void onClickEvent(View view) {
		// Only five_back is handled; any other view id falls through with no effect.
		switch (view.getId()) {
		// 退出
		case R.id.five_back:
			this.finish();
			break;
		}
	}
}
