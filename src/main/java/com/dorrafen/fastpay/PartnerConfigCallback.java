/*
 * First step of TradeInfoPresenter's trade lookup. When the partner configuration arrives, it is
 * stored under "partnerConfig" for the later amount checks. The lookup then continues with either
 * the merged multi-trade query or the single-trade query. On failure the loader is hidden and the
 * error forwarded before the base callback's own handling runs.
 */
package com.dorrafen.fastpay;

import android.content.Context;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.utils.PaymentUtil;

class PartnerConfigCallback extends ApiCallback<QueryPartnerConfig> {

    final TradeInfoPresenter owner;
    final String partnerId;

    PartnerConfigCallback(TradeInfoPresenter owner, Context showContext, String partnerId) {
        // showContext is null when getTradeInfo is called with aRemindInvalidConfig false.
        super(showContext);

        this.owner = owner;
        this.partnerId = partnerId;
    }

    @Override
    public void onError(ApiError error) {

        if (owner.progressCallback != null) {
            owner.progressCallback.hideLoading();
        }
        if (owner.successCallback != null) {
            owner.successCallback.onError(error);
        }

        super.onError(error);

    }

    @Override
    public void onSuccess(QueryPartnerConfig config) {

        super.onSuccess(config);
        SessionStore.getInstance().put("partnerConfig", config);
        // The input picks the branch. Text that isLongCommaText accepts goes to the merged query.
        // Anything else is queried as one trade.
        if (PaymentUtil.isLongCommaText(partnerId)) {
            owner.requestTradeInfo(partnerId);
        } else {
            owner.requestTradeInfoByUser(partnerId);
        }
    }
}
