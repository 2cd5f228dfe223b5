/*
 * Drives a five-step verification flow that comes before a Xiha payment. onCreate binds the step
 * views and calls getState, which posts to the status URL with the session cookie. From the JSON
 * reply it picks a FlowEnum step through setFlowNum and stores the order number and contract text.
 * Every reply or failure ends in a handler message that hides the progress dialog and calls
 * initViews. initViews collects the step views into five-element arrays, reads the step back from
 * SharedPreferences and paints it with setViewItem. A tap on a step row opens that step's screen
 * only when it is the current step, and at END the bottom bar opens XihaPayShowActivity.
 */
package com.ixnenor.boags.ui.loan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.db.DBManager;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

public class XihaFlowActivity extends XihaPayBaseActivity {
	/**
	 * Built once, when the class loads, from the Config base address and the status path.
	 */
	private static String URL = Config.BASE_URL + Config.XIHA_URL_STATUE;
	/**
	 * Preference key under which the current step index, 0 to 5, is read by getFlowNum.
	 */
	public static String SP_XIHA_FLOW_NUM_VALUE = "flowNumValue";
	
	
	/**
	 * Step cached by initViews. onClickEvent reacts only to the row whose index equals it, so a
	 * tap before the first status reply sees step 0.
	 */
	private int mFlowNum = 0;
	
	/**
	 * Each array holds the five step rows in order, index 0 for the first step through index 4 for
	 * the fifth; initViews fills them.
	 */
	private View[] mLineImageArr;
	private View[] mLineHalfImageArr;
	private ImageView[] mNumImageArr;
	private ImageView[] mPointImageArr;
	private TextView[] mTitleTextArr;
	private ImageView[] mRightIconArr;
    private LinearLayout[] mLayoutArr;
	
	/**
	 * Numbered badge drawables, one per step index; setViewItem applies entries 0 through num.
	 */
	private int [] mNumResourceId = {
   		   R.drawable.shape_icon_1,
   		   R.drawable.shape_icon_2,
   		   R.drawable.shape_icon_3,
   		   R.drawable.shape_icon_4,
   		   R.drawable.shape_icon_5,
	};
	
	/**
	 * The six steps in flow order. END has no row of its own and is drawn as every row being
	 * finished.
	 */
	public enum FlowEnum{
		MSG,      //填写基本资料
		MSG_CER,  //身份证信息认证
		READ,     //阅读借款协议
		VIDEO,    //录制视频并上传
		END_CER,  //上传视频认证中
		END;      //认证成功
		
