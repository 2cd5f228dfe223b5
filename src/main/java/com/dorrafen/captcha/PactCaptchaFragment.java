/*
 * Captcha entry screen tied to a pact number. newInstance stores the number in the arguments;
 * initViews reads it back, wires the send button to SendClickListener, which calls sendCode with
 * that number, and starts a 60-second countdown that keeps the button disabled. PactResendCallback
 * starts the countdown again after each successful resend, and getCaptchaText returns the trimmed
 * input.
 */
package com.dorrafen.captcha;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.fragment.BaseFragment;
import com.dorrafen.mpay.ResendMessageApi;
import com.dorrafen.superpayment.R;

public class PactCaptchaFragment extends BaseFragment {
    TextView sendButton;
    PactCountDownTimer countDownTimer;
    private EditText captchaEdit;
    String pactNo;

    public static PactCaptchaFragment newInstance(String no) {
        PactCaptchaFragment fragment = new PactCaptchaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pactNo", no);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The request goes through ResendMessageApi; on success PactResendCallback shows a toast and
     * restarts countDownTimer.
     */
    final void sendCode(String pactNo) {
        ResendMessageApi.resendMessage(pactNo,new PactResendCallback(this,getActivity()));
    }

    public String getCaptchaText() {
        return captchaEdit.getText().toString().trim();
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_check_captcha_fragment);
        pactNo = getArguments().getString("pactNo");
        captchaEdit = (EditText) findView(R.id.sp_capthca_fragment_captcha_et);
        sendButton  = (TextView)findView(R.id.sp_captcha_fragment_btn);
        // 60000 ms in total with a tick every 1000 ms.
        countDownTimer = new PactCountDownTimer(this, 60000L,1000L);
        sendButton.setOnClickListener(new SendClickListener(this));
        countDownTimer.start();
    }
}
