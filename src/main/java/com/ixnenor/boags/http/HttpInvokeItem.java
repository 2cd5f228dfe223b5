package com.ixnenor.boags.http;

import com.loopj.android.http.RequestParams;

/**
 * One request of the app: a path relative to the server's base URL and its form parameters.
 * The request classes in invokeitem/ fill both in their constructors.
 */
public class HttpInvokeItem {

	private String relativeUrl = "";
	private RequestParams requestParams = new RequestParams();

	public void setRelativeUrl(String relativeUrl) {
		this.relativeUrl = relativeUrl;
	}

	public String getRelativeUrl() {
		return relativeUrl;
	}

	public void setRequestParams(RequestParams requestParams) {
		this.requestParams = requestParams;
	}

	public RequestParams getRequestParams() {
		return requestParams;
	}

	/** The full URL: the relative path resolved against the given base URL. */
	public String getUrl(String baseUrl) {
		// A full http or https URL is used as is, and the base is ignored.
		if (relativeUrl.startsWith("http://") || relativeUrl.startsWith("https://")) {
			return relativeUrl;
		}
		return baseUrl + (relativeUrl.startsWith("/") ? "" : "/") + relativeUrl;
	}
}
