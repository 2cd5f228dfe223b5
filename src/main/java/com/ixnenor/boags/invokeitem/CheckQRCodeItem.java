/*
 * Carries the qrcode argument under the key qr_code to the verify_qr path, which is set without a
 * leading slash.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class CheckQRCodeItem extends HttpInvokeItem {
	public CheckQRCodeItem(String qrcode) {
        setRelativeUrl("verify_qr");
		RequestParams params = new RequestParams();
		params.put("qr_code", qrcode);
		setRequestParams(params);
	}
}
