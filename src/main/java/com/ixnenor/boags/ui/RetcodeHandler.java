/*
 * Subclasses supply only onOk and get the rest. Both failure overloads hide the progress dialog
 * and report the throwable through the activity's application context. onSuccess routes the answer
 * by its retcode.
 */
package com.ixnenor.boags.ui;

import android.app.Activity;
import android.widget.Toast;

import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/** A server answer: progress hidden, "0000" handled by onOk, "2002" logs in again, others shown. */
public abstract class RetcodeHandler extends JsonHttpResponseHandler {

	private final Activity activity;

	protected RetcodeHandler(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Any exception thrown here is caught and printed in onSuccess, so a failing onOk shows the
	 * user nothing.
	 */
	protected abstract void onOk(JSONObject response) throws Exception;

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
		Config.hideProgress();
		Config.showThrowableMsg(throwable, activity.getApplicationContext());
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
		Config.hideProgress();
		Config.showThrowableMsg(throwable, activity.getApplicationContext());
	}

	@Override
	public void onFinish() {
		Config.hideProgress();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		try {
			// A response without retcode, or a non-matching one without retmsg, throws
			// JSONException; the catch below swallows it and no message appears.
			String retcode = response.getString("retcode");
			if (retcode.equals("0000")) {
				onOk(response);
			} else if (retcode.equals("2002")) {
				Config.reLogin(activity);
			} else {
				Toast.makeText(activity.getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
