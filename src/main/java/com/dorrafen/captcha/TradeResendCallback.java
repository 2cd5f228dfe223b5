/*
 * Result handler for the large-trade SMS send. Every error first gets the base ApiCallback
 * handling; a null error and verify-code errors, as judged by PaymentUtil.isVerifyCodeError, stop
 * there, and any other error's message goes to the fragment's errorHandler. On success it shows a
 * code-sent toast and starts the fragment's countdown again.
 */
package com.dorrafen.captcha;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.SendMassTradeMsgResult;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

class TradeResendCallback extends ApiCallback<SendMassTradeMsgResult>
{
    final TradeCaptchaFragment fragment;

    TradeResendCallback(TradeCaptchaFragment fragment, Context context)
    {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiError apiError)
    {
        super.onError(apiError);

        if (apiError != null)
        {
            if (PaymentUtil.isVerifyCodeError(apiError))
            {
                return;
            }

            // errorHandler is called without a null check, so setErrorHandler must have been
            // called on the fragment.
            fragment.errorHandler.onValue(apiError.getMessage());
        }
    }

    @Override
    public void onSuccess(SendMassTradeMsgResult result)
    {
        super.onSuccess(result);

        ToastUtils.showShortToast(fragment.getActivity(), fragment.getString2(R.string.sp_toast_sendverifycodesuccess));
        fragment.countDownTimer.start();
    }
}
