/*
 * Result handler for the receiving-flow SMS resend. Every error first gets the base ApiCallback
 * handling; verify-code errors, as judged by PaymentUtil.isVerifyCodeError, stop there, and any
 * other error's message is forwarded to the fragment's errorHandler. On success it shows a
 * code-sent toast and starts the countdown again.
 */
package com.dorrafen.captcha;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.ReceivingResendMsgResult;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

class ReceivingResendCallback extends ApiCallback<ReceivingResendMsgResult>
{
    final ReceivingCaptchaFragment fragment;

    ReceivingResendCallback(ReceivingCaptchaFragment fragment, Context context)
    {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiError error)
    {
        super.onError(error);

        if (PaymentUtil.isVerifyCodeError(error))
        {
            super.onError(error);
            return;
        }

        // errorHandler is called without a null check, so the fragment must have had
        // setErrorHandler called.
        fragment.errorHandler.onValue(error.getMessage());
    }

    @Override
    public void onSuccess(ReceivingResendMsgResult result)
    {
        super.onSuccess(result);
        // The toast uses the fragment's context rather than its activity.
        ToastUtils.showShortToast(fragment.getContext(),
                fragment.getString2(R.string.sp_toast_sendverifycodesuccess));
        fragment.countDownTimer.start();
    }
}
