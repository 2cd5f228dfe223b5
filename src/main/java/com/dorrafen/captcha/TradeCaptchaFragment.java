/*
 * Captcha screen for the large-trade SMS check. Unlike the token-based captcha fragments it takes
 * no arguments: initViews reads user info from SessionStore and starts the 60-second countdown
 * only when a user is found, otherwise it shows a toast. A click calls sendCode, which joins the
 * trade numbers of the session's trade_infos through PaymentFragment.joinTradeNos and sends them
 * with the user id through BigTradeSmsVerifyApi. TradeResendCallback restarts the countdown on
 * success and passes errors other than verify-code errors to errorHandler.
 */
package com.dorrafen.captcha;

import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.callback.StringCallback;
import com.dorrafen.fragment.BaseFragment;
import com.dorrafen.mpay.BigTradeSmsVerifyApi;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentFragment;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * TradeCaptchaFragment 大额交易短信验证码
 */

public class TradeCaptchaFragment extends BaseFragment
{
    TextView sendButton;
    TradeCountDownTimer countDownTimer;
    private EditText captchaEdit;
    private UserInfo userInfo;
    /**
     * Receives resend error messages; TradeResendCallback calls it without a null check, so it
     * must be set before a resend can fail.
     */
    StringCallback errorHandler;

    public static TradeCaptchaFragment newInstance()
    {
        return new TradeCaptchaFragment();
    }

    final void sendCode()
    {
        // result is used without a null check, so trade_infos must be in the session whenever a
        // user exists.
        MultipleTradeMergeQueryResult result = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");
        // userInfo is null if initViews found no user; resend then only shows a toast.
        if (userInfo == null)
        {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_noneuserinfo));
            return;
        }
        BigTradeSmsVerifyApi.verifyBigTradeSms(PaymentFragment.joinTradeNos(result.getSingleTradeInfos()), userInfo.getUserId(), new TradeResendCallback(this, getActivity()));
    }

    public void setErrorHandler(StringCallback callback)
    {
        this.errorHandler = callback;
    }

    public String getCaptchaText()
    {
        return captchaEdit.getText().toString().trim();
    }

    @Override
    public void initViews()
    {
        inflateLayout(R.layout.sp_check_captcha_fragment);
        captchaEdit = (EditText) findView(R.id.sp_capthca_fragment_captcha_et);
        sendButton = (TextView) findView(R.id.sp_captcha_fragment_btn);
        // 60000 ms in total with a tick every 1000 ms.
        countDownTimer = new TradeCountDownTimer(this, 60000L, 1000L);
        sendButton.setOnClickListener(new TradeClickListener(this));
        // Cached here; sendCode checks this copy, not a fresh session read.
        userInfo = (UserInfo) SessionStore.getInstance().get("user_info");

        if (userInfo == null)
        {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_noneuserinfo));
        }else{
            countDownTimer.start();
        }
    }
}
