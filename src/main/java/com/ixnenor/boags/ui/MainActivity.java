/*
 * Shows a full-screen splash, asks the server for an optional ad, and then routes the user to the
 * lock screen, the home screen or the logged-out screen. onCreate starts the ad request and a 2000
 * ms timer. If the ad image loads while mGotoFlag is still true, that flag is cleared, so the
 * timer does nothing and a countdown of deadline seconds takes over. goMainFace, reached from the
 * timer, the countdown, a tap or the return from the web view, clears mGotoFlag first so that any
 * path that runs later is a no-op.
 */
package com.ixnenor.boags.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.NormalHttpModel;
import com.ixnenor.boags.invokeitem.OpenAdItem;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.utils.Config;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash screen.
 */
public class MainActivity extends Activity {
	private Animation mFadeInScale;
	// ENTRY_FLAG
	public static final String IS_FROM_NOTIFACATION = "isFromNotification";
	public static final String FROM_NOTIFICATION_VALUE_GROUP = "fromNotificationGroup";
	/**
	 * Read from preferences in onCreate; isFirstStart is read but not used by any shown path.
	 */
	private Boolean isLogin = false, hasLockPass = false, isFirstStart = false;
	private String username = "";
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * True until an ad image is shown or goMainFace runs; it decides whether the 2000 ms timer or
	 * a late image may still act.
	 */
	Boolean mGotoFlag = true;
	/**
	 * Stays null unless the ad JSON holds a non-empty jumpToUrl; onClick uses it to choose between
	 * opening the link and skipping.
	 */
	private String mGotoUrl;

	private LinearLayout am_background;
	MyCountDownTimer timerCountDown;

	ImageView iv_splash;
	TextView tv_count_down;
	RelativeLayout ll_count_down;

	@Override
	protected void onCreate(Bundle icicle) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(icicle);
		setContentView(R.layout.activity_904);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		initViews();
		// The request is asynchronous, so the ad can only win if its image arrives before
		// judgeJump fires.
		getAdMessage();
		preferences = getSharedPreferences("datas", MODE_PRIVATE);
		isFirstStart = preferences.getBoolean("isFirstStart", true);
		isLogin = preferences.getBoolean("isLogin", false);
		username = preferences.getString("username", "");
		// The lock key is built per user, so a username of "u1" gives "lockdatau1"; an empty
		// username gives the bare prefix.
		hasLockPass = preferences.contains("lockdata" + username);

