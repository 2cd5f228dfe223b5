/*
 * Collects the SMS code for a card payment and sends the confirmation. The token and mobile number
 * travel in the fragment arguments and are read back in onCreate. initViews masks the number for
 * the tips text and embeds a ReceivingCaptchaFragment built with the token. submitVerifyCode sends
 * the token, the session's tradeNOS and the code, and ConfirmPayCallback chooses the result
 * screen.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.captcha.ReceivingCaptchaFragment;
import com.dorrafen.mpay.ReceivingConfirmPayApi;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

public class VerifySmsFragment extends BaseActivityFragment {

  private TitleBar titleBar;
  private TextView tipsText;
  private Button payNowButton;

  /**
   * Read from trade_infos in initViews; ConfirmPayCallback uses its trade count to pick a single
   * or combined result page.
   */
  MultipleTradeMergeQueryResult tradeInfos;

  private String token;
  private String mobileNo;

  private ReceivingCaptchaFragment smsFragment;

  public static VerifySmsFragment newInstance(String token, String mobileNo) {
    VerifySmsFragment verifySmsFragment = new VerifySmsFragment();
    // Arguments are used because Android keeps them when it recreates the fragment.
    Bundle bundle = new Bundle();
    bundle.putString("token", token);
    bundle.putString("mobileNo", mobileNo);
    verifySmsFragment.setArguments(bundle);
    return verifySmsFragment;
  }

  private void showSmsCaptchaFragment() {
    if (getActivity() != null) {
      FragmentManager fragmentManager = getChildFragmentManager();
      smsFragment = ReceivingCaptchaFragment.newInstance(token);
      // Captcha errors bypass the pay button and go straight to the failure page through
      // SmsCodeCallback.
      smsFragment.setErrorHandler(new SmsCodeCallback(VerifySmsFragment.this));
      fragmentManager.beginTransaction()
          .replace(R.id.sp_pmt_verifysms_factivity_smscontainer_fl, smsFragment).commit();
    }
  }

  @Override
  public void initViews() {
    inflateLayout(R.layout.sp_pmt_verifysms_factivity);
    tradeInfos = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");
    titleBar = (TitleBar) findView(R.id.sp_pmt_verifysms_factivity_titlebar);
    tipsText = (TextView) findView(R.id.sp_pmt_verifysms_factivity_tips_tv);
    payNowButton = (Button) findView(R.id.sp_pmt_verifysms_factivity_paynow_btn);
    titleBar.setTitleText("确认付款");
    showSmsCaptchaFragment();
    String phoneNo = PaymentUtil.maskPhone(mobileNo);
    tipsText.setText(String.format(getString2(R.string.sp_check_captcha_send_label),
        phoneNo));

    payNowButton.setOnClickListener(new VerifySmsClickListener(VerifySmsFragment.this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    token = getArguments().getString("token");
    mobileNo = getArguments().getString("mobileNo");
  }

  final void submitVerifyCode() {
    // BEGIN_PAY is set even when the code is then rejected. SHOW_RESULT_PAGE must be in the
    // session, because unboxing a missing value throws NullPointerException.
    SessionStore.getInstance().put("BEGIN_PAY",true);
    boolean showResultPage = (boolean)SessionStore.getInstance().get("SHOW_RESULT_PAGE");
    String verifyCode = this.smsFragment.getCaptchaText();

    if (verifyCode == null || verifyCode.length()==0){
      ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_noverifycode));
    } else {
      // Only a code passing isSixDigitCode is sent; anything else gets the invalid-code toast and
      // no request.
      if (PaymentUtil.isSixDigitCode(verifyCode)) {
        String tradeNos = (String) SessionStore.getInstance().get("tradeNOS");
        ReceivingConfirmPayApi.confirmReceivingPay(token,tradeNos,verifyCode,new ConfirmPayCallback(VerifySmsFragment.this,getActivity(),showResultPage));
      } else {
        ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_invalidate_verifycode));
      }
    }
  }
}
