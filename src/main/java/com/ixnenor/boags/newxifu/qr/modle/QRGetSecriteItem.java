/*
 * Describes a request to the get_qr_secret service for one user, holding just its relative path
 * and a user_id parameter.
 */
package com.ixnenor.boags.newxifu.qr.modle;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class QRGetSecriteItem extends HttpInvokeItem {
    public QRGetSecriteItem(String user_id) {
        setRelativeUrl("/pay_way_supervise/external/v1/get_qr_secret");
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        setRequestParams(params);
    }
}