		judgeJump(2000);

	}

	private void initViews() {

		am_background = (LinearLayout) findViewById(R.id.am_background);
		iv_splash = (ImageView) findViewById(R.id.iv_splash);
		tv_count_down = (TextView) findViewById(R.id.tv_count_down);
		ll_count_down = (RelativeLayout) findViewById(R.id.ll_count_down);
	}

	/**
	 * Moves on after a delay unless an ad took over the splash.
	 *
	 * @param ms delay in milliseconds
	 */
	private void judgeJump(final int ms) {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// If false, an ad image has taken over or navigation already ran, so the timer
				// leaves routing to the countdown or to a tap.
				if (mGotoFlag)
					goMainFace();
			}
		}, ms);

	}

	final void goMainFace() {
		// Cleared before routing so that a pending timer or a late ad image cannot start a second
		// navigation.
		mGotoFlag = false;
		editor = preferences.edit();
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		if (isLogin) {
			if (hasLockPass) {
				Config.putLog("\u8fdb\u5165\u9501\u5c4f\u754c\u9762");
				intent.putExtra("fromScreenOff", false);
				intent.setClass(MainActivity.this, LoginByLockActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			} else {
				intent.setClass(MainActivity.this, FiveMainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			}
			MainActivity.this.startActivity(intent);
			MainActivity.this.finish();
		} else {
			// A logged-out start drops the stored login and card keys before the logged-out screen
			// opens.
			editor.remove("isLogin");
			editor.remove("userid");
			editor.remove("binded_card_num");
			editor.apply();
			// The key includes the version name, so the guide background shows once per app
			// version.
			Boolean isShowNewFeature = preferences.getBoolean("isShowNewFeature" + Config.getVerName(this), true);
			if (isShowNewFeature) {
				am_background.setBackgroundResource(R.drawable.bim_newguidbg);
				editor.putBoolean("isShowNewFeature" + Config.getVerName(this), false);
				editor.apply();

				// Keeps the guide background visible for 2000 ms before the logged-out screen
				// opens.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent();
						intent.setClass(MainActivity.this, UnLoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
						MainActivity.this.startActivity(intent);
						MainActivity.this.finish();
					}
				}, 2000);
			} else {
				intent.setClass(MainActivity.this, UnLoginActivity.class);
				MainActivity.this.startActivity(intent);
				MainActivity.this.finish();
			}
		}
	}

	/**
	 * Each field is optional, and missing or empty values leave the current state alone. An empty
	 * backgroundUrl means no image loads, so the splash times out normally.
	 */
	final void parser(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			String backgroundUrl;
			String jumpToUrl, availableTime;
			if (jsonObject.has("backgroundUrl")) {
				backgroundUrl = jsonObject.getString("backgroundUrl");
				if (!TextUtils.isEmpty(backgroundUrl))
					try {
						downloadFile(backgroundUrl);
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
			if (jsonObject.has("availableTime")) {
				availableTime = jsonObject.getString("availableTime");
				// With availableTime "5", deadline becomes 5 and the countdown in downloadFile
				// runs for 5000 ms. Without it, deadline stays 0.
				if (!TextUtils.isEmpty(availableTime))
					deadline = Integer.parseInt(availableTime);
			}
			if (jsonObject.has("jumpToUrl")) {
				jumpToUrl = jsonObject.getString("jumpToUrl");
				if (!TextUtils.isEmpty(jumpToUrl)) {
					mGotoUrl = jsonObject.getString("jumpToUrl");
					System.out.print(mGotoUrl);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}


	}

	int deadline;

	public void downloadFile(final String url) {
		Glide.with(this)
				.load(url)
				.asBitmap()
				.fitCenter()
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						// After the 2000 ms timer or another navigation has cleared the flag, a
						// late image is dropped.
						if (!mGotoFlag)
							return;
						iv_splash.setImageBitmap(resource);
						// Clearing the flag here makes the pending judgeJump runnable skip, so the
						// countdown owns the next step.
						mGotoFlag = false;
						ll_count_down.setVisibility(View.VISIBLE);
						timerCountDown = new MyCountDownTimer(MainActivity.this, deadline * 1000, 1000);
						timerCountDown.start();
					}
				});
	}

	public void getAdMessage() {
		OpenAdItem item = new OpenAdItem();
		NormalHttpModel<NormalResultEntity> model = new NormalHttpModel<NormalResultEntity>();
		model.invoke(item, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {
			@Override
			public void onSuccess(NormalResultEntity o) {
				// Only a return code equal to this literal leads to parsing; onFailure does
				// nothing, so the splash falls back to the timer.
				if (o.getRetcode().equals("000000")) {
					parser(o.getData());
				}
			}

			@Override
			public void onFailure(NormalResultEntity o) {

			}

			@Override
			public void onFinish() {
				Config.hideProgress();
			}
		}), Config.getSessionId(this));

	}

	private int RETURN_FINISH = 1;

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_splash: {
				// open the ad link in a web view
				Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
				// With a link, the countdown is cancelled and onActivityResult moves on when the
				// web view returns.
				if (!TextUtils.isEmpty(mGotoUrl)) {
					intent.putExtra("url", mGotoUrl);
					startActivityForResult(intent, RETURN_FINISH);
					if (timerCountDown != null)
						timerCountDown.cancel();
					break;
				}
				// without a link, a tap on the splash skips like the countdown
			}

			case R.id.ll_count_down: {
				if (timerCountDown != null)
					timerCountDown.cancel();
				goMainFace();
				break;
			}
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Runs for any request or result code, so leaving the web view always continues to the
		// next screen.
		goMainFace();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);      // analytics
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops onFinish from calling goMainFace on an activity that has been
		// destroyed.
		if (timerCountDown != null)
			timerCountDown.cancel();
		super.onDestroy();
	}

	static class MyCountDownTimer extends CountDownTimer {

		final MainActivity activity;

		public MyCountDownTimer(MainActivity mainActivity, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			activity = mainActivity;
		}

		/**
		 * Shows the remaining seconds on each tick.
		 *
		 * @param millisUntilFinished time left in milliseconds
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			// The value is truncated to whole seconds, so 4999 ms left shows 4.
			activity.tv_count_down.setText(millisUntilFinished / 1000 + "");
		}

		/**
		 * Moves on once the countdown ends.
		 */
		@Override
		public void onFinish() {
			// Reached only if the user did not skip, because skipping and the web view both cancel
			// the timer first.
			activity.goMainFace();
		}

	}
}
