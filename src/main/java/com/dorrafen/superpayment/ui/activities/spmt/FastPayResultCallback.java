/*
 * Handles the merge SDK pay response. It stores the result in SessionStore under
 * FAST_PAY_SDK_PAY_RESULT, where startUnionPayment and startWechatPayment read it, and tallies the
 * created trades. If any trade is past PROCESSING and WAIT_PAY, a result dialog shows the counts
 * and amounts. Otherwise the selected UnionPay or WeChat plugin starts at once.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import com.dorrafen.dialog.PayResultDialog;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.WXTradeInfoItem;
import com.dorrafen.superpayment.utils.PaymentUtil;

import java.util.ArrayList;
import java.util.List;

class FastPayResultCallback extends ApiCallback<FastPaySDKPayResult> {
    final SPaymentActivity activity;

    FastPayResultCallback(SPaymentActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
    }

    @Override
    public void onSuccess(final FastPaySDKPayResult payResult) {
        super.onSuccess(payResult);
        // Stored before any plugin can start, since both start methods read it back from
        // SessionStore and give up without it.
        SessionStore.getInstance().put("FAST_PAY_SDK_PAY_RESULT",payResult);
        List<WXTradeInfoItem> wxTradeInfoItems = new ArrayList<>();
        wxTradeInfoItems.addAll(payResult.getCreateResult()) ;
        int successCount = 0;
        double successCharge = 0.0;
        double failCharge = 0.0;
        // Example: SUCCESS 10.00, WAIT_PAY 5.00 and PROCESSING with an empty amount give
        // successCount 1, successCharge 10.0 and failCharge 5.0; an empty amount still counts
        // toward successCount.
        for (int i = 0; i < wxTradeInfoItems.size(); i++) {
            WXTradeInfoItem tradeInfoItem = wxTradeInfoItems.get(i);

            String tradeState = tradeInfoItem.getPayResult();
            if( !tradeState.equals("PROCESSING") && !tradeState.equals("WAIT_PAY") ){
                if(!TextUtils.isEmpty(tradeInfoItem.getTradeAmount())){
                    successCharge = PaymentUtil.addAmounts(Double.parseDouble(tradeInfoItem.getTradeAmount()), successCharge);
                }
                successCount++;
            }  else {
                // 正在处理中和待支付的都应该视为支付失败
                if(!TextUtils.isEmpty(tradeInfoItem.getTradeAmount())){
                    failCharge = PaymentUtil.addAmounts(Double.parseDouble(tradeInfoItem.getTradeAmount()), failCharge);
                }
            }
        }


        if(successCount > 0) {
            PayResultDialog dialog = new PayResultDialog(activity, payResult, successCount, successCharge, failCharge);
            // Color 0 is fully transparent, so only the dialog's own layout shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            // The handler either reports cancel or restarts the selected plugin from the stored
            // result.
            dialog.setPayResultListener(new PayResultDialogHandler(this, dialog));
        }else {
            // Only 银联支付 and 微信支付 start a plugin here; any other selected type leaves the screen as
            // it is.
            switch (activity.selectedPayType) {
                case "银联支付":
                    if (activity.startUnionPayment()) return;
                    break;
                case "微信支付":
                    activity.startWechatPayment();
                    break;
            }
        }

    }
}
