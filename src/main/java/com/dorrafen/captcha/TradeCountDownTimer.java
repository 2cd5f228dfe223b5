/*
 * Countdown that drives the resend button of TradeCaptchaFragment: each tick disables the button
 * and shows the whole seconds left, and on finish the button is re-enabled with a fixed label and
 * the secondary primary colour.
 */
package com.dorrafen.captcha;

import android.os.CountDownTimer;

import com.dorrafen.superpayment.R;

class TradeCountDownTimer extends CountDownTimer
{
    final TradeCaptchaFragment fragment;

    public TradeCountDownTimer(TradeCaptchaFragment fragment, long millisInFuture,
                               long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    public void onFinish()
    {
        // The reset is skipped once the fragment has no activity.
        if (fragment.getActivity() != null)
        {
            fragment.sendButton.setEnabled(true);
            // The label here is a literal string rather than a string resource as in the other
            // timers.
            fragment.sendButton.setText("获取验证码");
            fragment.sendButton.setBackgroundColor(fragment.getColor(R.color.sp_secondPrimary));
        }
    }

    public void onTick(long millisUntilFinished)
    {
        fragment.sendButton.setEnabled(false);
        // Integer division truncates, e.g. 5400 ms left shows 5s.
        fragment.sendButton.setText(millisUntilFinished / 1000L + "s");
        fragment.sendButton.setBackgroundColor(-4276546);
    }
}
