/*
 * Result handler that checks a payment request against the partner's configured channels before
 * opening SPaymentActivity. paymentType is a bit mask unless it equals Integer.MAX_VALUE: bits 1,
 * 2, 4 and 0x10 each require a channel name in payChannel, and partnerFlag and PaymentUtil checks
 * add further rules. A rejection sends the partner-unsupported or query-partner-invalid result to
 * the caller through ActivityResultUtil with RESULT_OK and returns. An accepted request starts
 * SPaymentActivity for a result with PAYMENT_TYPE and TRADE_NO extras.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.http.ApiError;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.ui.activities.spmt.SPaymentActivity;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

final class SPaymentStartCallback implements ResultCallback<Void> {

    final Activity activity;

    final int requestCode;

    /**
     * Bit mask of requested channels, or Integer.MAX_VALUE to skip the bit checks and apply only
     * the balance-pay rule.
     */
    final int paymentType;

    /**
     * Only whether this is null is used here.
     */
    final String partnerFlag;

    /**
     * Passed on as TRADE_NO to SPaymentActivity and not examined here.
     */
    final String tradeNo;

    SPaymentStartCallback(Activity activity, int requestCode, int paymentType, String partnerFlag, String tradeNo) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.paymentType = paymentType;
        this.partnerFlag = partnerFlag;
        this.tradeNo = tradeNo;
    }

    @Override
    public final void onError(ApiError error) {
        // Only errors with code 100 that carry a message are shown; a failed partner-config load
        // returns a result to the caller.
        if (error != null) {
            if (error.getCode() == 100) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.showShortToast(SuperPaymentPlugin.getAppContext(), message);
                }
            }
        }
        // The config is read after any toast. A result goes back only when no config was stored,
        // so a failed call with a config still present ends with no result.
        if (SessionStore.getInstance().get("partnerConfig") == null) {
            Intent resultData = TradeStatusUtil.getQueryPartnerInvalidData();
            ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
        }
    }

    @Override
    public final void onSuccess(Void result) {
        QueryPartnerConfig partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
        if (partnerConfig == null) {
            // TODO 程序出现错误, 返回
            Intent resultData = TradeStatusUtil.getQueryPartnerInvalidData();
            ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
        } else {
            String payChannel = partnerConfig.getPayChannel();
            // First gate: payChannel must contain at least one of these six channel names;
            // otherwise the final else sends the unsupported result.
            if (payChannel.contains("deductDebit")
                    || payChannel.contains("deductCredit")
                    || payChannel.contains("balancePay")
                    || payChannel.contains("UNIONPLUGINPAY-UNION")
                    || payChannel.contains("UNIONPLUGINPAY-WEIXIN")
                    || payChannel.contains("offLinePay")) {
                // Integer.MAX_VALUE is excluded because it has bits 1, 2, 4 and 0x10 all set and
                // would otherwise demand every channel.
                if (paymentType != Integer.MAX_VALUE) {
                    // The bit tests run in order and only the first failing one reports. For
                    // example, paymentType 3 with payChannel "deductDebit" passes bit 1 but fails
                    // bit 2 for lack of UNIONPLUGINPAY-WEIXIN, so unsupported is sent.
                    if (((paymentType & 1) > 0)
                            && ((!payChannel.contains("deductCredit")) && (!payChannel.contains("deductDebit")) && (!payChannel
                                    .contains("balancePay")))) {
                        Intent resultData = TradeStatusUtil.getPartnerUnsupportedData();
                        ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
                        return;
                    } else if (((paymentType & 2) > 0) && (!payChannel.contains("UNIONPLUGINPAY-WEIXIN"))) {
                        Intent resultData = TradeStatusUtil.getPartnerUnsupportedData();
                        ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
                        return;
                    } else if (((paymentType & 4) > 0) && (!payChannel.contains("UNIONPLUGINPAY-UNION"))) {
                        Intent resultData = TradeStatusUtil.getPartnerUnsupportedData();
                        ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
                        return;
                    } else if (((paymentType & 0x10) > 0) && (!payChannel.contains("offLinePay"))) {
                        Intent resultData = TradeStatusUtil.getPartnerUnsupportedData();
                        ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
                        return;
                    } else if (partnerFlag == null) {
                        if (((paymentType & 1) > 0) && !PaymentUtil.isUnionDeduct(partnerConfig)) {
                            Intent resultData = TradeStatusUtil.getPartnerUnsupportedData();
                            ActivityResultUtil.callOnActivityResult(activity, requestCode,
                                    Activity.RESULT_OK,
                                    resultData
                            );
                            return;
                        }
                    }
                } else if (PaymentUtil.isBalancePay(partnerConfig)) {
                    if (partnerFlag == null) {
                        Intent data = TradeStatusUtil.getPartnerUnsupportedData();
                        ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, data);
                        return;
                    }
                }
                // Every accepted request reaches this point; once the plugin has exited, nothing
                // is started and no result is sent.
                if (!SuperPaymentPlugin.exited) {
                    Intent intent = new Intent(activity, SPaymentActivity.class);
                    intent.putExtra("PAYMENT_TYPE", paymentType);
                    intent.putExtra("TRADE_NO", tradeNo);
                    activity.startActivityForResult(intent, requestCode);
                }
            } else {
                Intent resultData = TradeStatusUtil.getPartnerUnsupportedData();
                ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
            }
        }
    }

}
