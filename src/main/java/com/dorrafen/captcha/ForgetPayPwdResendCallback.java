/*
 * Result handler for the forgot-password SMS resend: on success it runs the base ApiCallback
 * handling, shows a code-sent toast and starts the fragment's countdown again so the send button
 * is disabled once more.
 */
package com.dorrafen.captcha;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.ForgetPayPwdResendMsgResult;
import com.dorrafen.superpayment.utils.ToastUtils;

class ForgetPayPwdResendCallback extends ApiCallback<ForgetPayPwdResendMsgResult>
{
    final ForgetPayPwdCaptchaFragment fragment;

    ForgetPayPwdResendCallback(ForgetPayPwdCaptchaFragment fragment, Context context)
    {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ForgetPayPwdResendMsgResult result)
    {
        super.onSuccess(result);
        ToastUtils.showShortToast(fragment.getActivity(),
                fragment.getString2(R.string.sp_toast_sendverifycodesuccess));
        fragment.countDownTimer.start();
    }
}
