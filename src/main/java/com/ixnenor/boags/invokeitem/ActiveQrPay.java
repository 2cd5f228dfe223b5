/*
 * Targets the open_qr_pay path under pay_way_supervise, with the constructor's user_id as the
 * single parameter.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class ActiveQrPay extends HttpInvokeItem {
    public ActiveQrPay(String user_id) {
        setRelativeUrl("/pay_way_supervise/external/v1/open_qr_pay");
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        setRequestParams(params);
    }
}
