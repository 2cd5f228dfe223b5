/*
 * Points at the driving server's get_banner_list path and attaches only an empty RequestParams,
 * with no constructor input.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class GetDravingBannerList extends HttpInvokeItem {
    public GetDravingBannerList(){
        setRelativeUrl("/external/driving_server/v1/get_banner_list");
        RequestParams params = new RequestParams();
        setRequestParams(params);
    }
}
