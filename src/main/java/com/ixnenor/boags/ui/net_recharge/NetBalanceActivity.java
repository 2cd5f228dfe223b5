/*
 * Shows a recharge account's campus, account number and balance, all taken as strings from the
 * launching intent, with a back button that closes the screen. onCreate prepares the window and
 * registers the activity, then initView reads the three extras and writes them into their text
 * views.
 */
package com.ixnenor.boags.ui.net_recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;

/**
 * 网络充值余额查询界面
 */
public class NetBalanceActivity extends XifuBaseActivity {
	private TextView tv_school;
	private TextView tv_account;
	private TextView tv_balance;
	private String account_info;
	private String school_info;
	private String net_info;
	private Intent intent;
	private ImageButton back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView or the platform throws, so it is
		// called first of all here.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_net_recharge_account);
		ExitApplication.getInstance().addActivity(this);
		Config.setMIUITitle(this);
		/** 控件初始化 */
		initView();
	}

	/** 控件初始化(读取传入的信息并显示，返回按钮设置点击监听) */
	private void initView() {
		intent = getIntent();
		// A missing extra comes back as null, and setText with null leaves the text view empty.
		account_info=intent.getStringExtra("account_info");
		school_info=intent.getStringExtra("school_info");
		net_info=intent.getStringExtra("net_info");
		tv_school=(TextView) findViewById(R.id.tv_campus);
		tv_account=(TextView) findViewById(R.id.tv_account);
		tv_balance=(TextView) findViewById(R.id.tv_balance);
		back=(ImageButton) findViewById(R.id.ib_back);
		
		tv_school.setText(school_info);
		tv_account.setText(account_info);
		tv_balance.setText(net_info);
		back.setOnClickListener(new NetBalanceBackClickListener(this));
		
	}

	
	
}
