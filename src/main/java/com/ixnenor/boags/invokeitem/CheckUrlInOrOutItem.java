/*
 * Submits a single url, under the key url, to the config center's query_url_attribution path as
 * the request's only parameter.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class CheckUrlInOrOutItem extends HttpInvokeItem {
    public CheckUrlInOrOutItem(String url){
        setRelativeUrl("/external/config_center/v1/query_url_attribution");
        RequestParams params = new RequestParams();
        params.put("url", url);
        setRequestParams(params);
    }
}
