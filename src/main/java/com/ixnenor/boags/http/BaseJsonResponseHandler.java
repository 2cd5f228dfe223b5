/*
 * Turns each HTTP outcome into one listener call with a NormalResultEntity. A body that parses
 * goes to onSuccess; an unparsable success body or a failed request goes to onFailure, carrying
 * either the server's parsed answer or an entity built from the status code.
 */
package com.ixnenor.boags.http;

import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's {retcode, retmsg, data} answer into a NormalResultEntity and hands it to
 * the listener; data stays as its JSON text.
 */
public class BaseJsonResponseHandler extends TextHttpResponseHandler {

	private final DisposeDataListener<NormalResultEntity> listener;

	public BaseJsonResponseHandler(DisposeDataListener<NormalResultEntity> listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		Config.putLog("******:" + responseString);
		NormalResultEntity entity;
		try {
			entity = parse(responseString);
		} catch (JSONException e) {
			listener.onFailure(failure(statusCode, e));
			return;
		}
		// A JSONException thrown by the listener itself is printed and dropped, so it never
		// becomes an onFailure call.
		try {
			listener.onSuccess(entity);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		NormalResultEntity entity = null;
		if (responseString != null) {
			try {
				entity = parse(responseString);
			} catch (JSONException e) {
				// not an answer of the app's servers
			}
		}
		listener.onFailure(entity != null ? entity : failure(statusCode, throwable));
	}

	@Override
	public void onFinish() {
		listener.onFinish();
	}

	static NormalResultEntity parse(String text) throws JSONException {
		JSONObject o = new JSONObject(text);
		NormalResultEntity entity = new NormalResultEntity();
		// retcode and retmsg default to an empty string when absent, the other four codes to null;
		// data keeps an object or array as JSON text, so {"data":{"number":3}} gives {"number":3},
		// while JSON null or no data gives null.
		entity.setRetcode(o.optString("retcode"));
		entity.setRetmsg(o.optString("retmsg"));
		entity.setRep_code(o.optString("rep_code", null));
		entity.setRep_msg(o.optString("rep_msg", null));
		entity.setResultcode(o.optString("resultcode", null));
		entity.setResultmsg(o.optString("resultmsg", null));
		Object data = o.opt("data");
		entity.setData(data == null || data == JSONObject.NULL ? null : String.valueOf(data));
		return entity;
	}

	private static NormalResultEntity failure(int statusCode, Throwable t) {
		NormalResultEntity entity = new NormalResultEntity();
		// The HTTP status becomes the retcode, for example "404"; retmsg is empty without a
		// throwable and the text null when the message is null.
		entity.setRetcode(String.valueOf(statusCode));
		entity.setRetmsg(t == null ? "" : String.valueOf(t.getMessage()));
		return entity;
	}
}
