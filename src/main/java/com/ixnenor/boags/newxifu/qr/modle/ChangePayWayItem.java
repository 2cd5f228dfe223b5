/*
 * Describes one request to the change_pay_way service, carrying the user's id and the chosen pay
 * way. This class sets only the relative path and those two parameters.
 */
package com.ixnenor.boags.newxifu.qr.modle;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class ChangePayWayItem extends HttpInvokeItem {
    public ChangePayWayItem(String user_id, String pay_way) {
        setRelativeUrl("/pay_way_supervise/external/v1/change_pay_way");
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("pay_way", pay_way);
        setRequestParams(params);
    }
}
