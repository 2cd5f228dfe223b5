/*
 * Sets the getFloatBackgroundPicture advertising action as the path and attaches an empty
 * parameter set, since the constructor takes no input.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class FloatingAdItem extends HttpInvokeItem {

	public FloatingAdItem() {
		setRelativeUrl("/app/business/config/version_1/adv/getFloatBackgroundPicture.action");
		RequestParams params = new RequestParams();
		setRequestParams(params);
	}

}
