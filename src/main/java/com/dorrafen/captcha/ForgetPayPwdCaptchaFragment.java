/*
 * Captcha entry screen for the forgot-pay-password flow. newInstance stores a resend token in the
 * arguments; initViews reads it back, wires the send button to ForgetPayPwdClickListener, which
 * calls sendCode with that token, and starts a 60-second countdown that keeps the button disabled.
 * ForgetPayPwdResendCallback restarts the countdown after each successful resend, and
 * getCaptchaText returns the trimmed input.
 */
package com.dorrafen.captcha;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.fragment.BaseFragment;
import com.dorrafen.mpay.ResendPayPwdSms;
import com.dorrafen.superpayment.R;

public class ForgetPayPwdCaptchaFragment extends BaseFragment {
    TextView sendButton;
    ForgetPayPwdCountDownTimer countDownTimer;
    private EditText captchaEdit;
    String resentCodeToken;

    public static ForgetPayPwdCaptchaFragment newInstance(String token) {
        ForgetPayPwdCaptchaFragment fragment = new ForgetPayPwdCaptchaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("RESENT_CODE_TOKEN", token);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The result goes to ForgetPayPwdResendCallback, which on success shows a toast and restarts
     * countDownTimer.
     */
    final void sendCode(String token) {
        ResendPayPwdSms.execute(token, new ForgetPayPwdResendCallback(this,getActivity()));
    }

    public String getCaptchaText() {
        return captchaEdit.getText().toString().trim();
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_check_captcha_fragment);
        resentCodeToken = getArguments().getString("RESENT_CODE_TOKEN");
        captchaEdit = (EditText) findView(R.id.sp_capthca_fragment_captcha_et);
        sendButton  = (TextView)findView(R.id.sp_captcha_fragment_btn);
        // 60000 ms in total with a tick every 1000 ms, so the button shows the seconds left once a
        // second.
        countDownTimer = new ForgetPayPwdCountDownTimer(this, 60000L,1000L);
        sendButton.setOnClickListener(new ForgetPayPwdClickListener(this));
        countDownTimer.start();
    }
}
