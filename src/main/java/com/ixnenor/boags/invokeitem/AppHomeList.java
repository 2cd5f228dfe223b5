/*
 * Requests the business config list action, passing the caller's biz_area as its only parameter.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class AppHomeList extends HttpInvokeItem {
	public AppHomeList(String biz_area)
	{
        setRelativeUrl("/app/business/config/version_1/list.action");
		RequestParams params = new RequestParams();
		params.put("biz_area" ,biz_area);
		setRequestParams(params);
	}
}
