/*
 * Describes a request for the number of coupons by setting its relative URL and an empty parameter
 * set.
 */
package com.ixnenor.boags.newxifu.individual.model;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class CardVoucherAmountItem extends HttpInvokeItem {
    public CardVoucherAmountItem() {
        setRelativeUrl("/coupon_server/external/v2/number_of_coupons");
        RequestParams params = new RequestParams();
        setRequestParams(params);
    }
}
