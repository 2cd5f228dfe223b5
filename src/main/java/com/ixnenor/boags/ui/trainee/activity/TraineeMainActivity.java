/*
 * Shows a trainee's profile, experience progress and task list, fetching each piece from the
 * server in a fixed chain. onCreate builds the views and calls checkSystem; only when the service
 * check reports all three statuses as "no" does getPersonMsgFromServer run. That call fills the
 * profile views, starts getTaskFromServer, stores the experience figures and messages the handler,
 * which starts an ExpTask that animates the bar and its label. Tapping a task row sends
 * ensureTask, and on success TraineeWebTaskActivity opens with the task entity and the returned
 * URL. The shared fields mTaskList, mCurrentUserExperience and mThisLevelMainExp carry data from
 * the network callbacks to the click listener and the animation.
 */
package com.ixnenor.boags.ui.trainee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class TraineeMainActivity extends TraineeBaseActivity{
	
	private TextView mAddDayTxt; //入职天数
	private TextView mMainExpTxt; //总经验
	private TextView mMonthExptxt; //本月经验
	private TextView mUserNameTxt; //用户名
	private ImageView mMyLevelImgId; //我的等级（w）
	private LinearLayout mTaskLinLy; //任务所在容器
	private ImageView mDyLevelThisImg; //当前等级
	private ImageView mDyLevelNextImg; //下一个等级	
	/**
	 * Level images for mMyLevelImgId, indexed directly by the parsed current level; its 11 entries
	 * allow levels 0 to 10.
	 */
	private int[] mCurrLevelImgIdArrW = new int[]{2130838398,
			2130838399, 2130838401, 2130838402, 2130838403, 
			2130838404, 2130838405, 2130838406, 2130838407, 
			2130838408, 2130838400};
	/**
	 * Level images for the current and next level views, indexed the same way as
	 * mCurrLevelImgIdArrW.
	 */
	private int[] mCurrLevelImgIdArr = new int[]{2130838387,
			2130838388, 2130838390, 2130838391, 2130838392, 
			2130838393, 2130838394, 2130838395, 2130838396, 
			2130838397, 2130838389};
	
	/**支持动画的经验进度条*/
	ProgressBar mExpProgress;
	/**每一格进度条的长度*/
	int mEveryProgressWidth;
	TextView mExpTxt;
	/**进度条上文字的起始X坐标*/
	int mProgressTxtStartPosition;
	
	/**
	 * 消息Handler
	 */
	Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Each message starts a new ExpTask on the shared thread pool, so the bar animation
			// runs once per message received.
			new ExpTask(TraineeMainActivity.this).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);	
		}		
	};
	
	/**
	 * Filled only by getTaskFromServer, and read by setTaskView and by the task click listener.
	 */
	ArrayList<TraineeTaskEntity> mTaskList; //TraineeTaskEntity的链表	
	/**当前经验*/
	int mCurrentUserExperience=0;
	/**此等级需要的经验*/
	int mThisLevelMainExp=100;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard_main);
		initViews();	
		setTile();
		/** 判断微（xi）服务是否可用  */
		checkSystem(); 
	}	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * 返回
	 */
	private void goBack() {
		finish();
	}
	
	/**
	 * 布局中的点击事件，关闭页面
	 */
	public void onClickEvent(View view) {
		goBack();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 设置标题
	 */
	void setTile(){
		TextView txtTile = (TextView) findViewById(R.id.top_title_txt);
		txtTile.setText(getString(R.string.my_trainee));
		ImageView inforTraineeImgId = (ImageView) findViewById(R.id.top_menu_one);
		inforTraineeImgId.setVisibility(View.VISIBLE);
		inforTraineeImgId.setOnClickListener(listener);	
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews(){		
		// Splits the usable width, which is the screen width minus 15dp on each side, into 100
		// steps; at 1080px and density 3 this gives (1080-90)/100 = 9.9, truncated to 9.
		mEveryProgressWidth = (int) ((getMetrics().widthPixels-30*getMetrics().density)/100);
		// Left offset of the label at progress 0, equal to the 15dp side gap; at density 3 this is
		// 45px.
		mProgressTxtStartPosition=(int) (15*getMetrics().density);
		mExpProgress = (ProgressBar) findViewById(R.id.my_trainee_exp_pro);
		mExpTxt = (TextView) findViewById(R.id.my_trainee_exp_progress_txt);
		
		mAddDayTxt = (TextView) findViewById(R.id.my_trainee_date_txt);
		mMainExpTxt = (TextView) findViewById(R.id.my_trainee_mainexp_txt);
		mMonthExptxt = (TextView) findViewById(R.id.my_trainee_monthexp_txt);
		mMyLevelImgId = (ImageView) findViewById(R.id.my_trainee_exp_img);
		mTaskLinLy = (LinearLayout) findViewById(R.id.my_trainee_task_lin);
		mDyLevelThisImg = (ImageView) findViewById(R.id.my_trainee_exp_this_img);
		mDyLevelNextImg = (ImageView) findViewById(R.id.my_trainee_exp_next_img);
		mUserNameTxt = (TextView) findViewById(R.id.my_trainee_user_name);
		
	}
	
	/**
	 * 参数点击事件
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The same listener serves the title menu icon and every inflated task row, so the
			// click is routed by view id.
			if (v.getId() == R.id.top_menu_one) { //规则			
				MobclickAgent.onEvent(TraineeMainActivity.this,
						"me_XiFuTrainee_ruler");
				startActivity(new Intent(getContext(),
						TraineeIntroActivity.class).addFlags(
						Intent.FLAG_ACTIVITY_NO_USER_ACTION));

			} else if (v.getId() == R.id.a_task_root_lay) { //任务
				MobclickAgent.onEvent(TraineeMainActivity.this,
						"me_XiFuTrainee_task");
				TraineeTaskEntity entity = null;
				// Finds the task whose name equals the text shown in the clicked row; with
				// duplicate names the last match in the list is used.
				for (TraineeTaskEntity item : mTaskList) {
					if (item.getTaskName().equals(
							((TextView) v
									.findViewById(R.id.a_task_lay_task_txt))
									.getText())) {
						entity = item;
					}

				}
				ensureTask(entity);
			}

		}
	};

	/**
	 * 设置个人界面信息
	 * */
	final void setPersonData(TraineePerson column) {
		mAddDayTxt.setText(column.getJoinDays());
		mMainExpTxt.setText(column.getTotalExp());
		mMonthExptxt.setText(mMonthExptxt.getText() + column.getMonthExp());

		mUserNameTxt.setText(column.getStudentName());
		// current_level and next_level must parse as integers within 0 to 10, or parseInt or the
		// array lookup throws.
		mMyLevelImgId.setBackgroundResource(mCurrLevelImgIdArrW[Integer.parseInt(column.getCurrentLevel())]);
		mDyLevelThisImg.setBackgroundResource(mCurrLevelImgIdArr[Integer.parseInt(column.getCurrentLevel())]);
		mDyLevelNextImg.setBackgroundResource(mCurrLevelImgIdArr[Integer.parseInt(column.getNextLevel())]);
	}

	
	/**
	 * 设置任务界面信息
	 */
	final void setTaskView() {
		TextView tips = (TextView) findViewById(R.id.my_trainee_task_tips_txt);
		if (mTaskList.size() == 0) {
			tips.setText(getString(R.string.task_complete_txt));
		} else {
			tips.setText(getString(R.string.you_have_task_txt));
		}
		// Inflates one row per task and appends it to mTaskLinLy; each row uses the shared
		// listener, which later matches the row back to its entity by name.
		for (final TraineeTaskEntity item : mTaskList) {
			final View rootView = LayoutInflater.from(getContext()).inflate(
					R.layout.trainee_task_lay, null);
			TextView taskName = (TextView) rootView
					.findViewById(R.id.a_task_lay_task_txt);
			TextView taskDes = (TextView) rootView
					.findViewById(R.id.a_task_lay_des_txt);
			taskName.setText(item.getTaskName());
			taskDes.setText(item.getTaskDes());
			rootView.setOnClickListener(listener);
			mTaskLinLy.addView(rootView);
		}
	}

	/**
	 * 获取个人信息
	 */
	void getPersonMsgFromServer() {
		// Each request pairs initHttpRequest with setHttpSuccess, and the JSON handling in the
		// callback runs only for the response of that request.
		RequestParams params = Config.addOSInfo(getContext());
		initHttpRequest(Config.TRAINEE_PERSON_SMG, params, true);
		setHttpSuccess(new HttpSuccess() {
			@Override
			public void onHttpSuccess(JSONObject json) throws JSONException {
				if (isSuccessFromServer(json)) {
					JSONObject data = json.getJSONObject("data").getJSONObject(
							"intern_info");
					TraineePerson column = TraineePerson.getInstance();
					column.setStudentName(data.getString("student_name"));
					column.setTotalExp(data.getString("total_exp"));
					column.setMonthExp(data.getString("month_exp"));
					column.setJoinDays(data.getString("join_days"));
					column.setCurrentLevel(data.getString("current_level"));
					column.setNextLevel(data.getString("next_level"));
					column.setNextLevelExp(data.getString("next_level_exp"));
					column.setIconUrl(data.getString("icon_url"));
					column.setCurrentExp(data.getString("current_exp"));
					column.setUpLevelNeedExp(data
							.getString("up_level_need_exp"));
					// 设置界面
					setPersonData(column);
					// The task list is requested only after the profile has loaded, so mTaskList
					// stays unset until that second response arrives.
					getTaskFromServer();
					mThisLevelMainExp = Integer.parseInt(column
							.getUpLevelNeedExp());
					// The +1 makes ExpTask's loop publish 0 through current_exp inclusive; for
					// current_exp 40 this is 41 ticks at 30 ms each, about 1.2 s, ending on
					// "40/100" when the level needs 100.
					mCurrentUserExperience = Integer.parseInt(column
							.getCurrentExp())+1;
					// The experience fields are assigned before this message, so the ExpTask it
					// starts reads the new values.
					Message msg=new Message();
					handler.sendMessage(msg);
				} else {
					if (isLegalDateFromJson(json, "retmsg")){
						showToast(getContext(), json.getString("retmsg")
								+ "(" + Config.TRAINEE_PERSON_SMG);	
					}
				}
			}
		});
	}	
	
	/**
	 * 获取任务list
	 */
	void getTaskFromServer() {
		RequestParams params = Config.addOSInfo(getContext());
		initHttpRequest(Config.TRAINEE_TASK_LIST, params, true);
		setHttpSuccess(new HttpSuccess() {
			@Override
			public void onHttpSuccess(JSONObject json) throws JSONException {
				if (isSuccessFromServer(json)) {
					// A new list replaces any earlier one, and its entries are kept in server
					// order.
					mTaskList = new ArrayList<TraineeTaskEntity>();
					JSONArray array = json.getJSONObject("data").getJSONArray(
							"task_info");
					for (int i = 0; i < array.length(); i++) {
						TraineeTaskEntity entity = new TraineeTaskEntity(array
								.getJSONObject(i).getString("task_name"), array
								.getJSONObject(i).getString("task_key"), array
								.getJSONObject(i).getString("description"));
						mTaskList.add(entity);
					}
					setTaskView();
				} else {
					if (isLegalDateFromJson(json, "retmsg")){
						showToast(getContext(), json.getString("retmsg")
								+ "(" + Config.TRAINEE_TASK_LIST);	
					}
				}
			}
		});
	}

	final void ensureTask(final TraineeTaskEntity entity) {
		RequestParams params = Config.addOSInfo(getContext());
		// The server identifies the task by its key, not by its name.
		params.put("task_key", entity.getTaskKey());
		initHttpRequest(Config.TRAINEE_TASK_ENSURE, params, true);
		setHttpSuccess(new HttpSuccess() {
			@Override
			public void onHttpSuccess(JSONObject json) throws JSONException {
				if (isSuccessFromServer(json)) {
					Intent i = new Intent(getContext(),
							TraineeWebTaskActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
					Bundle b=new Bundle();
					// The entity and the URL returned by the server both go to
					// TraineeWebTaskActivity through the extras bundle.
					b.putSerializable("traineeData", entity);
					String url = json.getJSONObject("data")
							.getJSONObject("task_info").getString("task_url");
					b.putSerializable("jumpUrl", url);
					i.putExtras(b);					
					startActivity(i);

				} else {
					if (isLegalDateFromJson(json, "retmsg")){
						showToast(getContext(), json.getString("retmsg"));	
					} else {
						showToast(getContext(),
								(getString(R.string.no_data))
										+ "check_service");
					}
				}
			}
		});
	}
	
	
	/** 检验接口是否可用 */
	private void checkSystem() {

		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getContext());
		SharedPreferences WORK_CACHE = getContext().getSharedPreferences(
				"datas", MODE_PRIVATE);
		// userid is sent from the stored "username" entry, and busi_type from the stored "userid"
		// entry.
		params.put("userid", WORK_CACHE.getString("username", null));
		params.put("busi_type", WORK_CACHE.getString("userid", null));

		client.setTimeout(30000);
		// Sends the stored session id as a cookie, which this request sets directly instead of
		// going through initHttpRequest.
		client.addHeader("Cookie", Config.getSessionId(getContext()));
		client.post(Config.BASE_URL + "/app/v4/check_service", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFinish() {
						super.onFinish();
						// Hides the progress indicator whatever the outcome, because onFinish runs
						// after both success and failure.
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject json) {
						// Only status 200 is handled, and any JSON exception inside is printed and
						// swallowed, so a bad response leaves the screen unfilled.
						if (statusCode == 200) {
							try {
								if (isSuccessFromServer(json)) {
									JSONObject data = json
											.getJSONObject("data");
									String system_status = data
											.getString("system_status");
									String busi_status = data
											.getString("busi_status");
									String pay_status = data
											.getString("pay_status");
									// The profile is loaded only when system_status, busi_status
									// and pay_status all equal "no", ignoring case; any other
									// value shows the service-stopped toast.
									if (system_status.equalsIgnoreCase("no")
											&& busi_status
													.equalsIgnoreCase("no")
											&& pay_status
													.equalsIgnoreCase("no")) {
										getPersonMsgFromServer();
									} else {// 接口停工
										Toast.makeText(getContext(),
												R.string.system_stop, 0).show();
									}
								} else {
									if (isLegalDateFromJson(json, "retmsg")) {
										showToast(getContext(),
												json.getString("retmsg"));
									} else {
										showToast(getContext(),
												(getString(R.string.no_data))
														+ "check_service");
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
	 * Runs the experience counter off the UI thread and moves the label along the bar for each
	 * published value.
	 */
	class ExpTask extends AsyncTask<Integer, Integer, String>{
		
		final TraineeMainActivity activity;
		/**布局参数*/
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);	
		
		public ExpTask(TraineeMainActivity exp){
			this.activity=exp;
			/**确保它（进度条上的文字）在进度条的下方*/
			params.addRule(RelativeLayout.BELOW,R.id.my_trainee_exp_pro);	
		}
		
		@Override
		protected String doInBackground(Integer... params) {
			for(int i=0;i<activity.mCurrentUserExperience;i++){	    	      
                try {
					// The 30 ms pause sets the animation speed, one step per tick.
					Thread.sleep(30);
				} catch (InterruptedException e) {					
					e.printStackTrace();
				} 	        		    
                publishProgress(i);//调用此函数更新主进程的UI
			}
			return null;
		}	
		
		@Override
		protected void onProgressUpdate(Integer... progress) { 
			super.onProgressUpdate(progress); 
			activity.mExpProgress.setProgress(progress[0]);			
			// The label's left edge follows the bar; with a 45px start and 9px steps, progress 50
			// gives 45 + 9*50 = 495px.
			final int marginLeft=activity.mProgressTxtStartPosition
					+activity.mEveryProgressWidth*progress[0];
			activity.mExpTxt.setText(progress[0] +"/"+activity.mThisLevelMainExp);			
			// Runs later on the UI thread, so the width check uses the label's measured width at
			// that time and not during this update.
			activity.mExpTxt.post(new Runnable() {	
				@Override
				public void run() {
					// Overflow means the label's right edge would pass the screen width minus the
					// 15dp gap; at 1080px this is 1035, so 495 plus a label of 600px or more stops
					// moving.
					boolean bOverflow=marginLeft+activity.mExpTxt.getWidth()>activity.getMetrics().widthPixels
							-activity.mProgressTxtStartPosition;  //15dp为进度条的空隙
					// Once the label would overflow, its margin stays at the last value that
					// fitted.
					if(!bOverflow){
						params.setMargins(marginLeft, 0, 0, 0); 
						activity.mExpTxt.setLayoutParams(params); 	
					}
				}
			});     
		}   	
	}
}
