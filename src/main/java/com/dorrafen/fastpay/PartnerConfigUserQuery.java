/*
 * Handles the partner-config response that comes before the merged multi-trade lookup that
 * fetchTradeInfo starts in TradeInfoPresenter2. It keeps the trade number, user id, user type and
 * flag. Failure hides loading and reports the error, and success stores the config and calls
 * requestMergedTradeInfo with the kept values.
 */
package com.dorrafen.fastpay;

import android.content.Context;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.QueryPartnerConfig;

class PartnerConfigUserQuery extends ApiCallback<QueryPartnerConfig> {
    final TradeInfoPresenter2 owner;
    final String tradeNo;
    final String partnerUserId;
    final String userType;
    final boolean needUserCheck;

    PartnerConfigUserQuery(TradeInfoPresenter2 owner, Context context, String tradeNo, String userId, String userType, boolean needCmd) {
        super(context);
        this.owner = owner;
        this.tradeNo = tradeNo;
        this.partnerUserId = userId;
        this.userType = userType;
        this.needUserCheck = needCmd;
    }

    @Override
    public void onFailure(final ApiError apiError) {
        if (owner.listener != null) {
            owner.listener.hideLoading();
        }
        if (owner.callback != null) {
            owner.callback.onError(apiError);
        }
        super.onFailure(apiError);
    }

    @Override
    public void onSuccess(final QueryPartnerConfig partnerConfig) {
        super.onSuccess(partnerConfig);
        // This uses the same "partnerConfig" key as the single-trade path, so whichever lookup ran
        // last owns the stored config.
        SessionStore.getInstance().put("partnerConfig", partnerConfig);
        owner.requestMergedTradeInfo(tradeNo, partnerUserId, userType, needUserCheck);
    }
}
