package com.ixnenor.boags.http;

import org.json.JSONException;

/**
 * Receives the parsed answer of one call made through the app's HTTP layer.
 */
public interface DisposeDataListener<T> {

	/** The server answered; the entity holds retcode, retmsg and data. */
	void onSuccess(T t) throws JSONException;

	/** The call failed before an answer could be read. */
	void onFailure(T t);

	/** Called last, after success or failure. */
	void onFinish();
}
