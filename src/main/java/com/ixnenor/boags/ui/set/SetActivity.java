/*
 * Drives the settings screen. onCreate loads the "datas" and "javasessionID" preference files, any
 * "is_cert" extra, and the pay-settings button, which onResume then shows. onClickEvent sends each
 * tap by view id to feedback, about, pay settings, security, help, back or logout. Logout clears
 * cached data, asks for confirmation, then posts to the logout endpoint. When the reply has a
 * "retcode", it wipes login state from both preference files, the session managers and the stored
 * cookies, broadcasts the change, opens UnLoginActivity and exits the registered activities. Pay
 * settings fetches a URL through NormalHttpModel and opens it in a web view.
 */
package com.ixnenor.boags.ui.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.NormalHttpModel;
import com.ixnenor.boags.newxifu.ui.NoTitleWebViewActivity;
import com.ixnenor.boags.ui.AboutUsActivity;
import com.ixnenor.boags.ui.UnLoginActivity;
import com.ixnenor.boags.ui.WebViewActivity;
import com.ixnenor.boags.ui.loan.XihaPayBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.utils.SessionLocalManager;
import com.ixnenor.boags.utils.SharePrefenceManager;
import com.ixnenor.boags.utils.authutils.AuthCodeController;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetActivity extends XihaPayBaseActivity {

	private Button btn_pay_set ;//支付设置
	private Button btn_retrieve_pay_pwd;//找回支付密码
	private ImageView iv1,iv2;
	private Button btn_small_dense_free;

	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	private SharedPreferences java_preferences;//javasessionID
	SharedPreferences.Editor java_editor;
	private String userid;

	private String binded_cards_datas = "";
	private String real_name = "";
	private String stuempno = "";
	private String is_cert = "";

	String username = "";

	private Intent intent = null;

	protected static int TAG;

	private Boolean isAutoCheckUpdate = true;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because window features can't be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_without_btn_test);
		Config.setMIUITitle(this);

		// Registering here lets ExitApplication.exit() at the end of a successful logout close
		// this screen along with the others.
		ExitApplication.getInstance().addActivity(this);

		// Mode 0 is MODE_PRIVATE. "datas" holds the userid, username, login flag and per-user lock
		// data that logout later clears.
		preferences = getSharedPreferences("datas",0);
		java_preferences = getSharedPreferences("javasessionID", 0);//存java的session

		editor = preferences.edit();
		java_editor = java_preferences.edit();

		// Stays null when no user is stored; logoutFromServer reads the preference again rather
		// than this field.
		userid = preferences.getString("userid", null);
		username = preferences.getString("username", "");

		intent = getIntent();

		// is_cert keeps its default "" when the launching intent has no such extra.
		if (intent.hasExtra("is_cert")) {
			is_cert = intent.getStringExtra("is_cert");
		}

		initViews();
	}

	private void initViews() {

		btn_pay_set = (Button)findViewById(R.id.btn_pay_set);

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
		// Re-read on every resume so the "lockdata"+username key removed at logout matches the
		// user currently stored.
		username = preferences.getString("username", "");

		btn_pay_set.setVisibility(View.VISIBLE);
	}

	/**
	 * 退出登录操作
	 */
	private void logout(){

		AlertDialog ald = new AlertDialog.Builder(this)
				.setTitle(R.string.tips)
				.setMessage("退出登录？")
				.setNegativeButton(R.string.sys_cancel,null)
				.setPositiveButton(R.string.sys_sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						logoutFromServer();
					}
				}).create();
		ald.setCanceledOnTouchOutside(false);
		ald.show();
	}

	/**
	 * 退出登录请求
	 */
	final void logoutFromServer() {

		// Hidden again by each failure callback, by onFinish and by the success path, so a
		// repeated hide must be harmless.
		Config.showProgress(getContext(), R.string.loading);

		String jsonUrl = Config.BASE_URL + "/app/v4/logout";
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", preferences.getString("userid", null));
		// The session id goes in as a raw Cookie header on this one-off client instead of through
		// a cookie store.
		client.addHeader("Cookie", Config.getSessionId(this));

		client.setTimeout(60 * 1000);

		client.post(jsonUrl, params, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);

				Config.hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				throwable.printStackTrace();

				Config.hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);

				Config.hideProgress();
			}

			// Runs after success or failure, so the progress dialog also closes when a 200 reply
			// has no "retcode".
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// Local cleanup needs status 200 and the presence of "retcode"; the retcode's
				// value is only logged, never compared.
				if (statusCode == 200) {
					Config.putLog(response.toString());
					try {
						if (response.has("retcode")) {
							Config.putLog("返回碼：" + response.getString("retcode"));

							editor.putBoolean("isLogin", false);//登录状态
							editor.remove("userid");
							editor.remove("binded_card_num");
							// The key is built per user, e.g. username "abc" gives "lockdataabc";
							// it is removed only when it holds a non-empty value.
							if (!TextUtils.isEmpty(preferences.getString("lockdata"+username,null))){
								editor.remove("lockdata"+username);
							}
							java_editor.remove("java_cookie");//删除java cookie

							SharePrefenceManager.setHomePageBizData(getApplicationContext(), "");//清空首页业务数据
							editor.putString("currentuser_profile","");//清空个人资料

							// The java editor is applied asynchronously here, while the "datas"
							// editor is committed synchronously below once all its removals are
							// queued.
							java_editor.apply();
							AuthCodeController.getInstance().updateAuthCodeCaChe("");//清空授权凭证码缓存

							SessionLocalManager.getInstance().clearJavaSessionCache();
							SessionLocalManager.getInstance().clearLoginSession();

							//清空登录头像数据
							SharePrefenceManager.setLoginAvaterData(getApplicationContext(), "");

							editor.commit();
							// Clears the cookies that the async HTTP library persisted for this
							// app, separate from the header-based session cleared above.
							PersistentCookieStore persistentCookieStore = new PersistentCookieStore(SetActivity.this);//清除保存的http会话cookie
							persistentCookieStore.clear();

							// Drops the customer-service identity that feedBack sets.
							Unicorn.setUserInfo(null);
							Config.hideProgress();

							//发送登录状态发生变化广播，提醒有登录、退出操作
							Intent intent = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
							sendBroadcast(intent);

							//去未登录界面
							Intent unloginintent = new Intent((SetActivity.this), UnLoginActivity.class);
							// FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint from firing on
							// the activity being left.
							unloginintent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
							startActivity(unloginintent);

							ExitApplication.getInstance().exit();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		});
	}


	/**
	 * 意见反馈
	 */
	private void feedBack() {
		ConsultSource source = new ConsultSource("yijianfankui", // 来源URL
				"", // 来源页标题
				Config.getVerName(this) // 版本号
		);
		ProFileEntity proFileEntity = ProFileEntity.getInstance(this);

		String real_name = proFileEntity.getReal_name();
		String mobile = proFileEntity.getMobile();
		String school_name = proFileEntity.getSchool_name();
		String stuempno = proFileEntity.getStuempno();
		String systemVersion = "android" + Config.getVerName(this);
		// Holds the app version, not a department, e.g. version name "2.1.0" gives "android2.1.0",
		// sent under key "version".
		String school_department = systemVersion;

		YSFUserInfo userInfo = new YSFUserInfo();
		userInfo.userId = proFileEntity.getMobile();
		// A JSON array built by string concatenation: real_name and mobile_phone carry no index or
		// label, while the school, staff/student number and version entries are indexed 0 to 2
		// with labels.
		userInfo.data = "[{\"key\":\"real_name\", \"value\":\"" + real_name + "\"},"
				+ "{\"key\":\"mobile_phone\", \"value\":\"" + mobile + "\"},"
				+ "{\"index\":0, \"key\":\"school_name\", \"label\":\"学校\", \"value\":\"" + school_name + "\"},"
				+ "{\"index\":1, \"key\":\"stuempno\", \"label\":\"学工号\", \"value\":\"" + stuempno + "\"},"
				+ "{\"index\":2, \"key\":\"version\", \"label\":\"版本\", \"value\":\""
				+ school_department + "\"}]";

		Unicorn.setUserInfo(userInfo);
		if (Unicorn.isServiceAvailable()) {
			Unicorn.openServiceActivity(SetActivity.this, // 上下文
					"钱包意见反馈", // 聊天窗口的标题
					source // 咨询的发起来源
			);
		}else {//网络不畅通
			// When the service is unavailable, no network shows the network warning, and otherwise
			// a toast says the service is down.
			if (!Config.hasInternet(SetActivity.this)){
				Config.showNetWorkWarring(SetActivity.this);
			}else{//当前客服服务不可用
				Toast.makeText(SetActivity.this,"当前钱包客服服务不可用，请稍后再试！",Toast.LENGTH_SHORT).show();
			}
		}

	}




	private void getPaySettingUrl(){
		Config.showProgress(this,getString(R.string.loading));
		GetPaySettingUrlItem getPaySettingUrlItem = new GetPaySettingUrlItem();
		NormalHttpModel normalHttpModel = new NormalHttpModel<>();
		BaseJsonResponseHandler baseJsonResponseHandler = new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {
			@Override
			public void onFailure(NormalResultEntity reasonObj) {
				Config.hideProgress();
			}

			@Override
			public void onFinish() {
				Config.hideProgress();
			}

			@Override
			public void onSuccess(NormalResultEntity responseObj) throws JSONException {
				// Only retcode "000000" opens a page; any other retcode does nothing here beyond
				// the handler's onFinish.
				if (responseObj.getRetcode().equals("000000")){
					Config.hideProgress();
					String dataJson = responseObj.getData();
					if (!TextUtils.isEmpty(dataJson)){
						JSONObject jsonObject = new JSONObject(dataJson);
						// org.json's get throws JSONException if "pay_config_url" is missing, and
						// the cast fails if the value is not a string.
						String url = (String) jsonObject.get("pay_config_url");
						Intent intent = new Intent((SetActivity.this),NoTitleWebViewActivity.class);
						// An empty URL opens nothing; the intent is built but never started.
						if (!TextUtils.isEmpty(url)){
							intent.putExtra("url",url);
							startActivity(intent);
						}
					}
				}
			}
		});
		// The session id is passed with the request item and handler so the server can identify
		// the logged-in user.
		normalHttpModel.invoke(getPaySettingUrlItem,baseJsonResponseHandler,Config.getSessionId(this));
	}

	/**
	 * 设置页面点击事件
	 */
	public void onClickEvent(View v){
		int id = v.getId();
		// This shared flagged intent is reused only by the about and security cases; help builds
		// its own intent without the flag.
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

		switch (id){
			case R.id.id_rl_feedback:
				MobclickAgent.onEvent(this, "set_feedback");
				feedBack();
				break;

			case R.id.id_rl_about_us:
				MobclickAgent.onEvent(this, "set_about_us");
				intent.setClass(this, AboutUsActivity.class);
				startActivity(intent);
				break;

			case R.id.btn_pay_set:
				getPaySettingUrl();
				break;

			case R.id.id_btn_logout_of_sys:
				// These cache removals run as soon as the logout button is tapped, before the
				// confirmation dialog appears.
				delCerDate();
				delWdCerDate();
				delCerCerDate();
				delGrantCerData();
				delXihaNewData();//移除新版资产缓存数据
				logout();
				break;

			case R.id.id_rl_security_setting:
				MobclickAgent.onEvent(this, "set_pay_security_set");
				intent.setClass(this, SecuritySettingActivity.class);
				startActivity(intent);
				break;

			case R.id.id_rl_help:
				startActivity(new Intent(this, WebViewActivity.class));
				break;

			case R.id.id_btn_back_of_set:
				this.finish();
				break;

			default:
				break;
		}
	}

}
