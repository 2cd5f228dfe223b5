/*
 * Points at the member card server's is_bound_vein path with an empty parameter set, since the
 * constructor takes no input.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class QueryVeinIsNeedBind extends HttpInvokeItem {
    public QueryVeinIsNeedBind(){
        setRelativeUrl("/member_card_server/external/v1/is_bound_vein");
        RequestParams params = new RequestParams();
        setRequestParams(params);
    }
}
