/*
 * Screen where the user picks how a loan will be repaid before asking for a verification code. On
 * creation it reads the card number, amount and pay password from the launching intent. It then
 * sends two simulate-repayment-plan requests: one lists installment plans as radio buttons, and
 * one shows the latest repayment date. A dialog switches repayment_type between INSTALLMENT and
 * SCHEDULED and swaps the visible panel. The borrow button posts the stored username to
 * create_verifycode, and on success forwards the collected values to the phone verification
 * screen.
 */
package com.ixnenor.boags.ui.borrow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.PlansInfo;
import com.ixnenor.boags.ui.WBaseActivity;
import com.ixnenor.boags.ui.alter_phone.AlterPhoneVolidateActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.DecimalUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 借款方式选择
 */
public class BorrowWayActivity extends WBaseActivity {
	
	/**
	 * Static, so it is shared by every instance of this screen. The first returned plan and each
	 * radio selection overwrite it, and it is forwarded only when repayment_type is INSTALLMENT.
	 */
	public static String installments = "3";
	
	private String strNumber;//接收用户名
	private TextView tv_notice1;
	/**
	 * Fixed at "1" and sent as the user level in both plan requests.
	 */
	private String grade = "1";//等级
	/**
	 * Starts as SCHEDULED, so the dialog preselects item 1 and the second plan request asks for
	 * the scheduled plan until the user confirms a change.
	 */
	String repayment_type = "SCHEDULED";//还款方式
	TextView tv_notice2;
	TextView tv_select;
	RelativeLayout rl_suishi;//随时还
	RadioGroup rl_fenqi;//分期付
	String card_no;
	String apply_amount;
	String pay_passwd;
	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Cleared on entry and set to true again only when the borrow button is tapped.
		Config.IS_BORROW_VER = false; 
		// Username from the "datas" preferences, or "" if absent; it is later posted as the mobile
		// number.
		strNumber = getSharedPreferences("datas", 0).getString("username", "");
		
		Intent intent = getIntent();
		// Each extra is read only if present; a missing one stays null and is forwarded as null.
		if(intent.hasExtra("card_no")){
			card_no = intent.getStringExtra("card_no");
		}
		if(intent.hasExtra("apply_amount")){
			apply_amount = intent.getStringExtra("apply_amount");
		}
		if(intent.hasExtra("pay_passwd")){
			pay_passwd = intent.getStringExtra("pay_passwd");
		}
		tv_notice1 = (TextView) findViewById(R.id.tv_notice1);
		tv_notice2 = (TextView) findViewById(R.id.tv_notice2);
		tv_select = (TextView) findViewById(R.id.tv_select);
		rl_suishi = (RelativeLayout) findViewById(R.id.rl_suishi);
		rl_fenqi = (RadioGroup) findViewById(R.id.rl_fenqi);
		
