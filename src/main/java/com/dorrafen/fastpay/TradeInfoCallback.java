/*
 * Validates a single-trade query for TradeInfoPresenter and converts it into the
 * MultipleTradeMergeQueryResult shape that the merged query stores. The trade must be in a
 * wait-pay state. When the stored partner config sets a nonzero single maximum, the trade must
 * also not exceed it. Either failure hides the loader and sends an error. A passing trade becomes
 * a one-item result cached under "trade_infos", and success is then reported with null.
 */
package com.dorrafen.fastpay;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.utils.AmountUtil;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.log.Logger;

import java.util.ArrayList;
import java.util.List;

class TradeInfoCallback extends ApiCallback<TradeInfo> {

    final TradeInfoPresenter owner;

    TradeInfoCallback(TradeInfoPresenter owner) {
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
    public void onSuccess(TradeInfo tradeInfo) {
        super.onSuccess(tradeInfo);

        if (!PaymentUtil.isTradeWaitPay(tradeInfo)) {
            Logger.debug("TradeInfoAndUserInfoPresenter", "onRequestFinish: 订单状态异常：" + tradeInfo.getTradeStatus());
            if (owner.progressCallback != null) {
                owner.progressCallback.hideLoading();
            }
            if (owner.successCallback != null) {
                // The error code is the fixed TradeStatusIllegal, and the message includes the raw
                // status.
                ApiError apiError = ApiError.create(null, "TradeStatusIllegal", "订单状态异常：" + tradeInfo.getTradeStatus(), null);
                owner.successCallback.onError(apiError);
            }
        } else {

            QueryPartnerConfig partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
            // The amount check is skipped when there is no stored config, no maximum, or a maximum
            // that compares equal to "0".
            if (partnerConfig != null && partnerConfig.getSingleMaxAmount() != null) {
                if (AmountUtil.compareAmounts("0", partnerConfig.getSingleMaxAmount()) != 0) {
                    if (tradeInfo.getTradeAmount() != null && AmountUtil.compareAmounts(tradeInfo.getTradeAmount(), partnerConfig.getSingleMaxAmount()) > 0) {
                        Logger.debug("TradeInfoAndUserInfoPresenter", "onRequestFinish: 超过订单金额");
                        if (owner.progressCallback != null) {
                            owner.progressCallback.hideLoading();
                        }
                        if (owner.successCallback != null) {
                            // Here the error code is the trade's own status string, not a fixed
                            // code.
                            ApiError apiError = ApiError.create(null, tradeInfo.getTradeStatus(), "超过订单限额（" + partnerConfig.getSingleMaxAmount() + "）: "
                                    + tradeInfo.getTradeAmount(), null);
                            owner.successCallback.onError(apiError);
                        }
                        return;
                    }
                }
            }

            // Readers of "trade_infos" get the same shape from both query paths. Trade name maps
            // to goods name, out order number to merchant order number, and seller name to seller
            // real name. Trade amount fills both pay amount and buyer total.
            MultipleTradeMergeQueryResult result = new MultipleTradeMergeQueryResult();

            List<SingleTradeInfo> singleTradeInfos = new ArrayList<SingleTradeInfo>();
            SingleTradeInfo info = new SingleTradeInfo();
            info.setTradeNo(tradeInfo.getTradeNo());
            info.setGoodsName(tradeInfo.getTradeName());
            info.setMerchOrderNo(tradeInfo.getOutOrderNo());
            info.setSellerRealName(tradeInfo.getSellerName());
            info.setPayAmount(tradeInfo.getTradeAmount());
            info.setFastPayStatus(tradeInfo.getTradeStatus());
            singleTradeInfos.add(info);
            result.setSingleTradeInfos(singleTradeInfos);
            // The total count is the string "1", matching the single item added above.
            result.setTotalCount("1");
            result.setBuyerTotalAmount(tradeInfo.getTradeAmount());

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
