/*
 * Shows the details of one driving-school class and lets the user pick a payment mode before
 * moving on to the application screen. initViews takes the class key from the launching intent,
 * binds the views, and posts the key to the class-detail endpoint. On a "000000" retcode,
 * parserClassData copies the JSON fields into string fields, fills the labels and shows the
 * apply-notice HTML. onClick switches the web view between notice, fee detail and class content,
 * toggles between one-time and installment payment, and on confirmation packs the current choice
 * into a DrivingSchoolClassData for RegistrationApplyActivity.
 */
package com.ixnenor.boags.ui.car.view;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.DrivingClassEntity;
import com.ixnenor.boags.ui.car.moudel.DrivingSchoolClassData;
import com.ixnenor.boags.ui.helppay.YBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ResourseUtils;
import com.ixnenor.boags.views.TitleBar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationMessageActivity extends YBaseActivity{


    private TitleBar mTitleBar = null;
    private TextView mDrivingSchoolNameTV,mCoursesNameTV,mDetailedDescriptionTV;
    private WebView mDetailShowWebview;
    private String mClassName;
    /**
     * Taken from the response, whereas classkey below comes from the intent; only classkey is sent
     * in the request and forwarded on confirmation.
     */
    private String mClassKey;
    /**
     * "1" means one-time payment at the total fee, and "2" means installments starting with the
     * first-payment fee; click handling and parsing both write it.
     */
    private String mPaymentWay;
    private String mSchoolName;
    private String mClassDescribeOnce;
    private String mClassDescribeInstallment;
    private String mTatolFee;
    private String mFirstPay;
    private String mSupportInstallment;
    /**
     * Filled from the same JSON keys as mClassDescribeOnce and mClassDescribeInstallment, and used
     * as the forwarded payment description.
     */
    private String mOnecePay;
    private String mHowTimeInstallment;
    private String mApplyNotice;
    private String mFeeDetail;
    private String mClassContent;
    private String classkey;
    private Button mSureBtn;
    private RadioButton mPaymentWayPiecewiseRbtn;
    private TextView mClassDescTv;
    private Button mApplyKnowRbtn;
    private Button mFeeDetailRbtn;
    private Button mStudentContentRbtn;
    /**
     * The amount forwarded to the application screen. It tracks mTatolFee or mFirstPay according
     * to mPaymentWay.
     */
    private String applyMoney;

    @Override
	protected void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitle(ResourseUtils.getStringByResourceId(getContext(), R.string.registration_message_title));

	}

	@Override
	protected void initViews() {
		Intent intent = getIntent();
		// Without a "classkey" extra, classkey stays null and the detail request goes out without
		// a usable key.
		if(intent!=null&&intent.hasExtra("classkey")){
			// The extra stored under "classkey" is a parcelable DrivingClassEntity, not a string;
			// the key comes from its getClass_key.
			DrivingClassEntity entity = intent.getParcelableExtra("classkey");
			classkey = entity.getClass_key();
		}

        mDrivingSchoolNameTV = (TextView)findViewById(R.id.driving_school_name_tv);

        mCoursesNameTV = (TextView)findViewById(R.id.courses_name_tv);

        mDetailedDescriptionTV = (TextView)findViewById(R.id.detailed_description_tv);

        mDetailShowWebview = (WebView) findViewById(R.id.detail_show_webview);

        mSureBtn = (Button)findViewById(R.id.registration_message_sure_btn);

        mApplyKnowRbtn = (Button)findViewById(R.id.apply_precautions_btn);

        mFeeDetailRbtn = (Button)findViewById(R.id.fee_detail_btn);
        mStudentContentRbtn= (Button)findViewById(R.id.student_context_Btn);

        mPaymentWayPiecewiseRbtn = (RadioButton) findViewById(R.id.installment_payment_btn);

        mClassDescTv = (TextView)findViewById(R.id.class_desc_tv);

        // mTatolFee is still null here because the detail request has not been sent yet;
        // parserClassData assigns applyMoney again once the response arrives.
        applyMoney = mTatolFee;

        mPaymentWay = "1";

        // The request is asynchronous, so every detail field stays unset until the success
        // callback parses the response.
        getClassDateil();

	}

    private void getClassDateil() {

        // The progress dialog is hidden in onFinish and in each onFailure overload, so it is
        // dismissed on every outcome.
        Config.showProgress(this,"请稍后！");
        AsyncHttpClient ahc = new AsyncHttpClient(Config.getSchemeRegistry());
        ahc.setTimeout(30000);
        RequestParams params = Config.addOSInfo(getContext());
        params.put("class_key",classkey);
        // Sends the stored session id as the Cookie header so the server can associate the request
        // with the logged-in session.
        ahc.addHeader("Cookie", Config.getSessionId(this));
        // This later setTimeout replaces the 30000 ms value set above, so the request runs with a
        // 60000 ms timeout.
        ahc.setTimeout(60000);
        ahc.post(Config.BASE_URL + "/external/driving_server/v1/get_driving_class_detail",
                params, new JsonHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        Config.hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        Config.hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        Config.hideProgress();
                    }

                    // Runs after both success and failure, so hideProgress may be called twice on
                    // a failed request.
                    @Override
                    public void onFinish() {
                        Config.hideProgress();
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // Only an HTTP 200 response carrying retcode "000000" gets parsed; any
                        // other retcode leaves the labels and web view unfilled.
                        if (statusCode == 200) {
                            try {
                                if (response.has("retcode")) {
                                    if (response.getString("retcode").equals("000000")) {
                                        parserClassData(response);
                                    }
                                }

                            } catch (Exception e) {

                                // JSON errors from parserClassData land here, and any fields
                                // assigned before the error keep their new values.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Every key inside "data" is optional, and a missing key leaves the previous value, which is
     * null on first load. A missing "data" object throws JSONException, which the success handler
     * catches.
     */
    final void parserClassData(JSONObject jsonData) throws JSONException {
        JSONObject data = jsonData.getJSONObject("data");
        if (data.has("class_name")){
            mClassName = data.getString("class_name").toString();
            mCoursesNameTV.setText(mClassName);
        }
        if (data.has("class_key"))
            mClassKey = data.getString("class_key").toString();
        if (data.has("once_pay_desc"))
            mClassDescribeOnce = data.getString("once_pay_desc").toString();
        if (data.has("installment_pay_desc"))
            mClassDescribeInstallment = data.getString("installment_pay_desc").toString();
        if (data.has("driving_school_name")) {
            mSchoolName = data.getString("driving_school_name").toString();
            mDrivingSchoolNameTV.setText(mSchoolName);
        }
        if (data.has("class_total_fee"))
            mTatolFee = data.getString("class_total_fee").toString();
        if (data.has("first_pay_fee"))
            mFirstPay = data.getString("first_pay_fee").toString();
        // "1" shows the installment radio button and any other value hides it with GONE; if the
        // key is absent, the button keeps its layout visibility.
        if (data.has("support_installment")){
            mSupportInstallment = data.getString("support_installment").toString();
            if (mSupportInstallment.equals("1")) {
                mPaymentWayPiecewiseRbtn.setVisibility(View.VISIBLE);
            } else {
                mPaymentWayPiecewiseRbtn.setVisibility(View.GONE);
            }
        }
        if (data.has("once_pay_desc"))
            mOnecePay = data.getString("once_pay_desc").toString();
        if (data.has("installment_pay_desc"))
            mHowTimeInstallment = data.getString("installment_pay_desc").toString();
        if (data.has("apply_notice"))
            mApplyNotice = data.getString("apply_notice").toString();
        if (data.has("fee_detail"))
            mFeeDetail = data.getString("fee_detail").toString();
        if (data.has("class_content"))
            mClassContent = data.getString("class_content").toString();

        // Each parse resets the screen to one-time mode, so the description, applyMoney and
        // mPaymentWay agree with the immediate-payment choice.
        mClassDescTv.setText(mClassDescribeOnce);
        applyMoney = mTatolFee;
        mPaymentWay = "1";
        // The apply notice is shown first, but the tab backgrounds are not changed here.
        loadHTML(mApplyNotice);

    }

    /**
     * The argument is loaded as HTML markup with a null base URL, not fetched as an address; a
     * null value renders an empty page.
     */
    public  void loadHTML(String url){
        mDetailShowWebview.loadDataWithBaseURL(null, url,"text/html","UTF-8", null);
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_activity);
	}

    /**
     * Routes clicks by view id; ids not listed fall through without effect.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.registration_message_sure_btn://我要报名
                Intent intent = new Intent(this,RegistrationApplyActivity.class);
                DrivingSchoolClassData classData = new DrivingSchoolClassData();
                classData.setApplyMoney(applyMoney);
                classData.setClasskey(classkey);
                classData.setmClassName(mClassName);
                classData.setmPaymentWay(mPaymentWay);

                // Any way other than "1" forwards the installment description.
                if(mPaymentWay.equals("1")){
                    classData.setmPayDescrip(mOnecePay);
                }else{
                    classData.setmPayDescrip(mHowTimeInstallment);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(RegistrationApplyActivity.classData, classData);
                intent.putExtras(bundle);
                // FLAG_ACTIVITY_NO_USER_ACTION stops this activity's onUserLeaveHint from firing
                // as the application screen opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            case R.id.student_context_Btn:
                loadHTML(mClassContent);
                // Tab codes passed to setBackgroundWay: 1 is the notice, 2 the fee detail, and any
                // other value, here 3, the class content.
                setBackgroundWay(3);
                break;
            case R.id.fee_detail_btn:
                loadHTML(mFeeDetail);
                setBackgroundWay(2);
                break;
            case R.id.apply_precautions_btn:
                loadHTML(mApplyNotice);
                setBackgroundWay(1);
                break;
            // Example: with total "3000" and first payment "1000", choosing installment sets
            // applyMoney to "1000" and the way to "2", and this case restores "3000" and "1".
            case R.id.immediate_payment_btn:
                mPaymentWay = "1";
                applyMoney = mTatolFee;
                mClassDescTv.setText(mClassDescribeOnce);
                break;
            case R.id.installment_payment_btn:
                mPaymentWay = "2";
                applyMoney = mFirstPay;
                mClassDescTv.setText(mClassDescribeInstallment);
                break;
        }
    }

    /**
     * View.setBackground needs API 16. Resetting all three tabs to bg0 first guarantees that
     * exactly one tab carries the highlighted bg1 background.
     */
    @TargetApi(16)
    private void setBackgroundWay(int way) {
        mApplyKnowRbtn.setBackground(this.getResources().getDrawable(R.drawable.category_tv_bg0));
        mStudentContentRbtn.setBackground(this.getResources().getDrawable(R.drawable.category_tv_bg0));
        mFeeDetailRbtn.setBackground(this.getResources().getDrawable(R.drawable.category_tv_bg0));
        if (way == 1) {
            mApplyKnowRbtn.setBackground(this.getResources().getDrawable(R.drawable.category_tv_bg1));
        }else if(way==2){
            mFeeDetailRbtn.setBackground(this.getResources().getDrawable(R.drawable.category_tv_bg1));
        }else{
            mStudentContentRbtn.setBackground(this.getResources().getDrawable(R.drawable.category_tv_bg1));
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
