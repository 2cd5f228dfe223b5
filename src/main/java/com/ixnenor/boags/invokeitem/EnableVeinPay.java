/*
 * Targets enable_vein_pay under pay_way_supervise. The constructor's state argument goes out under
 * the key status, not state.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class EnableVeinPay extends HttpInvokeItem {
    public EnableVeinPay(String state) {
        setRelativeUrl("/pay_way_supervise/external/v1/enable_vein_pay");
        RequestParams params = new RequestParams();
        params.put("status", state);
        setRequestParams(params);
    }
}
