/*
 * Uses the getFlashScreenBackgroundPicture advertising action as the path and attaches an empty
 * parameter set, with no constructor input.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class OpenAdItem extends HttpInvokeItem {

	public OpenAdItem() {
        setRelativeUrl("/app/business/config/version_1/adv/getFlashScreenBackgroundPicture.action");
		RequestParams params = new RequestParams();

		setRequestParams(params);
	}

}
