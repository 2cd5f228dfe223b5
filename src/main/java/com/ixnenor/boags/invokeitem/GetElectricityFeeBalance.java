/*
 * Points at the school electricity getElectricityFeeBalance action and attaches an empty parameter
 * set, since the constructor takes no arguments.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class GetElectricityFeeBalance extends HttpInvokeItem {
	public GetElectricityFeeBalance()
	{
        setRelativeUrl("/school/h5/electricity/getElectricityFeeBalance.action");
		RequestParams params = new RequestParams();
		setRequestParams(params);
	}
}
