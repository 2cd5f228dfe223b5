/*
 * Points at the appShowList action of the business config service and attaches an empty parameter
 * set.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class AppShowList extends HttpInvokeItem {
	public AppShowList()
	{
        setRelativeUrl("/app/business/config/version_1/appShowList.action");
		RequestParams params = new RequestParams();
		setRequestParams(params);
	}
}
