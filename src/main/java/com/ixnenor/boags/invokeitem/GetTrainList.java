/*
 * Sends driving_key to the driving server's get_train_field_list path, mirroring the single-key
 * request of GetDrivingClassList.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class GetTrainList extends HttpInvokeItem {
	public GetTrainList(String driving_key) {
		setRelativeUrl("/external/driving_server/v1/get_train_field_list");
		RequestParams params = new RequestParams();
		params.put("driving_key", driving_key);
		setRequestParams(params);
	}
}
