/*
 * Requests the driving server's class list for one driving_key, the same key that GetTrainList
 * sends for training fields.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class GetDrivingClassList extends HttpInvokeItem {

	public GetDrivingClassList(String driving_key) {
        setRelativeUrl("/external/driving_server/v1/get_driving_class_list");
		RequestParams params = new RequestParams();
		params.put("driving_key", driving_key);
		setRequestParams(params);
	}

}
