/*
 * Targets is_enabled_vein_pay under pay_way_supervise, the same service EnableVeinPay calls, and
 * attaches an empty parameter set.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class VeinPayIsBind extends HttpInvokeItem {
    public VeinPayIsBind(){
        setRelativeUrl("/pay_way_supervise/external/v1/is_enabled_vein_pay");
        RequestParams params = new RequestParams();
        setRequestParams(params);
    }
}
