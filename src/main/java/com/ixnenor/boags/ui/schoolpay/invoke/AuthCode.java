/*
 * Configures an HTTP call item for the auth_code path with the fixed request parameter
 * response_type=code.
 */
package com.ixnenor.boags.ui.schoolpay.invoke;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class AuthCode extends HttpInvokeItem {

	public AuthCode() {
		setRelativeUrl("/openapi/version_1.0/auth/auth_code");
		RequestParams params = new RequestParams();
		params.put("response_type", "code");
		setRequestParams(params);
	}
}
