/*
 * Request item whose relative URL is the bank account pay configuration endpoint, sent with empty
 * request parameters.
 */
package com.ixnenor.boags.ui.set;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class GetPaySettingUrlItem extends HttpInvokeItem {
    public GetPaySettingUrlItem() {
        setRelativeUrl("/app/bankAccount/version_1/payConfigUrl");
        setRequestParams(new RequestParams());
    }
}
