/*
 * Sets the get_ad_info path under push_msg's info center and attaches an empty parameter set,
 * taking no constructor input.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class GetHomeBanner extends HttpInvokeItem {
    public GetHomeBanner(){
        setRelativeUrl("/external/push_msg/info_center/get_ad_info");
        RequestParams params = new RequestParams();
        setRequestParams(params);
    }
}
