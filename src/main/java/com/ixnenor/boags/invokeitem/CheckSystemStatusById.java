/*
 * Sends biz_id to the appShowBizStatus config action. CheckSystemStatusByUrl is the counterpart
 * that identifies the business by URL instead.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class CheckSystemStatusById  extends HttpInvokeItem {
    public CheckSystemStatusById(String biz_id){
        setRelativeUrl("/app/business/config/version_1/appShowBizStatus.action");
        RequestParams params = new RequestParams();
        params.put("biz_id", biz_id);
        setRequestParams(params);
    }
}
