/*
 * Shows the outcome of a payment from intent extras and sends the user on to the main screen or
 * the order center. Extras are read in onResume rather than onCreate. Because of that, an intent
 * delivered later through onNewIntent and stored in extra_intent is shown the next time the screen
 * resumes. A "result" JSON string sets the message from "memo" and the icon from "pay_status". A
 * "union_result" string picks fixed success or fail texts and is applied second, so it wins when
 * both extras are present.
 */
package com.ixnenor.boags.ui;

import com.ixnenor.boags.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.ordercenter.OrderCenterActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果页
 *
 */
public class PayResultActivity extends WBaseActivity {
	private Intent extra_intent;
	private ImageView ic_result;
	private TextView tv_result;//返回消息
	private void initViews(){
		tv_result=(TextView)findViewById(R.id.tv_result);
		ic_result=(ImageView)findViewById(R.id.ic_result);
	}
	/*解析支付结果JSON：
	 * "memo" 显示为结果信息,
		"pay_status" 为 SUCCESS 时显示成功图标*/
	private void praseResult(String result){
		// If the string is not valid JSON, the error is only printed and the layout defaults stay.
		// pay_status is compared ignoring case: "success" shows the success icon, and any other
		// value, such as "PENDING", shows the failed one.
		try {
			JSONObject obj=new JSONObject(result);
			if(obj.has("memo")){
				tv_result.setText(obj.getString("memo"));
			}
			if(obj.has("pay_status")){
				if(obj.getString("pay_status").equalsIgnoreCase("SUCCESS"))
					ic_result.setImageResource(R.drawable.result_success);
				else
					ic_result.setImageResource(R.drawable.result_failed);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	private void updateUnionPayResult(String stat){
		// Values other than success or fail, such as "cancel", leave the icon and text unchanged.
		if(stat.equalsIgnoreCase("success")){
			ic_result.setImageResource(R.drawable.result_success);
			tv_result.setText(R.string.pay_success_unionpay);
		}else if(stat.equalsIgnoreCase("fail")){
			ic_result.setImageResource(R.drawable.result_failed);
			tv_result.setText(R.string.pay_fail_unionpay);
		}
	}
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_goback:
			Intent intent=new Intent(this,FiveMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
			finish();
			break;
		case R.id.btn_order_center:
			Intent intent2=new Intent(this,OrderCenterActivity.class);
			intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent2);
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		extra_intent=getIntent();
		initViews();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(extra_intent.hasExtra("result"))
			praseResult(extra_intent.getStringExtra("result"));
		if(extra_intent.hasExtra("union_result")){
			String stat=extra_intent.getStringExtra("union_result");
			updateUnionPayResult(stat);
		}
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the field is replaced; the onResume that follows reads the new extras from it.
		this.extra_intent=intent;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled like btn_goback, opening FiveMainActivity and finishing. Returning true
		// stops the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent=new Intent(this,FiveMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
