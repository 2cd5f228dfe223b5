/*
 * Describes a request to the is_qr_pay_usable service for one user, setting only its relative path
 * and the user_id parameter.
 */
package com.ixnenor.boags.newxifu.qr.modle;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class JudgeOpenQRItem extends HttpInvokeItem {
    public JudgeOpenQRItem(String user_id) {
        setRelativeUrl("/pay_way_supervise/external/v1/is_qr_pay_usable");
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        setRequestParams(params);
    }
}
