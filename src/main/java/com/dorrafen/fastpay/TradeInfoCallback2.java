/*
 * Checks a single looked-up trade and turns it into session data for later steps. A trade that is
 * not waiting for payment, or that exceeds the partner's single-trade limit, ends with an error.
 * Otherwise the trade is stored as a one-entry merge result together with the user id and type.
 * The callback then either finishes at once or hands off to the owner's user-info request.
 */
package com.dorrafen.fastpay;

import android.content.Context;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.log.Logger;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.utils.AmountUtil;
import com.dorrafen.superpayment.utils.PaymentUtil;

import java.util.ArrayList;
import java.util.List;

class TradeInfoCallback2 extends ApiCallback<TradeInfo> {
    final TradeInfoPresenter2 owner;
    final String partnerUserId;
    final String userType;
    final boolean needUserCheck;

    /**
     * needCmd is kept as needUserCheck, and true means the user-info step is skipped.
     */
    TradeInfoCallback2(TradeInfoPresenter2 owner, Context context, String userId, String userType, boolean needCmd) {
        super(context);
        this.owner = owner;
        this.partnerUserId = userId;
        this.userType = userType;
        this.needUserCheck = needCmd;
    }

    @Override
    public void onFailure(final ApiError apiError) {
        super.onFailure(apiError);
        if (owner.listener != null) {
            owner.listener.hideLoading();
        }
        if (owner.callback != null) {
            owner.callback.onError(apiError);
        }
    }

    @Override
    public void onSuccess(final TradeInfo tradeInfo) {
        super.onSuccess(tradeInfo);
        // 关于交易状态的判断逻辑
        if (!PaymentUtil.isTradeWaitPay(tradeInfo)) {
            Logger.debug("TradeInfoAndUserInfoPresenter", "onRequestFinish: 订单状态异常：" + tradeInfo.getTradeStatus());
            if (owner.listener != null) {
                owner.listener.hideLoading();
            }
            if (owner.callback != null) {
                ApiError apiError = ApiError.of(null, "TradeStatusIllegal", "订单状态异常：" + tradeInfo.getTradeStatus(), null);
                owner.callback.onError(apiError);
            }
        } else {
            // 关于交易金额大小限制的判断逻辑
            final QueryPartnerConfig partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
            // The limit applies only when a config and singleMaxAmount exist, the limit is not
            // equal to "0" and the trade has an amount, so a zero limit means no limit. For
            // example, a limit of "500.00" and a trade of "600.00" compare greater than zero and
            // are rejected, while a trade of exactly "500.00" passes.
            if (partnerConfig != null && partnerConfig.getSingleMaxAmount() != null
                    && AmountUtil.compareAmounts("0", partnerConfig.getSingleMaxAmount()) != 0
                    && tradeInfo.getTradeAmount() != null
                    && AmountUtil.compareAmounts(tradeInfo.getTradeAmount(), partnerConfig.getSingleMaxAmount()) > 0) {
                Logger.debug("TradeInfoAndUserInfoPresenter", "onRequestFinish: 超过订单金额");
                if (owner.listener != null) {
                    owner.listener.hideLoading();
                }

                if (owner.callback != null) {
                    // The error code here is the trade status rather than a fixed code, and the
                    // message shows both the limit and the trade amount.
                    ApiError apiError = ApiError.of(null, tradeInfo.getTradeStatus(), "超过订单限额（" + partnerConfig.getSingleMaxAmount() + "）: " + tradeInfo.getTradeAmount(), null);
                    owner.callback.onError(apiError);
                }
            } else {

                // The single trade is reshaped into a MultipleTradeMergeQueryResult with total
                // count "1" and a buyer total equal to the trade amount.
                MultipleTradeMergeQueryResult multipleTradeMergeQueryResult = new MultipleTradeMergeQueryResult();
                List<SingleTradeInfo> singleTradeInfos = new ArrayList<SingleTradeInfo>();
                SingleTradeInfo singleTradeInfo = new SingleTradeInfo();
                singleTradeInfo.setTradeNo(tradeInfo.getTradeNo());
                singleTradeInfo.setGoodsName(tradeInfo.getTradeName());
                singleTradeInfo.setMerchOrderNo(tradeInfo.getOutOrderNo());
                singleTradeInfo.setSellerRealName(tradeInfo.getSellerName());
                singleTradeInfo.setPayAmount(tradeInfo.getTradeAmount());
                singleTradeInfo.setFastPayStatus(tradeInfo.getTradeStatus());
                singleTradeInfos.add(singleTradeInfo);
                multipleTradeMergeQueryResult.setSingleTradeInfos(singleTradeInfos);
                multipleTradeMergeQueryResult.setTotalCount("1");
                multipleTradeMergeQueryResult.setBuyerTotalAmount(tradeInfo.getTradeAmount());
                SessionStore.getInstance().put("trade_infos", multipleTradeMergeQueryResult);
                SessionStore.getInstance().put("PARTNER_USER_ID", partnerUserId);
                SessionStore.getInstance().put("userType", userType);

                // Reads back the userType just stored. When it is absent or needUserCheck is true,
                // the request ends with loading hidden and success. Otherwise loading stays up and
                // the user-info presenter continues, with its outcome reaching the caller through
                // TradeUserCallback.
                if ((String) SessionStore.getInstance().get("userType") == null || needUserCheck) {
                    if (owner.listener != null) {
                        owner.listener.hideLoading();
                    }
                    if (owner.callback != null) {
                        owner.callback.onSuccess(null);
                    }
                } else {
                    owner.userInfoPresenter.requestDeductUserInfo();
                }
            }
        }
    }
}
