/*
 * Describes a request to the check_scan_status service for one user, setting only its relative
 * path and the user_id parameter.
 */
package com.ixnenor.boags.newxifu.qr.modle;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class CheckScanStatusItem extends HttpInvokeItem {
    public CheckScanStatusItem(String user_id) {
        setRelativeUrl("/pay_way_supervise/external/v1/check_scan_status");
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        setRequestParams(params);
    }
}
