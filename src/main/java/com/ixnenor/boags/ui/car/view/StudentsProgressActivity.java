/*
 * Shows one driving-school enrollment record received from the student list and lets the user pay
 * the next installment or open a stage info page. initViews reads the record from the intent and
 * calls showStudentList, which copies the record's key, installment serial and fee into fields. It
 * also shows, hides or enables the two pay buttons. A pay click runs two chained requests:
 * creatPaymentOrder posts to continue_pay, and on retcode 000000 orderMessage queries the created
 * order and starts the Intent built by getPayCenterIntent. The payment requests send the fields
 * copied by showStudentList, so those fields must be set before any click.
 */
package com.ixnenor.boags.ui.car.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.car.moudel.DrivingSchoolStudentList;
import com.ixnenor.boags.ui.helppay.YBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ResourseUtils;
import com.ixnenor.boags.views.TitleBar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单详情页面
 * 
 *
 */
public class StudentsProgressActivity extends YBaseActivity {
	
	/**
	 * Intent extra key under which the list screen puts the selected Serializable
	 * DrivingSchoolStudentList; initViews reads it with the same key.
	 */
	public static String PARAM="mParam";
	// 报考记录
	private DrivingSchoolStudentList mStudentList;
	// 按钮
	private Button mSubjectTwoBtn;
	private Button mSubjectThreeBtn;
	
	/**
	 * Filled in initTitleBar from the base class's getTitleBar.
	 */
	private TitleBar mTitleBar = null;
	
	// 课程
	private String mPaymentCourse = null;
	// 课程金额
	private String mPaymentCourseMount = null;
	// 分期费用
	private  String mPaymentMoney = null;
	// 订单号
	private String mApplyRecordKey = null;
		
	/**
	 * 查看流程进度
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_progress_platform);

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Opens StudentCarWebviewActivity with the page address in the "url" extra.
	 * FLAG_ACTIVITY_NO_USER_ACTION keeps Android from calling onUserLeaveHint on this activity
	 * when it is paused for the launch.
	 */
	private void WebDetail(String un) {
		Intent it = new Intent(this, StudentCarWebviewActivity.class);
		it.putExtra("url", un);
		it.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

		startActivity(it);
	}
	
