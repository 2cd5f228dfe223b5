/*
 * Captcha entry screen for the receiving flow. newInstance stores a resend token in the arguments;
 * initViews reads it back, wires the send button to ReceivingClickListener, which calls sendCode
 * with that token, and starts a 60-second countdown. ReceivingResendCallback restarts the
 * countdown on success and passes error messages that are not verify-code errors to errorHandler.
 */
package com.dorrafen.captcha;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.callback.StringCallback;
import com.dorrafen.fragment.BaseFragment;
import com.dorrafen.mpay.ReceivingResendMsgApi;
import com.dorrafen.superpayment.R;

public class ReceivingCaptchaFragment extends BaseFragment
{
    TextView sendButton;
    ReceivingCountDownTimer countDownTimer;
    private EditText captchaEdit;
    String resentCodeToken;
    /**
     * Receives resend error messages; ReceivingResendCallback calls it without a null check, so it
     * should be set before a resend can fail.
     */
    StringCallback errorHandler;

    public static ReceivingCaptchaFragment newInstance(String token)
    {
        ReceivingCaptchaFragment fragment = new ReceivingCaptchaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resent_code_token", token);
        fragment.setArguments(bundle);
        return fragment;
    }

    final void sendCode(String token)
    {
        // On success the callback toasts and restarts countDownTimer; on other errors it calls
        // errorHandler.
        ReceivingResendMsgApi.resendMsg(token, new ReceivingResendCallback(this, getActivity()));
    }

    public String getCaptchaText()
    {
        return captchaEdit.getText().toString().trim();
    }

    public void setErrorHandler(StringCallback callback)
    {
        this.errorHandler = callback;
    }

    @Override
    public void initViews()
    {
        inflateLayout(R.layout.sp_check_captcha_fragment);
        resentCodeToken = getArguments().getString("resent_code_token");
        captchaEdit = (EditText) findView(R.id.sp_capthca_fragment_captcha_et);
        sendButton  = (TextView)findView(R.id.sp_captcha_fragment_btn);
        // 60000 ms in total with a tick every 1000 ms.
        countDownTimer = new ReceivingCountDownTimer(this, 60000L,1000L);
        sendButton.setOnClickListener(new ReceivingClickListener(this));
        countDownTimer.start();
    }
}
