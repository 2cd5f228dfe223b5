/*
 * Describes a request to the bind-id path that sets only the relative URL and an empty parameter
 * set.
 */
package com.ixnenor.boags.newxifu.individual.model;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class BankCardItem  extends HttpInvokeItem {
    public BankCardItem() {
        setRelativeUrl("/app/member/v1/get_yjf_bind_id");
        RequestParams params = new RequestParams();
        setRequestParams(params);
    }
}
