/*
 * A singleton that forwards analytics events requested by web pages. execute ignores URLs without
 * the "umeng:" prefix, parses the rest as JSON and calls MobclickAgent.onEvent with the
 * application context.
 */
package com.ixnenor.boags.utils;

import android.content.Context;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Analytics from web pages: a page asks for an event by loading "umeng:{"functionName":"onEvent",
 * "arguments":["event id", "label"]}"; every other URL is left alone.
 */
public class UMHybrid {

	private static UMHybrid sInstance;
	private final Context mContext;

	private UMHybrid(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized UMHybrid getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new UMHybrid(context);
		}
		return sInstance;
	}

	public void execute(String url, WebView webView) throws Exception {
		if (url == null || !url.startsWith("umeng:")) {
			return;
		}
		// Substring 6 drops the six-character "umeng:" prefix; malformed JSON throws JSONException
		// out of execute.
		JSONObject call = new JSONObject(url.substring(6));
		JSONArray args = call.optJSONArray("arguments");
		// Only onEvent is handled. One argument sends just an event id, two or more send the id
		// and a label, and any further arguments are ignored.
		if ("onEvent".equals(call.optString("functionName")) && args != null && args.length() > 0) {
			if (args.length() > 1) {
				MobclickAgent.onEvent(mContext, args.getString(0), args.getString(1));
			} else {
				MobclickAgent.onEvent(mContext, args.getString(0));
			}
		}
	}
}
