/*
 * Sends the caller's appVersion string to the getPatchFileForAndroid config action, the single
 * parameter this request carries.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class CheckVersionUpdate extends HttpInvokeItem {
	public CheckVersionUpdate(String appVersion) {
        setRelativeUrl("/app/business/config/version_1/getPatchFileForAndroid.action");
		RequestParams params = new RequestParams();
		params.put("appVersion", appVersion);
		setRequestParams(params);
	}
}
