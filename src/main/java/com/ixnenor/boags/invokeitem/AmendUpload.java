/*
 * Sets the amend_order_server upload path and fills the parameters with order status, order
 * number, pay type and device details.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class AmendUpload extends HttpInvokeItem {
	public AmendUpload(String sdk_pay_status, String order_no, String pay_type, String machTyp, String appver,String osver)
	{
        setRelativeUrl("/amend_order_server/external/v1/upload");
		RequestParams params = new RequestParams();
		params.put("sdk_pay_status", sdk_pay_status);
		params.put("order_no", order_no);
		params.put("pay_type", pay_type);
		// The keys differ from the argument names: machTyp goes out as mobiletype and osver as
		// osversion, and os is fixed to "android".
		params.put("mobiletype", machTyp);
		params.put("app_version", appver);
		params.put("os", "android");
		params.put("osversion",osver);
		setRequestParams(params);
	}
}
