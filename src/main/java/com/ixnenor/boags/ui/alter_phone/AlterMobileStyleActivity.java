/*
 * Lets the user choose how to verify before changing the phone number. Each button starts a
 * different activity: AlterMobileIdActivity for the ID check, ConfirmOldPasswordActivity with
 * "from" set to 3, or ProtocolActivity with "type" set to 6. The back button finishes. The screen
 * keeps no state of its own, and analytics pause and resume wrap its visible time.
 */
package com.ixnenor.boags.ui.alter_phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.ConfirmOldPasswordActivity;
import com.ixnenor.boags.ui.ProtocolActivity;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.umeng.analytics.MobclickAgent;

//修改手机号码方式选择的页面
public class AlterMobileStyleActivity extends XifuBaseActivity {

	public void onClickEvent(View view) {
		// One Intent is created per click and gets a target only inside a matching case; a click
		// on any other id leaves it unused.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.btn_id:
			//密保身份证
			intent.setClass(this, AlterMobileIdActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
			break;

		case R.id.btn_code:
			//验证原密码
			intent.setClass(this, ConfirmOldPasswordActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			intent.putExtra("from", 3);
			startActivity(intent);
			break;

		case R.id.btn_protocol:
			//服务协议
			intent.setClass(this, ProtocolActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			intent.putExtra("type", 6);
			startActivity(intent);
			break;

		case R.id.btn_back:
			finish();
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must be called before setContentView, which is why it precedes the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alter_mobile_style);
		Config.setMIUITitle(AlterMobileStyleActivity.this);
		ExitApplication.getInstance().addActivity(AlterMobileStyleActivity.this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(AlterMobileStyleActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(AlterMobileStyleActivity.this);
	}
}
