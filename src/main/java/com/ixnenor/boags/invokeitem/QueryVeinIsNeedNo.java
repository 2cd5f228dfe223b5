/*
 * Sends the schoolId argument as school_id to the member card server's gym
 * query_open_vein_pay_need_stu_no path, its only parameter.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class QueryVeinIsNeedNo extends HttpInvokeItem {
    public QueryVeinIsNeedNo(String schoolId){
        setRelativeUrl("/member_card_server/external/v1/gym/query_open_vein_pay_need_stu_no");
        RequestParams params = new RequestParams();
        params.put("school_id", schoolId);
        setRequestParams(params);
    }
}
