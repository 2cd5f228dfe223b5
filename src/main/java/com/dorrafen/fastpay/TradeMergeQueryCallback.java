/*
 * Validates a merged multi-trade query result for TradeInfoPresenter2. It applies the same count,
 * status and single-trade amount checks as MultiTradeQueryCallback, reporting through the owner's
 * listener and callback fields. A passing result is cached as "trade_infos" together with the
 * partner user id and user type. The flow then either continues into the owner's userInfoPresenter
 * to fetch user and card data, or ends with success. Any failed check hides the loader and sends a
 * TradeFail error.
 */
package com.dorrafen.fastpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.log.Logger;
import com.dorrafen.b.SessionStore;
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

class TradeMergeQueryCallback extends ApiCallback<MultipleTradeMergeQueryResult> {

    final TradeInfoPresenter2 owner;
    final String partnerUserId;
    final String userType;
    /**
     * When true, the flow ends right after caching and does not fetch user info.
     */
    final boolean skipUserCheck;

    TradeMergeQueryCallback(TradeInfoPresenter2 owner, String partnerUserId, String userType, boolean skipUserCheck) {
        this.owner = owner;
        this.partnerUserId = partnerUserId;
        this.userType = userType;
        this.skipUserCheck = skipUserCheck;
    }

    @Override
    public void onError(ApiError error) {

        super.onError(error);
        if (owner.listener != null) {
            owner.listener.hideLoading();
        }
        if (owner.callback != null) {
            owner.callback.onError(error);
        }

    }

    @Override
    public void onSuccess(MultipleTradeMergeQueryResult result) {

        super.onSuccess(result);
        //检验订单状态、限额
        List<SingleTradeInfo> singleTradeInfos = result.getSingleTradeInfos();
        // TRADE_SIZE must already hold an Integer. Fewer trades than that fails at once, for
        // example 1 returned against 2 expected.
        int tradeSize = (int) SessionStore.getInstance().get("TRADE_SIZE");
        if (tradeSize > singleTradeInfos.size()) {
            ApiError apiError = ApiError.create(null, "TradeFail", "错误的订单数据", null);
            owner.callback.onError(apiError);
            if (owner.listener != null) {
                owner.listener.hideLoading();
            }
            return;
        }
        List<Map<String, SingleTradeInfo>> errorList = new ArrayList<Map<String, SingleTradeInfo>>();
        // A trade that fails a check puts an entry in errorMap. A non-empty errorMap after the
        // loop fails the whole result.
        Map<String, SingleTradeInfo> errorMap = new HashMap<String, SingleTradeInfo>();
        for (int i = 0; i < singleTradeInfos.size(); i++) {
            if (!PaymentUtil.isWaitPayStatus(singleTradeInfos.get(i).getFastPayStatus())) {
                Logger.debug("TradeInfoAndUserInfoPresenter", "onRequestFinish: 订单状态异常：" + singleTradeInfos.get(i).getFastPayStatus());
                errorMap.put("tradeInfos", singleTradeInfos.get(i));
                errorList.add(errorMap);
            } else {
                QueryPartnerConfig partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
                // The cap is checked only for results with at most one trade and a stored maximum.
                // A maximum that compares equal to "0" skips it.
                if (singleTradeInfos.size() <= 1 && partnerConfig != null && partnerConfig.getSingleMaxAmount() != null) {
                    if (AmountUtil.compareAmounts("0", partnerConfig.getSingleMaxAmount()) != 0) {
                        if (singleTradeInfos.get(i).getPayAmount() != null && AmountUtil.compareAmounts(singleTradeInfos.get(i).getPayAmount(), partnerConfig.getSingleMaxAmount()) > 0) {
                            Logger.debug("TradeInfoAndUserInfoPresenter", "onRequestFinish: 超过订单金额");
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
            if (owner.listener != null) {
                owner.listener.hideLoading();
            }
            if (owner.callback != null) {
                ApiError apiError = ApiError.create(null, "TradeFail", "错误的订单数据：" + JsonFormatter.format(errorList), null);
                owner.callback.onError(apiError);
            }
        } else {
            // These entries are written before the branch so the user-info fetch can read them.
            // fetchUserInfo takes PARTNER_USER_ID and userType unless a cached user_info overrides
            // them.
            SessionStore.getInstance().put("trade_infos", result);
            SessionStore.getInstance().put("PARTNER_USER_ID", partnerUserId);
            SessionStore.getInstance().put("userType", userType);

            // userType is read back from the store just after being written. Example: "INNER" with
            // skipUserCheck false calls requestDeductUserInfo and leaves the loader open for that
            // fetch. A null userType, or skipUserCheck true, hides the loader and reports success.
            if ((String) SessionStore.getInstance().get("userType") != null && !skipUserCheck) {
                owner.userInfoPresenter.requestDeductUserInfo();
            } else {
                if (owner.listener != null) {
                    owner.listener.hideLoading();
                }
                owner.callback.onSuccess(null);
            }
        }

    }
}
