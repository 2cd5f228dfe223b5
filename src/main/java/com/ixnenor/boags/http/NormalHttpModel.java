package com.ixnenor.boags.http;

/**
 * Sends one request to the java services with the caller's session cookie.
 */
public class NormalHttpModel<T> {

	public void invoke(HttpInvokeItem item, BaseJsonResponseHandler handler, String cookie) {
		// Always POST. The session cookie is set on the engine before the call.
		AsycHttpFactory.getInstance().getJavaHttpEngine().setHeader(cookie).invokeAsync(item, AsycHttpEnum.POST, handler);
	}
}
