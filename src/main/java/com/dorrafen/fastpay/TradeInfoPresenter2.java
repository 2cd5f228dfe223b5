/*
 * Looks up trade data before payment, and always loads the partner configuration first.
 * getTradeInfo picks a path from the trade number: either PartnerConfigTradeQuery then
 * requestTradeInfo for a single trade, or fetchTradeInfo, PartnerConfigUserQuery and
 * requestMergedTradeInfo for the merged query. Loading is shown once at the start, and every catch
 * block here hides it before reporting the error. When user info is needed, it comes last through
 * userInfoPresenter.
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
import com.dorrafen.superpayment.utils.PaymentUtil;

/**
 * 此类用于加载交易信息，得到的结果存储在 SessionStore 中，
 * 传入的参数有订单号、partnerUserId、userType 以及是否跳过用户信息加载的标志。
 */
public class TradeInfoPresenter2 extends BasePresenter {

    /** 构造函数  */
    public TradeInfoPresenter2(Context context, ResultCallback<Void> callback, LoadingCallback listener) {
        this.context = context;
        this.callback = callback;
        this.listener = listener;
        // Its results come back through TradeUserCallback and TradeUserListener, which forward
        // them to this presenter's callback and listener.
        this.userInfoPresenter = new UserInfoPresenter(null,new TradeUserCallback(this),new TradeUserListener(this));
    }

    UserInfoPresenter userInfoPresenter;
    /**
     * 查询订单信息的方法
     *
     * @param tradeNo String 订单号
     * @param userId String partnerUserId
     * @param userType String 用户类型
     * @param needCmd boolean 为 true 时不再加载用户信息
     */
    final void requestTradeInfo(String tradeNo, String userId, String userType, boolean needCmd) {
        // Only exceptions thrown while starting the request are caught here; response errors
        // arrive through TradeInfoCallback2.onFailure. The caught exception's message serves as
        // both the error code and the message.
        try {
            TradeInfoApi.queryTradeInfo(tradeNo, new TradeInfoCallback2(this, context, userId, userType, needCmd));
        } catch (Exception e) {
            Logger.debug("TradeInfoAndUserInfoPresenter", "requestTradeInfo: " + e.getMessage(), e);
            if (listener != null) {
                listener.hideLoading();
            }
            if (callback != null) {
                ApiError apiError = ApiError.of(null, e.getMessage(), e.getMessage(), null);
                callback.onError(apiError);
            }
        }
    }

    /**
     * Runs the multiple-trade merge query for tradeNo.
     */
    final void requestMergedTradeInfo(String tradeNo, String userId, String userType, boolean needCmd) {
        // Follows the same pattern as requestTradeInfo, but the response is handled by
        // TradeMergeQueryCallback.
        try {
            MultipleTradeMergeQuery.execute(tradeNo, new TradeMergeQueryCallback(this, userId, userType, needCmd));
        } catch (Exception e) {
            Logger.debug("TradeInfoAndUserInfoPresenter", "requestTradeInfo: " + e.getMessage(), e);
            if (listener != null) {
                listener.hideLoading();
            }
            if (callback != null) {
                ApiError apiError = ApiError.of(null, e.getMessage(), e.getMessage(), null);
                callback.onError(apiError);
            }
        }
    }

    /**
     * 获取交易订单信息及用户信息
     *
     * @param tradeNo String 订单号
     * @param userId String partnerUserId
     * @param userType String 用户类型
     * @param needCmd boolean 为 true 时不再加载用户信息
     */
    public void getTradeInfo(String tradeNo, String userId, String userType, boolean needCmd) {

        // PaymentUtil.isLongCommaText decides the path: when it is false the single-trade lookup
        // runs, and when it is true fetchTradeInfo runs the merged lookup. Both paths fetch the
        // partner config first, and its callback then starts the trade request.
        if (!PaymentUtil.isLongCommaText(tradeNo)) {
            try {
                if (listener != null) {
                    // Loading is shown before the config request and stays up across both the
                    // config and the trade requests.
                    listener.showLoading();
                }
                QueryPartnerConfigApi.queryPartnerConfig(new PartnerConfigTradeQuery(this, context, tradeNo, userId, userType, needCmd));
            } catch (Exception e) {
                Logger.debug("TradeInfoAndUserInfoPresenter", "getTradeInfo: " + e.getMessage(), e);
                if (listener != null) {
                    listener.hideLoading();
                }

                if (callback != null) {
                    ApiError apiError = ApiError.of(null, e.getMessage(), e.getMessage(), null);
                    callback.onError(apiError);
                }
            }
        } else {
            fetchTradeInfo(tradeNo, userId, userType, needCmd);
        }
    }

    /**
     * A public entry that skips the tradeNo check and always uses the merged lookup; getTradeInfo
     * delegates here for the true branch.
     */
    public void fetchTradeInfo(String tradeNo, String userId, String userType, boolean needCmd) {
        try {
            if (listener != null) {
                listener.showLoading();
            }
            QueryPartnerConfigApi.queryPartnerConfig(new PartnerConfigUserQuery(this, context, tradeNo, userId, userType, needCmd));
        } catch (Exception e) {
            Logger.debug("TradeInfoAndUserInfoPresenter", "getTradeInfo: " + e.getMessage(), e);
            if (listener != null) {
                listener.hideLoading();
            }

            if (callback != null) {
                ApiError apiError = ApiError.of(null, e.getMessage(), e.getMessage(), null);
                callback.onError(apiError);
            }
        }
    }

    /** 上下文 */
    Context context;
    /** 加载监听 */
    LoadingCallback listener;
    /** 结果回调 */
    ResultCallback<Void> callback;
}