	/**
	 * 创建继续支付订单
	 */
	private void creatPaymentOrder(){
		// The progress dialog is hidden again on every path, because onFinish calls hideProgress
		// after either success or failure.
		Config.showProgress(this, "请稍后！");
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getContext());
		// All three values come from the record via showStudentList; the server tells the stage
		// apart by installment_serial, not by which button was pressed.
		params.put("record_key", mApplyRecordKey);  // u订单ID
		params.put("installment_serial", mPaymentCourse);  // 课程
		params.put("installment_fee", mPaymentMoney); // 分期费用
		client.addHeader("Cookie", Config.getSessionId(this));  
		client.setTimeout(1000 * 60);
		client.post(Config.BASE_URL + "/external/driving_server/v1/continue_pay",
				params, new JsonHttpResponseHandler() {

					// Called when the error body is not JSON, for example a plain-text page or a
					// connection failure with no body.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable, getContext());
					}

					// Called when the server answers with an error status and a JSON body.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"+ statusCode);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable, getContext());
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// Only HTTP 200 with a "retcode" key is handled; a 200 reply without
						// "retcode" shows nothing, and onFinish still hides the progress dialog.
						if (statusCode == 200) {
							Config.putLog("XXXXXXXXXXXY服务器注册连接成功YYYYYYYYYYYY");
							JSONObject jsonObject = null;
							try {
								jsonObject = response;

								if (jsonObject.has("retcode")) {
									String retcode = jsonObject
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									// Only retcode 000000 moves on to the order query; any other
									// code shows the server's "retmsg" text as a long toast.
									if(retcode.equals("000000")){  //数据成功返回
										Config.hideProgress();
										orderMessage(jsonObject);
									}else{
										Toast.makeText(getContext(),jsonObject.getString("retmsg").toString(), Toast.LENGTH_LONG).show();
										Config.hideProgress();														
									};
								}
							} catch (Exception e) {
								Config.hideProgress();
								e.printStackTrace();
							}
						}
					}

				});
	}
	/**
	 * 订单信息
	 * @param reponse
	 */
	final void orderMessage(JSONObject reponse){
		// Both stay null if "data" lacks the key or is missing. The exception is only logged, and
		// the query below is still sent with whatever was found.
		String order_no=null;
		String biz_no=null;
		try {
			
			JSONObject dataJson=reponse.getJSONObject("data");
		
			if(dataJson.has("order_no")){
				order_no=dataJson.getString("order_no");
			}
			if(dataJson.has("biz_no")){
				biz_no=dataJson.getString("biz_no");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Config.showProgress(getContext(), getString(R.string.loading));
		AsyncHttpClient httpClient = new AsyncHttpClient(
				Config.getSchemeRegistry());
		httpClient.setTimeout(30 * 1000);

	
		RequestParams params=Config.addOSInfo(getContext());
		params.put("order_no", order_no);
		params.put("biz_no", biz_no);
		
		httpClient.addHeader("Cookie", Config.getSessionId(this));
		httpClient.setTimeout(1000 * 60);
		
		// Second step of payment: looks up the order created by continue_pay, using its order_no
		// and biz_no.
		httpClient.post(Config.BASE_URL + "/order_center/external/v1/query_order_info", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
					}

					@Override
					public void onFinish() {
						Config.hideProgress();
						super.onFinish();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// Only retcode 000000 opens the pay center; other codes and parse errors
						// end silently, with only a logged stack trace on exception.
						super.onSuccess(statusCode, headers, response);

						if (statusCode == 200) {

							try {
								if (response.has("retcode")) {
									if (response.getString("retcode").equals(
											"000000")) {

										startActivity(getPayCenterIntent(response));

									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
	}


	/**
	 * Each of the four marker ids opens one static page, stage1 to stage4. Both sign-up buttons go
	 * to the same payment call, and other ids are ignored.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.car_pr_stage_two_marker_ib:
			
			WebDetail(Config.BASE_URL + "/static/xifu_files/schools/car/stage1.html");
			break;
		case R.id.car_pr_stage_three_marker_ib:
			WebDetail(Config.BASE_URL + "/static/xifu_files/schools/car/stage2.html");
			break;
		case R.id.car_pr_stage_four_marker_ib:
			WebDetail(Config.BASE_URL + "/static/xifu_files/schools/car/stage3.html");
			break;
		case R.id.car_pr_stage_six_marker_ib:
			
			WebDetail(Config.BASE_URL + "/static/xifu_files/schools/car/stage4.html");
			break;
		case R.id.car_pr_stage_two_sing_up_bt:
		case R.id.car_pr_stage_three_sing_up_bt:
			//创建继续支付订单
			creatPaymentOrder();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitle(ResourseUtils.getStringByResourceId(getContext(),
				R.string.MyExam));
	}

	/**
	 * Requires the PARAM extra. Without it mStudentList is null, and showStudentList fails on its
	 * first getter call.
	 */
	@Override
	protected void initViews() {
		// 从学员列表传过来的
				mStudentList = (DrivingSchoolStudentList) getIntent().getSerializableExtra(PARAM);
				mSubjectTwoBtn = (Button) findViewById(R.id.car_pr_stage_two_sing_up_bt);
				mSubjectThreeBtn = (Button) findViewById(R.id.car_pr_stage_three_sing_up_bt);
				showStudentList();
	}
	
	/**
	 * 列表记录
	 */
	private void showStudentList(){
		
		// The record key identifies the enrollment to continue_pay, as record_key.
		mApplyRecordKey = mStudentList.getmApplyRecordKey();
		// 分期的课程
		mPaymentCourse = mStudentList.getmInstallmentSerial();
		// 支付的钱
		mPaymentMoney = mStudentList.getmInstallmentFee();
		// 课程总金额
		mPaymentCourseMount = mStudentList.getmInstallmentFee();
		
		// Button state depends on the course serial copied just above.
		statusPaymentBtn(mPaymentCourse);
		
	}
	
	/**
	 * Status "2" makes both buttons INVISIBLE, so they keep their layout space. Otherwise serial
	 * "1" enables only the subject-two button and serial "2" only the subject-three button. Any
	 * other serial sets both to GONE, which removes their space. For example, status "1" with
	 * serial "2" leaves both visible, with only subject three clickable. A null status or serial
	 * throws in equals.
	 */
	private void statusPaymentBtn(String paymentCourse){
		
		// 是否是合同终结状态
		String isContract = mStudentList.getmStatus();
		
		if(isContract.equals("2")){
			// 隐藏按钮
			mSubjectTwoBtn.setVisibility(View.INVISIBLE);
			mSubjectThreeBtn.setVisibility(View.INVISIBLE);
		}else{
			// 显示按钮
			mSubjectTwoBtn.setVisibility(View.VISIBLE);
			mSubjectThreeBtn.setVisibility(View.VISIBLE);
			if(paymentCourse.equals("1")){
				// 支付科目二按钮
				mSubjectTwoBtn.setEnabled(true);
				mSubjectThreeBtn.setEnabled(false);
			}else if(paymentCourse.equals("2")){
				// 支付科目三按钮
				mSubjectTwoBtn.setEnabled(false);
				mSubjectThreeBtn.setEnabled(true);
			}else{
				// 隐藏按钮
				mSubjectTwoBtn.setVisibility(View.GONE);
				mSubjectThreeBtn.setVisibility(View.GONE);
			};
			
		}
	
	}
}
