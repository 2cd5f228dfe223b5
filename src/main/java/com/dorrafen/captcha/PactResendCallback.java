/*
 * Result handler for the pact SMS resend: on success it runs the base ApiCallback handling, shows
 * a code-sent toast and starts the fragment's countdown again so the send button is disabled once
 * more.
 */
package com.dorrafen.captcha;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.ReSendMessage;
import com.dorrafen.superpayment.utils.ToastUtils;

class PactResendCallback extends ApiCallback<ReSendMessage>
{
    final PactCaptchaFragment fragment;

    PactResendCallback(PactCaptchaFragment fragment, Context context)
    {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ReSendMessage result)
    {
        super.onSuccess(result);
        ToastUtils.showShortToast(fragment.getActivity(),
                fragment.getString2(R.string.sp_toast_sendverifycodesuccess));
        fragment.countDownTimer.start();
    }
}
