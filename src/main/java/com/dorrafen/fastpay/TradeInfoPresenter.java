/*
 * Starts the trade lookup that the callbacks in this package finish. getTradeInfo shows the loader
 * and queries the partner config. PartnerConfigCallback stores the config and calls back into
 * requestTradeInfo or requestTradeInfoByUser, whose callbacks validate and cache the trades. The
 * context and callbacks are package-visible so those callbacks can hide the loader and report the
 * result. A synchronous exception in any step hides the loader and reports an ApiError built from
 * the exception message.
 */
package com.dorrafen.fastpay;

import android.content.Context;

import com.dorrafen.http.ApiError;
import com.dorrafen.log.Logger;
import com.dorrafen.loading2.LoadingCallback;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.mpay.MultipleTradeMergeQuery;
import com.dorrafen.mpay.QueryPartnerConfigApi;
import com.dorrafen.mpay.TradeInfoApi;

public class TradeInfoPresenter extends BasePresenter {

    LoadingCallback progressCallback;
    ResultCallback<Void> successCallback;
    Context context;

    public TradeInfoPresenter(Context aContext, ResultCallback<Void> aCallback, LoadingCallback aListener) {
        this.context = aContext;
        this.successCallback = aCallback;
        this.progressCallback = aListener;
    }

    public void getTradeInfo(final String text) {
        getTradeInfo(text, true);
    }

    /**
     * aRemindInvalidConfig only decides whether the partner-config callback receives the context.
     * The one-argument overload passes true.
     */
    public void getTradeInfo(final String text, boolean aRemindInvalidConfig) {
        try {
            if (progressCallback != null) {
                progressCallback.showLoading();
            }

            Context showContext;
            if (aRemindInvalidConfig) {
                showContext = context;
            } else {
                showContext = null;
            }
            QueryPartnerConfigApi.queryPartnerConfig(new PartnerConfigCallback(this, showContext, text));
        } catch (Exception e) {
            Logger.debug("TradeInfoAndUserInfoPresenter", "getTradeInfo: " + e.getMessage(), e);
            if (progressCallback != null) {
                progressCallback.hideLoading();
            }
            if (successCallback != null) {
                // The exception message fills both the code and the message of the error, and it
                // may be null.
                ApiError apiError = ApiError.create(null, e.getMessage(), e.getMessage(), null);
                successCallback.onError(apiError);
            }
        }

    }

    /**
     * Gets text that isLongCommaText accepted. It does not show the loader again, because
     * getTradeInfo already did.
     */
    final void requestTradeInfo(String text) {
        try {
            MultipleTradeMergeQuery.execute(text, new MultiTradeQueryCallback(this));

        } catch (Exception e) {
            Logger.debug("TradeInfoAndUserInfoPresenter", "requestTradeInfo: " + e.getMessage(), e);
            if (progressCallback != null) {
                progressCallback.hideLoading();
            }
            if (successCallback != null) {
                ApiError apiError = ApiError.create(null, e.getMessage(), e.getMessage(), null);
                successCallback.onError(apiError);
            }
        }
    }

    /**
     * Gets the getTradeInfo text when isLongCommaText rejected it, and queries that text as one
     * trade.
     */
    final void requestTradeInfoByUser(String tradeNo) {
        try {
            TradeInfoApi.queryTradeInfo(tradeNo, new TradeInfoCallback(this));
        } catch (Exception e) {
            Logger.debug("TradeInfoAndUserInfoPresenter", "requestTradeInfo: " + e.getMessage(), e);
            if (progressCallback != null) {
                progressCallback.hideLoading();
            }
            if (successCallback != null) {
                ApiError apiError = ApiError.create(null, e.getMessage(), e.getMessage(), null);
                successCallback.onError(apiError);
            }
        }
    }
}
