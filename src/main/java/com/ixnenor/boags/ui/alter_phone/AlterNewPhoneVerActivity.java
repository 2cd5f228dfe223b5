/*
 * Adds the number change to the shared code screen. It labels the step from the "step" extra and
 * resends codes through the plain verifycode path. Once the device has a network, onNext shows
 * progress and posts the number, the stored userid and the code under the session cookie.
 * RetcodeHandler hides the progress and handles errors, while onOk rewrites the stored login data
 * and cached profile, then returns to the settings.
 */
package com.ixnenor.boags.ui.alter_phone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.RetcodeHandler;
import com.ixnenor.boags.ui.VerifyCodeActivity;
import com.ixnenor.boags.ui.set.SecuritySettingActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * Last step of a phone change: the SMS code sent to the new number ("strNumber") is typed here and
 * the change is sent; on success the new number becomes the login name (the gesture lock, kept per
 * login name, moves with it) and the security settings come back.
 */
public class AlterNewPhoneVerActivity extends VerifyCodeActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.tv_step)).setText(getIntent().getIntExtra("step", R.string.step4));
		showNumber(getIntent().hasExtra("strNumber") ? getIntent().getStringExtra("strNumber") : "", R.string.title_alter_phone);
	}

	@Override
	protected String resendPath() {
		return "/app/v4/verifycode";
	}

	/** Sends the new number with its code. */
	public void changeMobile(String verifycode) {
		final SharedPreferences preferences = getSharedPreferences("datas", MODE_PRIVATE);
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("mobile", mobile);
		params.put("userid", preferences.getString("userid", ""));
		params.put("verifycode", verifycode);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		client.post(Config.BASE_URL + "/app/v4/change_mobile", params, new RetcodeHandler(this) {
			@Override
			protected void onOk(JSONObject response) throws Exception {
				String oldName = preferences.getString("username", "");
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("username", mobile);
				// The lock pattern is stored under "lockdata" plus the login name, so its value is
				// copied to "lockdata" plus the new number and the old key is removed; without a
				// stored lock nothing moves.
				if (preferences.contains("lockdata" + oldName)) {
					editor.putString("lockdata" + mobile, preferences.getString("lockdata" + oldName, ""));
					editor.remove("lockdata" + oldName);
				}
				// commit writes synchronously, so the new login name and lock key are saved before
				// the screen is left.
				editor.commit();
				String profile = ProFileEntity.getData(getApplicationContext());
				// An empty cached profile is left alone; otherwise only its mobile field is
				// replaced and the other fields are kept.
				if (profile.length() > 0) {
					ProFileEntity.setData(getApplicationContext(), new JSONObject(profile).put("mobile", mobile).toString());
				}
				Toast.makeText(getApplicationContext(), R.string.alter_phone_success, Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(AlterNewPhoneVerActivity.this, SecuritySettingActivity.class);
				// CLEAR_TOP brings back an existing settings screen and closes the change-phone
				// steps that sit above it in the task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	protected void onNext(String verifycode) {
		if (!Config.hasInternet(this)) {
			Config.showNetWorkWarring(this);
		} else {
			Config.showProgress(this, R.string.loading);
			changeMobile(verifycode);
		}
	}
}
