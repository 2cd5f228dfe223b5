/*
 * Describes a request for the bank-list URL by setting its relative path and an empty parameter
 * set.
 */
package com.ixnenor.boags.newxifu.individual.model;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class GetBankSettingUrlItem extends HttpInvokeItem {
    public GetBankSettingUrlItem() {
        setRelativeUrl("/app/bankAccount/version_1/bankListUrl");
        RequestParams params = new RequestParams();
        setRequestParams(params);
    }
}
