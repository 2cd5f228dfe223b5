package com.ixnenor.boags.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import com.ixnenor.boags.utils.Config;

/**
 * Sends the app's requests to one server: a shared client, the session cookie set as a header.
 */
public class AsycHttpEngine {

	private final String baseUrl;
	private final AsyncHttpClient client;

	AsycHttpEngine(String baseUrl) {
		this.baseUrl = baseUrl;
		// One client per engine: the headers set on it go with every call made through this
		// engine.
		this.client = new AsyncHttpClient(Config.getSchemeRegistry());
		// Connect and read timeout of 60000 ms, which is 60 s.
		this.client.setTimeout(60000);
	}

	/** Sets the Cookie header sent with the following calls; an empty value sends none. */
	public AsycHttpEngine setHeader(String cookie) {
		if (cookie == null || cookie.length() == 0) {
			client.removeHeader("Cookie");
		} else {
			client.addHeader("Cookie", cookie);
		}
		return this;
	}

	public void invokeAsync(HttpInvokeItem item, AsycHttpEnum method, ResponseHandlerInterface handler) {
		String url = item.getUrl(baseUrl);
		// The full URL is logged, query parameters included for a GET.
		Config.putLog("******" + url);
		// Any method other than GET, null included, is sent as a POST.
		if (method == AsycHttpEnum.GET) {
			client.get(url, item.getRequestParams(), handler);
		} else {
			client.post(url, item.getRequestParams(), handler);
		}
	}
}
