/*
 * Payment settings menu that routes each tap to a screen. Managing the password opens
 * PayPasswordVerify with no extra, and the password-free setting opens it with from=25. A
 * forgotten password opens PayModeActivity only when getBindCardNum() reports at least one bound
 * card; otherwise a dialog tells the user to bind a card first. The dialog can't be dismissed by
 * tapping outside it.
 */
package com.ixnenor.boags.ui;

import com.ixnenor.boags.R;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 支付设置
 **/
public class PaySettingActivity extends  WBaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paysetting);
	}
	public void onClickEvent(View v) {
		int id=v.getId();
		// This one intent and its flag serve the two PayPasswordVerify branches; the
		// forgotten-password branch builds its own.
		Intent intent=new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		switch (id) {
		case R.id.btn_goback:
			finish();
			break;
		case R.id.manage_pass_txt:
			intent.setClass(PaySettingActivity.this, PayPasswordVerify.class);
			startActivity(intent);
			break;
		case R.id.set_nopass_pay:
			intent.setClass(PaySettingActivity.this, PayPasswordVerify.class);
			intent.putExtra("from", 25);
			startActivity(intent);
			break;
		case R.id.forget_pass_txt:
			int bind_num=getBindCardNum();
			// A count of zero or below shows the dialog; only a positive count continues to
			// PayModeActivity with index 0 and from=25.
			if(bind_num<=0){
				AlertDialog no_pass_dialog = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.dialog_title_tip)
				.setMessage("您还没有绑定银行卡，请返回到上一级界面,从“我->银行卡”中绑定银行卡后再来找回支付密码！")
				.setNegativeButton(R.string.dialog_btn_know, null)
				.create();
				no_pass_dialog.setCanceledOnTouchOutside(false);
				no_pass_dialog.show();
			}else{
				Intent nopass_intent=new Intent(this,PayModeActivity.class);
				nopass_intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				nopass_intent.putExtra("now_select_index", 0);
				nopass_intent.putExtra("from", 25);
				this.startActivity(nopass_intent);
			}
			break;
		default:
			break;
		}
	}
	
}
