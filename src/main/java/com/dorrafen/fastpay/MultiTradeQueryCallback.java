/*
 * Validates a merged multi-trade query result for TradeInfoPresenter before caching it. The trade
 * list must be present and hold at least as many trades as "TRADE_SIZE" in the session store. Each
 * trade must then be in a wait-pay status. A result with a single trade must also not exceed the
 * single maximum from the "partnerConfig" entry that PartnerConfigCallback stores. A passing
 * result is stored as "trade_infos" and reported as success with null; otherwise the loader is
 * hidden and a TradeFail error is sent.
 */
package com.dorrafen.fastpay;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.log.Logger;
import com.dorrafen.json.JsonFormatter;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.utils.AmountUtil;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MultiTradeQueryCallback extends ApiCallback<MultipleTradeMergeQueryResult> {

    final TradeInfoPresenter owner;

    MultiTradeQueryCallback(TradeInfoPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(ApiError error) {

        super.onError(error);
        if (owner.progressCallback != null) {
            owner.progressCallback.hideLoading();
        }
        if (owner.successCallback != null) {
            owner.successCallback.onError(error);
        }

    }

    @Override
    public void onSuccess(MultipleTradeMergeQueryResult result) {

        super.onSuccess(result);

        //检验订单状态、限额
        List<SingleTradeInfo> singleTradeInfos = result.getSingleTradeInfos();
        // A null trade list hides the loader and is reported as an error.
        if (singleTradeInfos == null) {
            if (owner.progressCallback != null) {
                owner.progressCallback.hideLoading();
            }
            if (owner.successCallback != null) {
                owner.successCallback.onError(ApiError.create(null, "TradeFail", "错误的订单数据", null));
            }
            return;
        }

        // TRADE_SIZE is unboxed to int, so it must already hold an Integer. A result with fewer
        // trades than that fails, for example 2 returned when 3 are expected. More trades than
        // expected pass this check.
        if ((int) SessionStore.getInstance().get("TRADE_SIZE") > singleTradeInfos.size()) {
            ApiError apiError = ApiError.create(null, "TradeFail", "错误的订单数据", null);
            owner.successCallback.onError(apiError);
            if (owner.progressCallback != null) {
                owner.progressCallback.hideLoading();
            }
            return;
        }

        // A trade that fails either check puts an entry in errorMap. A non-empty errorMap after
        // the loop fails the whole result.
        List<Map<String, SingleTradeInfo>> errorList = new ArrayList<Map<String, SingleTradeInfo>>();
        Map<String, SingleTradeInfo> errorMap = new HashMap<String, SingleTradeInfo>();
        for (int i = 0; i < singleTradeInfos.size(); i++) {
            if (!PaymentUtil.isWaitPayStatus(singleTradeInfos.get(i).getFastPayStatus())) {
                Logger.debug("TradeInfoAndUserInfoPresenter", "onRequestFinish: 订单状态异常：" + singleTradeInfos.get(i).getFastPayStatus());
                errorMap.put("tradeInfos", singleTradeInfos.get(i));
                errorList.add(errorMap);
            } else {
                QueryPartnerConfig partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
                // The amount cap applies only when the result holds at most one trade and the
                // partner config gives a maximum. A maximum that compares equal to "0" skips it. A
                // trade fails when compareAmounts ranks its pay amount above the maximum.
                if (singleTradeInfos.size() <= 1 && partnerConfig != null && partnerConfig.getSingleMaxAmount() != null) {
                    if (AmountUtil.compareAmounts("0", partnerConfig.getSingleMaxAmount()) != 0) {
                        if (singleTradeInfos.get(i).getPayAmount() != null && AmountUtil.compareAmounts(singleTradeInfos.get(i).getPayAmount(), partnerConfig.getSingleMaxAmount()) > 0) {
                            Logger.debug("TradeInfoAndUserInfoPresenter", "onRequestFinish: 超过订单金额");
                            // The toast is shown for an over-limit trade, in addition to the
                            // TradeFail error sent after the loop.
                            ToastUtils.showShortToast(owner.context, "超过订单限额（" + partnerConfig.getSingleMaxAmount() + "）: "
                                    + singleTradeInfos.get(i).getPayAmount());
                            errorMap.put("tradeInfos", singleTradeInfos.get(i));
                            errorList.add(errorMap);
                        }
                    }
                }
            }
        }

        if (errorMap.size() != 0) {
            if (owner.progressCallback != null) {
                owner.progressCallback.hideLoading();
            }
            if (owner.successCallback != null) {
                // The error message lists the failing trades as JSON from JsonFormatter.
                ApiError apiError = ApiError.create(null, "TradeFail", "错误的订单数据：" + JsonFormatter.format(errorList), null);
                owner.successCallback.onError(apiError);
            }
        } else {
            // Only a fully valid result writes "trade_infos". A failing result leaves any earlier
            // value in place.
            SessionStore.getInstance().put("trade_infos", result);
            if (owner.progressCallback != null) {
                owner.progressCallback.hideLoading();
            }
            if (owner.successCallback != null) {
                owner.successCallback.onSuccess(null);
            }
        }

    }
}
