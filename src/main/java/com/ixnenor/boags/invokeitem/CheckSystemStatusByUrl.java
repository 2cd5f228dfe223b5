/*
 * Sends biz_url to the appShowBizUrlStatus config action, the URL-keyed counterpart of
 * CheckSystemStatusById's lookup by biz_id.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class CheckSystemStatusByUrl  extends HttpInvokeItem {
    public CheckSystemStatusByUrl(String biz_url){
        setRelativeUrl("/app/business/config/version_1/appShowBizUrlStatus.action");
        RequestParams params = new RequestParams();
        params.put("biz_url", biz_url);
        setRequestParams(params);
    }
}