		//获得当前流程值
		protected final int getValue(FlowEnum flow){
			int num = 0;
			if(!flow.name().equals(FlowEnum.MSG.name())){
				if(flow.name().equals(FlowEnum.MSG_CER.name())){
					num = 1;
				}else if(flow.name().equals(FlowEnum.READ.name())){
					num = 2;
				}else if(flow.name().equals(FlowEnum.VIDEO.name())){
					num = 3;
				}else if(flow.name().equals(FlowEnum.END_CER.name())){
					num = 4;
				}else if(flow.name().equals(FlowEnum.END.name())){
					num = 5;
				}
			}
			return num;
		}
	};
	
	
	/**
	 * Shows the progress dialog, then posts an empty form with the session cookie. The callbacks
	 * decide the step and always end in a handler message that redraws from the stored step.
	 */
	private void getState() {
		Config.showProgress(getContext(), R.string.pro_main);

		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = new RequestParams();
		client.addHeader("Cookie", Config.getSessionId(getContext()));
		client.post(URL, params, new AsyncHttpResponseHandler() {
				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					error.printStackTrace();
					Config.showThrowableMsg(error, getApplicationContext());
					Message msg = new Message();
					// No step was set on failure, so message 2 redraws with whatever step was
					// stored before.
					msg.what = 2;
					handler.sendMessage(msg);
				}

				@Override
				public void onFinish() {
					super.onFinish();
					// onFinish runs after both success and failure, so the dialog is hidden here
					// as well as in the handler.
					Config.hideProgress();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					Message msg = new Message();
					// what starts at 1 and becomes 2 only when retcode is "0000". The handler
					// treats both values the same, so a non-success reply also redraws from the
					// step stored earlier.
					msg.what = 1;
					try {
						JSONObject j = new JSONObject(new String(responseBody));
						if (j.has("retcode") && j.getString("retcode").equals("0000")) {
							msg.what = 2;
							/* 调用认证记录 */
							JSONObject data = j.getJSONObject("data");
							/*判断是否申请认证*/
							if (data.getJSONObject("realname_certify").getString("applyed").equals("0")) {
								setFlowNum(FlowEnum.MSG);
							}
							else {
								/*判断是否认证成功 （资料认证）*/
								if (data.has("realname_certify")
										&& data.getJSONObject("realname_certify").getString("status").equals(ENUM_STATE.ATP.name())) {
								/*判断视频是否上传 （视频认证）*/
									if (data.has("video_upload") && data.getJSONObject("video_upload").getString("applyed").equals("1")) {
										/*判断视频审核结果*/
										if (data.has("video_upload") && data.getJSONObject("video_upload").getString("status").equals("SUCCESS")) {
											setFlowNum(FlowEnum.END);
											Intent intent = new Intent(getContext(),XihaPayShowActivity.class);
											intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
											// Reaching END also opens the payment screen directly,
											// while this screen still redraws through the handler.
											startActivity(intent);
										}
										else{
											setFlowNum(FlowEnum.END_CER);
										}
									}
									else{
										DBManager dbManager = new DBManager(getContext());
										if (getGotoTakeVideoFlag()
												|| dbManager.isXihaReadTreaty(getUsername())) {
											setFlowNum(FlowEnum.VIDEO);
										} else {
											setFlowNum(FlowEnum.READ);
										}
									}
								}
								else {
									setFlowNum(FlowEnum.MSG_CER);
								}
								
								if(data.has("video_upload"))
								{
									// The order number and contract text are stored whenever
									// video_upload exists, whatever step was chosen above. A
									// missing order_no or econtract key throws after the step has
									// already been set.
									JSONObject videoObject = new JSONObject(data.getString("video_upload"));
									setApplyMoneyNo(videoObject.getString("order_no"));
									/*契约*/
									setTreatyContent(videoObject.getString("econtract"));
								}
							}
						}
						handler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
						// Any parse error still redraws, using the step stored earlier or the one
						// set before the error.
						msg.what = 2;
						handler.sendMessage(msg);
					}
				}
			});
	}

	private Intent getXifuIntent(Class<?> str){
		return new Intent(getContext(),str);
	}
	ImageView mNumImage1;
	ImageView mNumImage2;
	ImageView mNumImage3;
	ImageView mNumImage4;
	ImageView mNumImage5;

	ImageView mPointImage1;
	ImageView mPointImage2;
	ImageView mPointImage3;
	ImageView mPointImage4;
	ImageView mPointImage5;

	View mLineView_h1;
	View mLineView_h2;
	View mLineView_h3;
	View mLineView_h4;
	View mLineView_h5;
	
	View mLineView1;
	View mLineView2;
	View mLineView3;
	View mLineView4;
	View mLineView5;

	TextView mTextTitle1;
	TextView mTextTitle2;
	TextView mTextTitle3;
	TextView mTextTitle4;
	TextView mTextTitle5;

	ImageView mRightIcon1;
	ImageView mRightIcon2;
	ImageView mRightIcon3;
	ImageView mRightIcon4;
	ImageView mRightIcon5;
	
	LinearLayout mLayout1;
	LinearLayout mLayout2;
	LinearLayout mLayout3;
	LinearLayout mLayout4;
	LinearLayout mLayout5;
	
	
	private void initView()
	{
		// Must run after setContentView and before initViews, which copies these fields into
		// arrays; a field still null at that point would stay null in its array.
		mNumImage1 = (ImageView) findViewById(R.id.image_xiha_flow_num1);
		mNumImage2 = (ImageView) findViewById(R.id.image_xiha_flow_num2);
		mNumImage3 = (ImageView) findViewById(R.id.image_xiha_flow_num3);
		mNumImage4 = (ImageView) findViewById(R.id.image_xiha_flow_num4);
		mNumImage5 = (ImageView) findViewById(R.id.image_xiha_flow_num5);
		
		mPointImage1 = (ImageView) findViewById(R.id.image_xiha_flow_point1);
		mPointImage2= (ImageView) findViewById(R.id.image_xiha_flow_point2);
		mPointImage3= (ImageView) findViewById(R.id.image_xiha_flow_point3);
		mPointImage4= (ImageView) findViewById(R.id.image_xiha_flow_point4);
		mPointImage5= (ImageView) findViewById(R.id.image_xiha_flow_point5);
		
		mLineView1 = findViewById(R.id.xiha_flow_line1);
		mLineView2 = findViewById(R.id.xiha_flow_line2);
		mLineView3 = findViewById(R.id.xiha_flow_line3);
		mLineView4 = findViewById(R.id.xiha_flow_line4);
		mLineView5 = findViewById(R.id.xiha_flow_line5);
		
		mTextTitle1 = (TextView) findViewById(R.id.text_xiha_flow_title1);
		mTextTitle2 = (TextView) findViewById(R.id.text_xiha_flow_title2);
		mTextTitle3 = (TextView) findViewById(R.id.text_xiha_flow_title3);
		mTextTitle4 = (TextView) findViewById(R.id.text_xiha_flow_title4);
		mTextTitle5 = (TextView) findViewById(R.id.text_xiha_flow_title5);
		
		mLineView_h1 = findViewById(R.id.xiha_flow_line_h1);
		mLineView_h2 = findViewById(R.id.xiha_flow_line_h2);
		mLineView_h3 = findViewById(R.id.xiha_flow_line_h3);
		mLineView_h4 = findViewById(R.id.xiha_flow_line_h4);
		mLineView_h5 = findViewById(R.id.xiha_flow_line_h5);
		
		mRightIcon1 = (ImageView) findViewById(R.id.xiha_flow_triangle1);
		mRightIcon2 = (ImageView) findViewById(R.id.xiha_flow_triangle2);
		mRightIcon3 = (ImageView) findViewById(R.id.xiha_flow_triangle3);
		mRightIcon4 = (ImageView) findViewById(R.id.xiha_flow_triangle4);
		mRightIcon5 = (ImageView) findViewById(R.id.xiha_flow_triangle5);
		
		
		mLayout1 = (LinearLayout) findViewById(R.id.xiha_flow_layout1);
		mLayout2 = (LinearLayout) findViewById(R.id.xiha_flow_layout2);
		mLayout3 = (LinearLayout) findViewById(R.id.xiha_flow_layout3);
		mLayout4 = (LinearLayout) findViewById(R.id.xiha_flow_layout4);
		mLayout5 = (LinearLayout) findViewById(R.id.xiha_flow_layout5);
	}
	
	final void initViews() {
		TextView headName = (TextView) findViewById(R.id.head_title);
		headName.setText(getResources().getText(R.string.str_review_pay_flow));
		((RelativeLayout) findViewById(R.id.layout_handle_flow_bottom)).setOnClickListener(bottomListener);
		
		mLineHalfImageArr = new View[]{mLineView_h1,mLineView_h2,mLineView_h3,mLineView_h4,mLineView_h5};
		mNumImageArr = new ImageView[] { mNumImage1, mNumImage2, mNumImage3,
				mNumImage4, mNumImage5 };
		mPointImageArr = new ImageView[] { mPointImage1, mPointImage2, mPointImage3,
				 mPointImage4, mPointImage5 };
		mLineImageArr = new View[]{mLineView1,mLineView2,mLineView3,mLineView4,mLineView5};
		mTitleTextArr = new TextView[] {mTextTitle1,mTextTitle2,mTextTitle3,mTextTitle4,mTextTitle5};
		mRightIconArr = new ImageView[] {mRightIcon1,mRightIcon2,mRightIcon3,mRightIcon4,mRightIcon5};
		mLayoutArr = new LinearLayout[]{mLayout1,mLayout2,mLayout3,mLayout4,mLayout5};
		
		// This refreshes the cached step from preferences, so it reflects whatever setFlowNum
		// stored while handling the reply.
		mFlowNum = getFlowNum();
		setViewItem(mFlowNum);
	}

	ImageView mImageWater;
	private void initWaterView()
	{
		mImageWater = (ImageView) findViewById(R.id.image_water_mask_left);
		// post waits until the view has been laid out, so getLocationOnScreen returns a real
		// position rather than zeros. Only the x coordinate is passed on, as arg1 of message 3.
		mImageWater.post(new Runnable() {
			@Override
			public void run() {
				View view = findViewById(R.id.layout_handle_xiha_info);
				int [] params = new int[2];
				view.getLocationOnScreen(params);
				 Message msg = new  Message();
				 msg.what = 3;
				 msg.arg1 = params[0];
				 handler.sendMessage(msg);
			}
		});
	}

	private void setViewItem(int flowNum)
	{
		int num;
		// END (5) has no row of its own. It is drawn like END_CER (index 4) with every row done,
		// plus two extra views looked up by raw numeric id.
		if(flowNum == FlowEnum.END.getValue(FlowEnum.END))
		{
			findViewById(2131494581).setBackgroundColor(getResources().getColor(R.color.flow_line_color));
			findViewById(R.id.layout_handle_flow_bottom).setBackgroundColor(getResources().getColor(R.color.flow_line_color));
			num = FlowEnum.END_CER.getValue(FlowEnum.END_CER);
			findViewById(2131492973).setVisibility(View.VISIBLE);
		}else
		{
			num = flowNum;
		}

		// Example, flowNum 2 (READ): rows 0 and 1 get their badge, the pass point, colored lines
		// and grey titles. Row 2 gets the apply point and a larger black title, then after the
		// loop its arrow and a btn_hongmeigui half line; only layout 2 gets step_bg. A flowNum
		// above 5 makes num exceed 4 and index past the five-element arrays.
		for(int i=0;i<=num;i++)
		{
			mNumImageArr[i].setBackgroundResource(mNumResourceId[i]);
			// Index 0 skips the full line of the first row, which is left as the layout draws it.
			if(i!=0)
				mLineImageArr[i].setBackgroundColor(getResources().getColor(R.color.flow_line_color));
			mPointImageArr[i].setBackgroundResource(R.drawable.icon_pass);
			mLineHalfImageArr[i].setBackgroundColor(getResources().getColor(R.color.flow_line_color));
			// At END_CER (4), no row takes the current-row branch: every title turns grey, and the
			// last point is set after the loop.
			if (i != num || num == FlowEnum.END_CER.getValue(FlowEnum.END_CER)) 
				mTitleTextArr[i].setTextColor(getResources().getColor(R.color.flow_line_color));
			else
			{
				mPointImageArr[num].setBackgroundResource(R.drawable.btn_apply);
				mTitleTextArr[num].setTextColor(Color.BLACK);
				float shift = mTitleTextArr[num].getTextSize();
				// getTextSize returns pixels while setTextSize(float) takes scaled units, so
				// dividing by density converts back; when scaled density equals density the title
				// grows by 4 pixels.
				mTitleTextArr[num].setTextSize((shift + 4)/getMetrics().density);
			}
		}
		// For steps 0 to 3 the current row shows its arrow. Step 4 shows no arrow, and its point
		// and half line mark it as current instead.
		if(num != FlowEnum.END_CER.getValue(FlowEnum.END_CER))
		{
			mRightIconArr[num].setVisibility(View.VISIBLE);
			mLineHalfImageArr[num].setBackgroundColor(getResources().getColor(R.color.btn_hongmeigui));
		}else{
			mLineHalfImageArr[FlowEnum.END_CER.getValue(FlowEnum.END_CER)].setBackgroundColor(getResources().getColor(R.color.btn_hongmeigui));
			mPointImageArr[num].setBackgroundResource(R.drawable.btn_apply);
		}
		
		for(int i=0;i<mLayoutArr.length;i++)
		{
			if(i == num)
				mLayoutArr[i].setBackgroundResource(R.drawable.step_bg);
			else
				mLayoutArr[i].setBackgroundColor(Color.WHITE);
		}
		// At END the highlight that the steps above left on row 4 is undone, so that row looks
		// finished like the others.
		if(flowNum == FlowEnum.END.getValue(FlowEnum.END))
		{
			mLayoutArr[4].setBackgroundColor(Color.WHITE);
			mLineHalfImageArr[4].setBackgroundColor(getResources().getColor(R.color.flow_line_color));
			mPointImageArr[4].setBackgroundResource(R.drawable.icon_pass);
		}
	}
	
	/**
	 * 获得用户当前流程值
	 */
	public int getFlowNum()
	{
		 // A missing key returns 0, so a first launch starts at MSG; the preference file name
		 // comes from the base class.
		 SharedPreferences prefs = getSharedPreferences(SP_STORE_CORPIMAGE_LIST, Context.MODE_PRIVATE);
		 return prefs.getInt(SP_XIHA_FLOW_NUM_VALUE, 0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiha_flow);
		initView();
		// getState works asynchronously, so the step rows are painted only when its handler
		// message arrives.
		getState();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the main screen on tab index 2, and super.onKeyDown still handles the key,
		// which by default finishes this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(getContext(), FiveMainActivity.class);
			intent.putExtra("tab_index", 2);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
		}

		return super.onKeyDown(keyCode, event);
	}
	
	View.OnClickListener bottomListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// Checks the stored step, not mFlowNum. Only END (ordinal 5) opens the payment screen;
			// at any other step the tap does nothing.
			if(getFlowNum() == FlowEnum.END.ordinal()){
				Intent intent = new Intent(getContext(),XihaPayShowActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(intent);
			}
		}
	};
	
	/**
	 * Built during construction on the main thread, so messages are handled there and may touch
	 * views. Cases 1 and 2 both hide the dialog and redraw; case 3 places the water mask.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Config.hideProgress();
				initViews();
				break;
				
			case 2:
				Config.hideProgress();
				initViews();
				break;
				
			case 3:
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// The left margin, in pixels, is the measured x of the info layout minus 23.
				params.setMargins(msg.arg1 - 23, 0, 0, 0);
				mImageWater.setLayoutParams(params);
				break;
			}
		}
	};
	
	/**
	 * A step row opens its screen only when it is the current step: for example, the third row
	 * (index 2) opens the agreement screen only at READ. The second and fifth rows both open the
	 * wait-verify screen in search mode.
	 */
	public void onClickEvent(View v) {
		if (v.getId() == R.id.img_back) {
			Intent intent = new Intent(getContext(), FiveMainActivity.class);
			intent.putExtra("tab_index", 2);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
		}else if(v.getId() == R.id.xiha_flow_layout1 && mFlowNum == 0){
			startActivity(getXifuIntent(XihaCerPhotoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));

		}else if(v.getId() == R.id.xiha_flow_layout2 && mFlowNum == 1){
			Intent intent = new Intent(getContext(),XihaPayWaitVertifyActivity.class);
			intent.putExtra("typeValue", XihaPayWaitVertifyActivity.TYPE_FROM_SEARCH);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
		}else if(v.getId() == R.id.xiha_flow_layout3 && mFlowNum == 2){
			startActivity(getXifuIntent(XihaPayReadTreadyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));

		}else if(v.getId() == R.id.xiha_flow_layout4 && mFlowNum == 3){
			// With no saved video cover the video is recorded first; once a cover exists the flow
			// goes straight to upload.
			if(getVideoCoverPath() == null || getVideoCoverPath().length() == 0)
			{
				startActivity(getXifuIntent(XihaPayTakeVideo.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
			}else
			{
				startActivity(getXifuIntent(XihaPayVideoUploadActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
			}
		}else if(v.getId() == R.id.xiha_flow_layout5 && mFlowNum == 4){
			Intent intent = new Intent(getContext(),XihaPayWaitVertifyActivity.class);
			intent.putExtra("typeValue", XihaPayWaitVertifyActivity.TYPE_FROM_SEARCH);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
		}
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
}
