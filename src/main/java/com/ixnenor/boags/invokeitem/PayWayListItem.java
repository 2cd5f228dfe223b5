/*
 * Requests the common pay list for a school, sending school_id together with the platform name and
 * the version name from Config.getVerName.
 */
package com.ixnenor.boags.invokeitem;

import android.content.Context;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.RequestParams;

public class PayWayListItem extends HttpInvokeItem {
	public PayWayListItem(Context context, String schoolId) {
		setRelativeUrl("/pay_way_supervise/external/v1/common_pay_list");
		RequestParams params = new RequestParams();
		params.put("school_id", schoolId);
		// This is sent as "Android" with a capital A, unlike the lowercase value that AmendUpload
		// sends.
		params.put("os", "Android");
        params.put("app_version", Config.getVerName(context.getApplicationContext()));
		setRequestParams(params);
	}

}
