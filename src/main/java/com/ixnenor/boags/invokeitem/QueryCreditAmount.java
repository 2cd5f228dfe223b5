/*
 * Sends the given xifu_id to the cafeteria consume server's query_credit_amount path as the only
 * request parameter.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class QueryCreditAmount extends HttpInvokeItem {
    public QueryCreditAmount(String xifu_id){
        setRelativeUrl("/app/cafeteria_consume_server/v1/query_credit_amount");
        RequestParams params = new RequestParams();
        params.put("xifu_id", xifu_id);
        setRequestParams(params);
    }
}
