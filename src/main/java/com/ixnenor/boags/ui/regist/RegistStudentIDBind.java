/*
 * Lets the user pick a school and type a student number, then asks the server whether that number
 * belongs to a card. onCreate loads the school list, which initSchoolList parses with Gson while
 * preselecting the first school; a drop-down PopupWindow over the school row lets the user choose
 * another. The Next button, enabled by the text watcher, triggers check_stuempno. A 0000 reply
 * opens RegistConfirmStudentId with the school id, the number, the verify code and mobile received
 * at launch, and the owner's name. school_list, selectSchoolID and schoolPopWindowIsShow are
 * shared by the popup, the click handlers and the network callbacks.
 */
package com.ixnenor.boags.ui.regist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.SchoolAdapter;
import com.ixnenor.boags.bean.School;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.EditTextWithDel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistStudentIDBind extends XifuBaseActivity {

	EditTextWithDel etStudentID;
	TextView tv_school;
	RelativeLayout rl_school;
	Button btn_next;
	
	PopupWindow schoolPop;
    private ListView cards_listView;
    private SchoolAdapter schooladapter;
    List<School> school_list = new ArrayList<School>();
    boolean schoolPopWindowIsShow = false;
    /**
     * -1 means no school is chosen; initSchoolList sets it to the first school's id, and a
     * list-item click sets it to the chosen one.
     */
    int selectSchoolID = -1;
    
	String verifycode = "";
	String mobile = "";
	String str_et_stuID = "";
	
	TextWatcher studentIdWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Runs on every edit of the student number: Next is enabled only when the trimmed text
			// is non-empty and a school id has been set.
			str_et_stuID = etStudentID.getText().toString().trim();
			if (TextUtils.isEmpty(str_et_stuID) || selectSchoolID == -1) {
				btn_next.setEnabled(false);
				return;
			} else {
				btn_next.setEnabled(true);
			}
		}
	};

	private void check_stuempno() {
		// Posts the typed student number and selected school id with the session cookie. The
		// caller has already shown the progress dialog, which onFinish hides on success or
		// failure.
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("stuempno", etStudentID.getText().toString());
		params.put("school_id", selectSchoolID);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60000); // 设定每个请求在60s后超时
		client.post(Config.BASE_URL + "/app/v4/check_stuempno",
				params, new JsonHttpResponseHandler() {
					// 执行失败以及异常时会执行本函数
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						throwable.printStackTrace();
						//失败了，取消dialog
						Config.hideProgress();
						Config.showThrowableMsg(throwable,getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
						super.onFailure(statusCode, headers, throwable, response);
						Config.hideProgress();
						Config.showThrowableMsg(throwable, getApplicationContext());
					}
					
					@Override
					public void onFinish() {
						super.onFinish();
						//execute finish(success or failure), hide the dialog
						Config.hideProgress();

					}

					@Override
					public void onSuccess(int code, Header[] headers, JSONObject data) {
						// Only a 200 response carrying a retcode is acted on. 0000 forwards to the
						// confirmation screen, 2002 sends the user to log in again, and any other
						// code shows the server's retmsg as a toast. A missing data or custname
						// key throws JSONException, which the catch just logs.
						if (code == 200) {
							Config.putLog("XXXXXY服务器连接成功Y设置学号YYYYYYY");
							Config.putLog(data.toString());
							try {
								if(data.has("retcode")) {
									String retcode = data.getString("retcode");
									Config.putLog("返回碼："+retcode);

									if (retcode.equals("0000")) {
										// The confirmation screen needs the owner's name from
										// data.custname; verifycode and mobile are the values this
										// screen received at launch.
										String custname = data.getJSONObject("data").getString("custname").toString();
										Config.putLog("一卡通所有者姓名"+custname);
										Intent intent = new Intent(RegistStudentIDBind.this, RegistConfirmStudentId.class);
										// 传递不需要返回数据的值
										intent.putExtra("school_id", selectSchoolID);
										intent.putExtra("stuempno", etStudentID.getText().toString());
										intent.putExtra("verifycode", verifycode);
										intent.putExtra("mobile", mobile);
										intent.putExtra("custname", custname);

										intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
										startActivity(intent);
										
									} else if (retcode.equals("2002")) {
										Config.reLogin(RegistStudentIDBind.this);									
									} else {
										Toast.makeText(getApplicationContext(), data.getString("retmsg"), Toast.LENGTH_SHORT).show();
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	private void getSchoolList() {
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60000); // 设定每个请求在60s后超时
		// Same request and response handling as check_stuempno, without extra parameters; a 0000
		// reply is passed to initSchoolList.
		client.post(Config.BASE_URL + "/app/v4/school_list", params, new JsonHttpResponseHandler() {
			// 执行失败以及异常时会执行本函数
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				throwable.printStackTrace();
				//失败了，取消dialog
				Config.hideProgress();
				Config.showThrowableMsg(throwable,getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
				super.onFailure(statusCode, headers, throwable, response);
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// execute finish(success or failure), hide the dialog
				Config.hideProgress();

			}

			@Override
			public void onSuccess(int code, Header[] headers, JSONObject data) {
				if (code == 200) {
					Config.putLog(data.toString());
					try {
						if (data.has("retcode")) {
							String retcode = data.getString("retcode");
							Config.putLog("返回碼：" + retcode);

							if (retcode.equals("0000")) {
								initSchoolList(data);
							} else if (retcode.equals("2002")) {
								Config.reLogin(RegistStudentIDBind.this);
							} else {
								Toast.makeText(getApplicationContext(), data.getString("retmsg"), Toast.LENGTH_SHORT).show();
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
	 * Replaces school_list only when data.schools is present and parses; otherwise the previous
	 * list stays. If the resulting list is non-empty, its first school is shown and selected, e.g.
	 * schools [A id 3, B id 7] selects id 3.
	 */
	final void initSchoolList(JSONObject data) {
		// 解析获取到的json格式的jsondata对象
		List<School> s_list = null;
		if (data != null && data.has("data")) {
			Gson gson = new Gson();
			try {
				JSONObject jo = data.getJSONObject("data");
				if (jo.has("schools")) {
					s_list = gson.fromJson(jo.getJSONArray("schools").toString(),new TypeToken<ArrayList<School>>() {}.getType());
					school_list = s_list;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		
		if (school_list.size() > 0) {
			tv_school.setText(school_list.get(0).getName());
			selectSchoolID = school_list.get(0).getId();
		}
	}

	private void initViews() {
		etStudentID = (EditTextWithDel) findViewById(R.id.et_student_id);
		tv_school = (TextView) findViewById(R.id.tv_school);
		rl_school = (RelativeLayout) findViewById(R.id.rl_school);
		btn_next = (Button) findViewById(R.id.btn_regist_next);
		etStudentID.addTextChangedListener(studentIdWatcher);
		rl_school.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				schoolPopShowOrHide();
			}
		});
	}
	
	final void schoolPopShowOrHide() {
		// 选择学校
		if (schoolPop == null) {
			if (schooladapter == null) {
				schooladapter = new SchoolAdapter(this);
				schooladapter.setList(school_list);
				schooladapter.setTextClickEvent(schoolClickEvent);
				cards_listView = new ListView(this);
				// The width matches the school row, read at click time when the row has already
				// been laid out.
				schoolPop = new PopupWindow(cards_listView, rl_school.getWidth(), LayoutParams.WRAP_CONTENT);
				cards_listView.setAdapter(schooladapter);
				schoolPop.showAsDropDown(rl_school);
				schoolPopWindowIsShow = true;
				schoolPop.setOutsideTouchable(true);
			}
		} else {
			if (schoolPopWindowIsShow) {
				schoolPop.dismiss();
				schoolPopWindowIsShow = false;
			} else {
				if (!schoolPopWindowIsShow) {
					schoolPop.showAsDropDown(rl_school);
					schoolPopWindowIsShow = true;
				}
			}
		}
	}
	
	/**
	 * 学校选取列表的每条被点击了的响应
	 * */
	OnClickListener schoolClickEvent = new OnClickListener() {
		@Override
		public void onClick(View v) {
			schoolPop.dismiss();
			schoolPopWindowIsShow = false;
			// The clicked view's tag is read as an index into school_list. Dismissing first and
			// clearing the flag keeps the toggle in step.
			int index = (Integer) v.getTag();
			School s = school_list.get(index);
			tv_school.setText(s.getName());
			selectSchoolID = s.getId();

		}

	};

	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_regist_next:

			Config.putLog("点击设置学号页面下一步");
			// Checks connectivity first, then that the untrimmed text is non-empty. The progress
			// dialog shown here is hidden by the request's onFinish.
			if (!Config.hasInternet(RegistStudentIDBind.this)) {
				Config.showNetWorkWarring(RegistStudentIDBind.this);
			} else if (etStudentID.getText().toString().length() > 0){
				Config.showProgress(this, R.string.string_loading);
				check_stuempno();
			} else {
				Toast.makeText(getApplicationContext(), R.string.regist_input_student_id, Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must precede setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_student_id_bind);

		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);

		Intent intent = getIntent();
		// verifycode and mobile are only carried forward to the confirmation screen; they stay
		// empty strings when absent.
		if (intent.hasExtra("verifycode"))
			verifycode = intent.getStringExtra("verifycode");
		if (intent.hasExtra("mobile"))
			mobile = intent.getStringExtra("mobile");

		initViews();
		// The school list loads once, here. With no network only a warning shows and the list
		// stays empty, so no school is preselected.
		if (!Config.hasInternet(RegistStudentIDBind.this)) {
			Config.showNetWorkWarring(RegistStudentIDBind.this);
		} else {
			Config.showProgress(RegistStudentIDBind.this, R.string.string_loading);
			getSchoolList();
		}
		Config.showSoftInput(etStudentID);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a popup that is still showing, so it is not left attached to the window of a
		// destroyed activity.
		if (schoolPopWindowIsShow) {
			schoolPop.dismiss();
			schoolPopWindowIsShow = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Action 0 is MotionEvent.ACTION_DOWN. A press that no view consumed closes the school
		// popup and hides the keyboard, but only while some view holds focus.
		if (event.getAction() == 0) {
			if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
				if (schoolPopWindowIsShow) {
					schoolPop.dismiss();
					schoolPopWindowIsShow = false;
				}
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}
