/*
 * Countdown that drives the resend button of ReceivingCaptchaFragment: each tick disables the
 * button and shows the whole seconds left, and on finish the button is re-enabled with the
 * request-code label and the secondary primary colour.
 */
package com.dorrafen.captcha;

import android.os.CountDownTimer;

import com.dorrafen.superpayment.R;

class ReceivingCountDownTimer extends CountDownTimer
{
    final ReceivingCaptchaFragment fragment;

    public ReceivingCountDownTimer(ReceivingCaptchaFragment fragment, long millisInFuture, long countDownInterval)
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
            fragment.sendButton.setText(fragment.getString2(R.string.sp_requireverifycode));
            fragment.sendButton.setBackgroundColor(fragment.getColor(R.color.sp_secondPrimary));
        }
    }

    public void onTick(long millisUntilFinished)
    {
        fragment.sendButton.setEnabled(false);
        // Integer division truncates, e.g. 30500 ms left shows 30s.
        fragment.sendButton.setText(millisUntilFinished / 1000L + "s");
        fragment.sendButton.setBackgroundColor(-4276546);
    }
}
