/*
 * Shows the result of a small-loan borrow or repayment request. onCreate registers the screen in
 * Config.BP_LIST_ACTIVITY and ExitApplication and binds the views. It then uses the global
 * Config.B_OR_P mode to choose the borrow or the repay branch, and maps the "status" intent extra
 * to a title, an icon and a message, taken either from the "retmsg" extra or from fixed text.
 * onClickEvent closes every activity in the shared list, this one included, and either just exits
 * or moves on to XihaNewPayShowActivity. onPause and onResume report the screen to MobclickAgent
 * analytics.
 */
package com.ixnenor.boags.ui.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewPayShowActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 小额贷借款处理结果的Activity
 */
public class XiaoEDStatusActivity extends XifuBaseActivity {
	private TextView tv_status;// 借款状态
	private ImageView img_status;// 状态图片
	private TextView tv_reason;// 描述
	private TextView tv_head;// 标题头

	private Button btn_ok;
	
	private String retmsg;
	private String status;
	private String amount;
	
	public static final int STATUS_SUCCESS = 1;
	public static final int STATUS_FAILURE = 2;
	public static final int STATUS_HANDLE = 3;
	
	
	/*审核中(AUDING)、审核失败(FAILURE)、借款成功(SUCCESS)
	待还款(UN_REPAYMENT)、逾期(OVERDUE)、还款中(PAYING)、还款成功(REPAYENTED)、还款失败（FREEZED）*/
	private String AUDING = "AUDING";
	private String FAILURE = "FAILURE";
	private String SUCCESS = "SUCCESS";
	private String UN_REPAYMENT = "UN_REPAYMENT";
	private String OVERDUE = "OVERDUE";
	private String PAYING = "PAYING";
	private String REPAYENTED = "REPAYENTED";
	private String FREEZED = "FREEZED";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before any content is set, which is why it comes
		// before super.onCreate and setContentView; Android rejects the request once content has
		// been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Config.setMIUITitle(this);
		// Being in this shared list lets onClickEvent, or any other screen that walks the list,
		// finish this screen together with the rest of the flow.
		Config.BP_LIST_ACTIVITY.add(this);
		ExitApplication.getInstance().addActivity(this);
		setContentView(R.layout.status_result_view);
		Intent intent = getIntent();
		// initViews must run after setContentView, because findViewById searches the inflated
		// layout, and every branch below writes to these views.
		initViews();
		
		
		//贷款流程
		if (Config.B_OR_P == Config.BP_BORROW) {
			tv_head.setText(R.string.str_xiaoed_jiekuanjieguo);
			
			btn_ok.setBackgroundResource(R.drawable.xiha_btn_bg);
			
			if(intent.hasExtra("retmsg")){
				retmsg = intent.getStringExtra("retmsg");
			}
			
			// Without a "status" extra, the reason text keeps its layout visibility and the status
			// views keep their layout defaults.
			if (intent.hasExtra("status")) {
				tv_reason.setVisibility(View.VISIBLE);
				status = intent.getStringExtra("status");
				/*借款成功*/
				if(status.equals(SUCCESS)){
					tv_status.setText("借款成功");
					img_status.setImageResource(R.drawable.success);
					tv_reason.setText("正在放款，成功后将以短信通知您，具体到账请以银行为准！");
				/*审核中*/
				}else if(status.equals(AUDING)){
					tv_status.setText("审核中");
					img_status.setImageResource(R.drawable.shenhezhong);
					tv_reason.setText(retmsg);
				/*审核失败*/
				}else{
					tv_status.setText("借款失败");
					img_status.setImageResource(R.drawable.fighting);
					tv_reason.setText(retmsg);
				}
				
			}
		} else if (Config.B_OR_P == Config.BP_REPAY) {
			tv_head.setText(R.string.str_xiaoed_huankuanjieguo);
			
			btn_ok.setBackgroundResource(R.drawable.dialog_btn_bg);
			
			if(intent.hasExtra("retmsg")){
				retmsg = intent.getStringExtra("retmsg");
			}
			
			if(intent.hasExtra("amount")){
				amount = intent.getStringExtra("amount");
			}
			
			
			if (intent.hasExtra("status")) {
				tv_reason.setVisibility(View.VISIBLE);
				status = intent.getStringExtra("status");
				/*未还*/
				if(status.equals(UN_REPAYMENT)){
					tv_status.setText("未还");
					tv_reason.setText(retmsg);
					img_status.setImageResource(R.drawable.fighting);
				/*逾期*/	
				}else if(status.equals(OVERDUE)){
					tv_status.setText("逾期");
					tv_reason.setText(retmsg);
					img_status.setImageResource(R.drawable.shenhezhong);		
				/*还款中*/
				}else if(status.equals(PAYING)){
					tv_status.setText("处理中...");
					img_status.setImageResource(R.drawable.shenhezhong);
					tv_reason.setText("由于银行系统繁忙，扣款还在处理，还款成功后将通过短信通知您。因还款不及时产生的利息由我们承担，请不必担心！");
				/*还款成功*/
				}else if(status.equals(REPAYENTED)){
					tv_status.setText("还款成功");
					img_status.setImageResource(R.drawable.success);
					// The optional "amount" extra is concatenated unchanged into the success
					// message.
					tv_reason.setText("恭喜你还款成功,本次还款金额："+amount+"元");
				/*还款失败*/
				}else{
					tv_status.setText("还款失败");
					img_status.setImageResource(R.drawable.fighting);
					tv_reason.setText(retmsg);
				}
				
			}
		}

	}

	private void initViews() {
		img_status = (ImageView) findViewById(R.id.img_status);
		tv_status = (TextView) findViewById(R.id.tv_status);
		tv_reason = (TextView) findViewById(R.id.tv_reason);
		tv_head = (TextView) findViewById(R.id.tv_head);

		btn_ok = (Button) findViewById(R.id.btn_ok);
	}

	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			// The list also holds this activity because onCreate added it, so this loop finishes
			// the whole flow before the explicit finish below.
			for (int i = 0; i < Config.BP_LIST_ACTIVITY.size(); i++) {
				Config.BP_LIST_ACTIVITY.get(i).finish();
			}
			this.finish();
			break;
		case R.id.btn_ok:
			for (int i = 0; i < Config.BP_LIST_ACTIVITY.size(); i++) {
				Config.BP_LIST_ACTIVITY.get(i).finish();
			}
			Intent intent = new Intent(XiaoEDStatusActivity.this,
					XihaNewPayShowActivity.class);
			// FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint from being called on the activity
			// being left, because this switch is not started by the user.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
			
			this.finish();
			break;

		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent.onPause and onResume are paired so the analytics library can time how long
		// the screen was shown.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
