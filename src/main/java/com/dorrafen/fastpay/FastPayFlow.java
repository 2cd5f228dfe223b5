/*
 * Drives one fast-pay trade from lookup to payment result. startPay stores the trade number, user
 * id and bank order info and asks TradeInfoPresenter for the trade. When that succeeds,
 * PayStepCallback calls submitPayment, which sends those stored values to FastPayMergeSdkRequest
 * with a FastPayResultHandler. submitPayment reads fields that only startPay sets, so startPay
 * must come first.
 */
package com.dorrafen.fastpay;

import android.app.Activity;

import com.dorrafen.b.SessionStore;
import com.dorrafen.loading2.LoadingCallback;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.mpay.FastPayMergeSdkRequest;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.PayBankOrderInfo;

/**
 * 此类用于单交易快捷支付的完整流程，主要包括：
 * 申请交易信息 -> 调用接口付款 -> 展示支付结果。
 * 如果需要单独调用付款接口，可以使用 FastPayMergeSdkRequest 中的 fastPayMergeSdkPay 方法。
 */
public class FastPayFlow extends BasePresenter {

    /** 请求交易信息 */
    private  TradeInfoPresenter orderRequester ;


    LoadingCallback listener;
    ResultCallback<Void> callback;

    private String tradeNo;
    private String userId;
    private PayBankOrderInfo bankOrderInfo;
    Activity activity;

    public FastPayFlow(Activity activity, ResultCallback<Void> callback, LoadingCallback listener) {
        this.activity = activity;
        this.callback = callback;
        this.listener = listener;
        // These wrappers send the lookup's progress and outcome back into this flow instead of
        // straight to the caller.
        PayStepCallback payStepCallback = new PayStepCallback(this);
        PayProgressListener payProgressListener = new PayProgressListener(this);
        this.orderRequester = new TradeInfoPresenter(activity, payStepCallback, payProgressListener);
    }
    /**
     * 立即调起接口获取交易信息，此处不校验 tradeNo 与 userId 的匹配性。
     *
     * @param tradeNo  交易号
     * @param userId userId
     * @param bankOrderInfo 支付信息
     */
    public void startPay(String tradeNo, String userId, PayBankOrderInfo bankOrderInfo) {
        this.tradeNo = tradeNo;
        this.userId = userId;
        this.bankOrderInfo = bankOrderInfo;
        this.orderRequester.getTradeInfo(tradeNo, false);
    }

    final void submitPayment() {
        FastPayMergeSdkRequest.fastPayMergeSdkPay(tradeNo, userId, bankOrderInfo, new FastPayResultHandler(this));
    }

    final void notifyPayResult(final FastPaySDKPayResult result) {
        // The caller's callback carries Void, so the result is stored under this key first and the
        // caller reads it from SessionStore.
        SessionStore.getInstance().put("FAST_PAY_SDK_PAY_RESULT", result);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
