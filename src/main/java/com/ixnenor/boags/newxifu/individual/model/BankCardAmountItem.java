/*
 * Describes the request for bound bank cards: it sets the relative URL and a single count_only
 * parameter from the constructor, for HttpInvokeItem to send.
 */
package com.ixnenor.boags.newxifu.individual.model;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class BankCardAmountItem extends HttpInvokeItem{
    public BankCardAmountItem(String count_only) {
        setRelativeUrl("/app/v4/binded_cards_list");
        RequestParams params = new RequestParams();
        params.put("count_only", count_only);
        setRequestParams(params);
    }
}