		rl_fenqi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rb = (RadioButton) findViewById(checkedId);
				String str = rb.getText().toString();
				// Keeps the text before the first "期"; for "6期  (100元/期) ..." this gives "6",
				// matching the label format built in getData1.
				installments = str.substring(0, str.indexOf("期"));
			}
		});
	}
	
	/**
	 * 还款方式（分期）
	 * @param grade
	 * @param apply_amount
	 * @param repayment_type
	 */
	public void getData1(String grade,String apply_amount,String repayment_type) {
		// The spinner is hidden again in onSuccess, in both onFailure overloads and in onFinish.
		Config.showProgress(this, R.string.str_show_wait);
		AsyncHttpClient httpClient = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams rp = Config.addOSInfo(this);
		rp.add("grade", grade);// 用户等级
		rp.add("apply_amount", apply_amount);// 款项
		rp.add("repayment_type", repayment_type);// 还款方式
		// Installments is sent blank here; the response carries a "plans" list rather than a
		// single date.
		rp.add("installments", "");// 期数
		httpClient.addHeader("Cookie", Config.getSessionId(this));
		// 60000 ms, so a stalled request can keep the spinner up for a minute.
		httpClient.setTimeout(60000);
		httpClient.post(Config.BASE_URL + "/loan/app/v3/simulate_repayment_plan", rp, new JsonHttpResponseHandler(){
			@Override
			public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
				throwable.printStackTrace();
				Config.showThrowableMsg(throwable, BorrowWayActivity.this);
				Config.hideProgress();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.hideProgress();
				Config.showThrowableMsg(throwable, BorrowWayActivity.this);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Config.hideProgress();
				// Only HTTP 200 is examined; "0000" is success, other codes show retmsg, and a
				// response without retcode is ignored.
				if (statusCode == 200) {
					try {
						if (response.has("retcode")) {
							String retcode = response.getString("retcode");
							Config.putLog("返回碼：" + retcode);
							//success
							if (retcode.equals("0000")) {
								// "data" holds a JSON string that is parsed again, and its "plans"
								// array is mapped to PlansInfo by Gson.
								final JSONObject jsonObject = new JSONObject(response.getString("data"));
								String str = jsonObject.getString("plans");
								//将String 转换为要解析的对象集合
								List<PlansInfo> plans = new Gson().fromJson(str, new TypeToken<List<PlansInfo>>(){}.getType());
								for (int i = 0; i < plans.size(); i++) {
									PlansInfo planInfo = plans.get(i);
									RadioButton rb_fenqi = new RadioButton(BorrowWayActivity.this);
									rb_fenqi.setButtonDrawable(R.drawable.ic_check_box_selector);
									rb_fenqi.setPadding(5, 20, 20, 20);
									// For 3 installments of 100 due on the 15th, this gives "3期
									// (100元/期) , 每月15号之前还款日"; the leading number and "期" are what
									// the radio listener parses.
									String text = planInfo.getInstallments() + "期  (" + planInfo.getInstallment_amount() + "元/期) , 每月" + planInfo.getRepay_date() +"号之前还款日";
									rb_fenqi.setText(text);
									rb_fenqi.setTextColor(getResources().getColor(R.color.text_content));
									
									// Buttons are appended in response order, full width.
									rl_fenqi.addView(rb_fenqi, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
									
									// The first plan is checked by default, which also fires the
									// radio listener; installments is set directly as well.
									if (i == 0) {
										rb_fenqi.setChecked(true);
										installments = planInfo.getInstallments()+"";
									}
								}
							} else {
								showToast(getContext(), response.getString("retmsg"));
							}
						}
					} catch (Exception e) {
						//解析失败
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	/**
	 * 还款方式（随时还）
	 * @param grade
	 * @param apply_amount
	 * @param repayment_type
	 * @param installments
	 */
	public void getData2(String grade,String apply_amount,String repayment_type,String installments) {
		AsyncHttpClient httpClient = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams rp = Config.addOSInfo(this);
		rp.add("grade", grade);// 用户等级
		rp.add("apply_amount", apply_amount);// 款项
		rp.add("repayment_type", repayment_type);// 还款方式
		// From onCreate this is "", so the result depends only on repayment_type.
		rp.add("installments", installments);// 期数
		httpClient.addHeader("Cookie", Config.getSessionId(this));
		httpClient.setTimeout(60000);
		httpClient.post(Config.BASE_URL + "/loan/app/v3/simulate_repayment_plan", rp, new JsonHttpResponseHandler(){
			@Override
			public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
				throwable.printStackTrace();
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Config.hideProgress();
				if (statusCode == 200) {
					try {
						if (response.has("retcode")) {
							String retcode = response.getString("retcode");
							Config.putLog("返回碼：" + retcode);
							//success
							if (retcode.equals("0000")) {
								JSONObject jsonObject = new JSONObject(response.getString("data"));
								String interest_rate = jsonObject.getString("interest_rate");
								String repay_date = jsonObject.getString("repay_date");
								
								DecimalUtils.toDecimal(interest_rate);
								
								// Only the repay date is shown; the scheduled plan's panel gets no
								// other field here.
								tv_notice2.setText("最晚还款时间:" + repay_date);
							} else {
								showToast(getContext(), response.getString("retmsg"));
							}
						}
					} catch (Exception e) {
						//解析失败
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * 点击事件
	 * @param view
	 */
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.idTextViewTitleLeft:
			finish();
			break;
		case R.id.tvJie:
			// Set before the connectivity check, so it is true even when no request is sent.
			Config.IS_BORROW_VER = true;
			// Without a connection only a warning is shown and no code is requested.
			if (!Config.hasInternet(this)) {
				Config.showNetWorkWarring(this);
				break;
			}
			Config.showProgress(this, R.string.str_show_wait);//网络请求  显示圈圈
			registByAsyncHttpClientPost(strNumber);
			break;

		case R.id.idBorrowRecord:
			Intent it = new Intent(this, BorrowRecordActivity.class);
			it.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(it);
			break;
			
		case R.id.tv_select:
			// Maps the current type to a dialog item: INSTALLMENT is 0, anything else is 1.
			int index = 1;
			if (repayment_type.equals("INSTALLMENT")) {
				index = 0;
			}
			
			String[] metod = {"分期还","随时还"};
			// One-element array so the item listener can record a pending choice; it is applied
			// only on 确定, and 取消 leaves repayment_type unchanged.
			final String[] chosen = {repayment_type};
			new AlertDialog.Builder(this).setTitle("还款方式").setSingleChoiceItems(metod, index, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == 0) {
						chosen[0] = "INSTALLMENT";
					} else {
						chosen[0] = "SCHEDULED";
					}
				}
			}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Shows the installment radio group and hides the scheduled panel, or the
					// reverse, keeping the label in step with repayment_type.
					if (chosen[0].equals("INSTALLMENT")) {
						tv_select.setText(R.string.txt_fenqi);
						rl_suishi.setVisibility(View.GONE);
						rl_fenqi.setVisibility(View.VISIBLE);
						
						repayment_type = "INSTALLMENT";
					} else {
						tv_select.setText(R.string.txt_suishi);
						rl_suishi.setVisibility(View.VISIBLE);
						rl_fenqi.setVisibility(View.GONE);
						repayment_type = "SCHEDULED";
					}
					dialog.dismiss();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Adds this screen to a shared activity list kept in Config.
		Config.BP_LIST_ACTIVITY.add(this);
		setContentView(R.layout.activity_borrow_repayment_way);
		initViews();

		// Both requests start at once: the first always fetches installment plans, the second uses
		// the initial SCHEDULED type with no installment count.
		getData1(grade,apply_amount,"INSTALLMENT");
		getData2(grade,apply_amount,repayment_type,"");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Hides any spinner still shown when the screen leaves the foreground.
		Config.hideProgress();//结束进度条
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	/**
	 * 创建借款  AsyncHttpClient请求
	 * @param number
	 */
	public void registByAsyncHttpClientPost(final String number) {
		AsyncHttpClient httpClient = new AsyncHttpClient(Config.getSchemeRegistry());
		// Uses the application context for the OS info and for failure messages.
		RequestParams rp = Config.addOSInfo(getApplicationContext());
	    rp.put("mobile", number); 
	    httpClient.addHeader("Cookie", Config.getSessionId(this));
	    httpClient.setTimeout(60000);
		httpClient.post(Config.BASE_URL + "/loan/app/v3/create_verifycode", rp, new JsonHttpResponseHandler(){
			@Override
			public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
				throwable.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Config.hideProgress();
				try {
					if (statusCode == 200) {
						if (response.has("retcode")) {
							String retcode = response.getString("retcode");
							Config.putLog("返回碼：" + retcode);
							// 0000 success
							if (retcode.equals("0000")) {
								Config.putLog(response.toString());
								//去验证手机页面
								Intent intent = new Intent(BorrowWayActivity.this, AlterPhoneVolidateActivity.class);
								// Marks the verification screen as entered from the borrow flow;
								// the card, amount, type, password and number follow.
								intent.putExtra("isborrow", true);//从借款界面进入  验证手机界面  就需要传送这个字段
								intent.putExtra("card_no", card_no);
								intent.putExtra("apply_amount", apply_amount);
								intent.putExtra("repayment_type", repayment_type);
								intent.putExtra("pay_passwd", pay_passwd);
								intent.putExtra("strNumber", number);
								// The installment count goes out only for INSTALLMENT; SCHEDULED
								// sends an empty string.
								if ("INSTALLMENT".equals(repayment_type)) {
									intent.putExtra("installments", installments);
								} else {
									intent.putExtra("installments", "");
								}
								intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
								startActivity(intent);
							} else if(retcode.equals("2002")) {
								Config.reLogin(BorrowWayActivity.this);
							} else {
								showToast(getContext(), response.getString("retmsg"));
							}
						}
					}
				} catch (Exception e) {
					//解析失败
					e.printStackTrace();
				}
			}
		});
	}
}
