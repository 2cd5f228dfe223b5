/*
 * Shows the order summary and the payment-type chooser, and runs the pay-now decision. Session
 * data read in initViews and onActivityCreated (trade_infos, partnerConfig, user_info, bindCard)
 * feeds prepareForPay. That method checks the account and the trades, then picks one path by
 * amount: an SMS code, a direct submitPayment, fingerprint authentication or the password dialog.
 * confirmPayment has the server check a password, and payWithToken either asks for an SMS code or
 * encrypts the token and submits. submitPayment sends the joined trade numbers with a
 * PaymentStatusCallback.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.dialog.LoadingDialog2;
import com.dorrafen.crypto.PasswordEncryptor;
import com.dorrafen.aa.ProgressDialogHelper;
import com.dorrafen.log.Logger;
import com.dorrafen.mpay.BigTradeSmsVerifyApi;
import com.dorrafen.mpay.VerifyPayPwdRequest;
import com.dorrafen.payui.PaymentTypeFragment;
import com.dorrafen.payui.TradeCombinedPayFragment;
import com.dorrafen.payui.TradeInfoFragment;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.AppInitializer;
import com.dorrafen.superpayment.utils.DeviceInfoUtil;
import com.dorrafen.superpayment.utils.PaymentRequestUtil;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ResourceHelper;
import com.dorrafen.superpayment.utils.ToastUtils;

import java.util.List;

/**
 * 支付页面：展示订单信息和支付方式，输入支付密码，也可选择指纹支付
 * @see  PaymentActivity2
 */
public class PaymentFragment extends BaseActivityFragment{

  private QueryBindCard bindCard;
  private Button payNowButton;
  private TitleBar titleBar;
  private TextView amountText;

  private TradeInfoFragment tradeInfoFragment;
  private TradeCombinedPayFragment tradeInfoListFragment;

  private PaymentTypeFragment typeChooseFragment;
  /**
   * Set by prepareForPay from the chooser; submitPayment sends this field rather than its own
   * argument.
   */
  PaymentType paymentType;

  QueryPartnerConfig partnerConfig;
  UserInfo userInfo;
  /**
   * Read from the session key trade_infos in initViews and used for the amounts, trade numbers and
   * the single-versus-combined layout.
   */
  MultipleTradeMergeQueryResult tradeInfos;

  /**
   * Appends each number with a trailing comma, then cuts at the last comma: A1 and B2 give
   * "A1,B2,", trimmed to "A1,B2". An empty list leaves lastIndexOf at -1, and substring throws
   * StringIndexOutOfBoundsException.
   */
  public static String joinTradeNos(List<SingleTradeInfo> singleTradeInfos){
    String tradeNos = "";
    for (int i = 0; i < singleTradeInfos.size(); i++) {
      tradeNos += singleTradeInfos.get(i).getTradeNo() + ",";
    }
    return tradeNos.substring(0, tradeNos.lastIndexOf(","));
  }

  /**
   * Runs only on API 23 or later, which prepareForPay checks before calling. Authentication starts
   * at once through ProgressDialogHelper with VerifyCodeCallback2, while ShowDialogTask shows the
   * loading dialog 200 ms later.
   */
  @TargetApi(Build.VERSION_CODES.M)
  void authenticateFingerprint(final String fingerprintToken){

    final LoadingDialog2 loadingDialog = new LoadingDialog2(getContext());
    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    loadingDialog.setReloadListener(new ReloadCallback(PaymentFragment.this));

    ProgressDialogHelper.getInstance(getContext())
        .setCallback(new VerifyCodeCallback2(PaymentFragment.this, fingerprintToken, loadingDialog))
        .authenticate();

    new Handler().postDelayed(new ShowDialogTask(PaymentFragment.this, loadingDialog), 200);
    // These run before the posted task, which cannot fire until this method returns to the
    // thread's looper. The dialog is therefore already non-cancelable by touch and wired to
    // DialogDismissListener when it shows.
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.setOnDismissListener(new DialogDismissListener(PaymentFragment.this));
  }

  void submitPayment(String token, PaymentType paymentType, String payCaptcha, String deviceId) {

    if (paymentType == null) {
      throw new IllegalArgumentException();
    }

    if (tradeInfos == null || userInfo == null) {
      throw new IllegalStateException();
    }
    // BEGIN_PAY is set before the request. SHOW_RESULT_PAGE must already be in the session,
    // because unboxing a missing value throws NullPointerException.
    SessionStore.getInstance().put("BEGIN_PAY",true);

    boolean showResultPage = (boolean)SessionStore.getInstance().get("SHOW_RESULT_PAGE");

    PaymentRequestUtil.requestPayment(getContext(), joinTradeNos(tradeInfos.getSingleTradeInfos()),
        userInfo, this.paymentType,
        token, payCaptcha, deviceId, new PaymentStatusCallback(PaymentFragment.this,showResultPage));
  }

  void showPayErrorDialog(String errCode, String message) {
    String resetText = getString2(R.string.sp_pmt_dialog_fgtpwd);
    // Only THREE_TIMES_ERROR turns the second button into a close button; any other code, null
    // included, offers a retry.
    String retryText = "THREE_TIMES_ERROR".equals(errCode) ? getString2(R.string.sp_pmt_dialog_close) : getString2(R.string.sp_pmt_dialog_retry);
    new AlertDialogBuilder(getContext())
        .setMessage(message)
        .setPositiveButton(resetText, new DialogCloseListener(PaymentFragment.this))
        .setNegativeButton(retryText, new ThreeTimesErrorDialogListener(PaymentFragment.this,errCode)).create().show();
  }
  /**
   * 发送验证码
   */
  void sendVerifyCode(String tradeNos,String userId ,String payPassword, String deviceId){
    // The password and device ID are not sent with the SMS request; they are handed to
    // SendMsgCallback.
    BigTradeSmsVerifyApi.verifyBigTradeSms(tradeNos,userId,new SendMsgCallback(PaymentFragment.this,getContext(),payPassword,deviceId));
  }

  public static PaymentFragment newInstance(){
    return new PaymentFragment();
  }
  /**
   * 验证密码得到token + 设备ID => 支付
   */
  void payWithToken(String token) {

    // An amount above the partner's base amount needs an SMS code, with the token passed as the
    // password. Otherwise the token is encrypted against the joined trade numbers and submitted as
    // the captcha with a null token.
    if (PaymentUtil.isAboveBaseAmount(tradeInfos.getBuyerTotalAmount(),partnerConfig)){//金额超大，需要发送验证码
        sendVerifyCode(joinTradeNos(tradeInfos.getSingleTradeInfos()),userInfo.getUserId(),token, DeviceInfoUtil.getDeviceId(getContext()));
    } else{
      try {
        String ePin = PasswordEncryptor.encrypt(token, joinTradeNos(tradeInfos.getSingleTradeInfos()));
        submitPayment(null, paymentType, ePin, DeviceInfoUtil.getDeviceId(getContext()));
      } catch (Exception e) {
        e.printStackTrace();
        showPayErrorDialog(null, getString2(R.string.sp_pmt_payfail));
      }
    }
  }

  /**
   * 由服务端校验支付密码
   */
  void confirmPayment(String payPassword) {

    // An empty password is rejected before any request. The server check gets the
    // session-key-encrypted password with the literal INNER, while VerifyPayPwdCallback2 gets the
    // plain value.
    if (payPassword == null || payPassword.length() == 0) {
      throw new IllegalArgumentException();
    }

    if (userInfo == null){
      throw new IllegalStateException();
    }
    String encryptedPassword = PaymentUtil.encryptWithSessionKey(payPassword);
    VerifyPayPwdRequest.verifyPayPassword(encryptedPassword, userInfo.getUserId(),"INNER"
        , new VerifyPayPwdCallback2(PaymentFragment.this,getContext(),payPassword));
  }

  /**
   * Order of checks: account state, data presence, all trades pending, the chosen type, the
   * balance quota, then the amount path. A missing config or trade list closes the activity; the
   * other early exits leave the screen as it is. The balance-pay test is the exact negation of the
   * one onActivityCreated uses to add the chooser, so typeChooseFragment exists whenever
   * getPaymentType is reached.
   */
  final void prepareForPay() {
    AppInitializer.getInstance(getActivity()).logAction("810");
    //微金账户余额支付，但用户账户未激活
    if (PaymentUtil.isBalancePay(partnerConfig) && !userInfo.getAccountStatus().equals("1")) {
      return;
    }
    if (partnerConfig == null || tradeInfos == null) {
      getActivity().finish();
      return;
    }
    if (userInfo == null) {
      Logger.debug("PaymentActivityFragment", "prepareForPay: 用户未注册");
      ToastUtils.showToast(getContext(), R.string.sp_toast_nobindcard);
      return;
    }
    List<SingleTradeInfo> singleTradeInfos = tradeInfos.getSingleTradeInfos();
    // Batch submission needs every trade in wait-pay status, so one other status stops the whole
    // payment without a message.
    for(int i = 0; i<singleTradeInfos.size(); i++){
      String fastPayStatus = singleTradeInfos.get(i).getFastPayStatus();
      if (!PaymentUtil.isWaitPayStatus(fastPayStatus)){//批量提交必须全部都是待支付
        return;
      }
    }
    PaymentType paymentType = typeChooseFragment.getPaymentType();

    // Nothing is paid without a chosen type: a user without a bound card is asked to bind one
    // first, one with cards to choose how to pay.
    if (paymentType == null) {
      if (bindCard==null || bindCard.getCardList()==null || bindCard.getCardList().size()==0){
        ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_bindcardfirst));
        return;
      }
      ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_choosepayway));
      return;
    }
    this.paymentType = paymentType;

    // For type 2, the buyer total is compared with the balance quota as doubles. With quota 100.00
    // and total 150.00, level 2 opens the upgrade dialog, level 3 the close-only dialog, and any
    // other level continues. A parse failure is only printed, and the flow goes on.
    if (paymentType != null && paymentType.getType() == 2) {
      try {
        double blcQuota = Double.parseDouble(userInfo.getBalanceQuota());
        double buyAmt = Double.parseDouble(tradeInfos.getBuyerTotalAmount());
        if (buyAmt>blcQuota && userInfo.getAccountLevel().equals("2")) {
          showLevel2BalanceDialog();
          return;
        } else if (buyAmt>blcQuota && userInfo.getAccountLevel().equals("3")) {
          showLevel3BalanceDialog();
          return;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Above the base amount and within the micro limit, an SMS code is requested with no password
    // and an empty device ID. Within the micro limit alone, the payment is submitted at once.
    // Beyond it, fingerprint or the password dialog is used.
    if(PaymentUtil.isAboveBaseAmount(tradeInfos.getBuyerTotalAmount(),partnerConfig)
        && PaymentUtil.isWithinMicroLimit(userInfo,tradeInfos.getBuyerTotalAmount())){
      //在限额内，在支付密码下限以上，提交验证码
      String payTradeNos = joinTradeNos(singleTradeInfos);
      String userId = userInfo.getUserId();
      if (paymentType != null && paymentType.getBindCard() != null) {
        paymentType.getBindCard().getPactNo();
      }
      String deviceId = "";
      sendVerifyCode(payTradeNos,userId,null,deviceId);
    }else if (PaymentUtil.isWithinMicroLimit(userInfo,tradeInfos.getBuyerTotalAmount())) {
      //在限额内，低于支付密码下限，提交支付
      submitPayment(null, paymentType, null, "");//验证码不用提交，不用验证
    } else{//超过超微限额，使用指纹或支付密码
      // The fingerprint token is stored per user ID in the FINGER_PRINT preferences. An empty
      // default means none is saved, and that forces the password dialog.
      SharedPreferences sp = getContext().getSharedPreferences("FINGER_PRINT",Context.MODE_PRIVATE);
      String fingerprintToken = sp.getString(userInfo.getUserId(), "");//获取指纹
      partnerConfig.getFingerprintMaxAmount();

      if (PaymentUtil.isUnderFingerprintLimit(partnerConfig, tradeInfos)
          && !TextUtils.isEmpty(fingerprintToken)
          && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        authenticateFingerprint(fingerprintToken);
      } else {
        showPayDialog();
      }
    }
  }

  private void showLevel3BalanceDialog() {
    new AlertDialogBuilder(getContext())
        .setMessage(getString2(R.string.sp_pmt_outofbalance_level3))
        .setNegativeButton(getString2(R.string.sp_close),null)
        .setDescriptionLink(true, new AccountDescriptionClickListener3(PaymentFragment.this))
        .create()
        .show();
  }

  private void showLevel2BalanceDialog() {
    new AlertDialogBuilder(getContext())
        .setMessage(getString2(R.string.sp_pmt_outofbalance_level2))
        .setNegativeButton(getString2(R.string.sp_close), null)
        .setPositiveButton(getString2(R.string.sp_pmt_promotelevel), new DialogConfirmListener(PaymentFragment.this))
        .setDescriptionLink(true, new AccountDescriptionLinkListener(PaymentFragment.this))
        .create().show();
  }

  /**
   * The dialog reports the entered password through PasswordInputCallback and its navigate action
   * through PaymentDismissCallback.
   */
  final void showPayDialog() {
    final LoadingDialog loadingDialog = new LoadingDialog(getContext());
    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    loadingDialog.setNavigateListener(new PaymentDismissCallback(PaymentFragment.this,loadingDialog));

    loadingDialog.setPasswordInputCallback(new PasswordInputCallback(PaymentFragment.this, loadingDialog));
    loadingDialog.show();
  }

  private void showTradeInfoFragment() {
    if (getActivity() != null) {
      FragmentManager fragmentManager = getChildFragmentManager();
      // A total count above 1 shows the combined list; anything else shows the single-trade view.
      // A non-numeric count throws NumberFormatException.
      if (Integer.parseInt(tradeInfos.getTotalCount()) > 1) {
        tradeInfoListFragment = new TradeCombinedPayFragment();
        fragmentManager.beginTransaction().replace(R.id.sp_pmt_payment_fragment_tradeInfoContainer_fl, tradeInfoListFragment).commit();
      } else {
        tradeInfoFragment = new TradeInfoFragment();
        fragmentManager.beginTransaction().replace(R.id.sp_pmt_payment_fragment_tradeInfoContainer_fl, tradeInfoFragment).commit();
      }
    }
  }

  private void showPaymentTypeFragment() {
    if (getActivity()!=null) {
      typeChooseFragment = PaymentTypeFragment.newInstance();
      getChildFragmentManager().beginTransaction().replace(R.id.sp_pmt_payment_fragment_pmtTypeChooseContainer_fl, typeChooseFragment).commit();
    }
  }



  @Override
  public boolean handleBackPressed() {
    getActivity().finish();
    return true;
  }

  @Override
  public void initViews() {
    inflateLayout(R.layout.sp_pmt_payment_fragment);
    // trade_infos must be read before showTradeInfoFragment, which parses its total count.
    tradeInfos = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");
    titleBar = (TitleBar) findView(R.id.sp_pmt_payment_fragment_title_titlebar);
    showTradeInfoFragment();
    amountText = (TextView) findView(R.id.sp_pmt_payment_fragment_amount_tv);
    payNowButton = (Button) findView(R.id.sp_pmt_payment_fragment_payNow_btn);

    titleBar.setTitleText(ResourceHelper.getString(getActivity(), R.string.sp_pmt_tradeInfo_label));
    titleBar.setRightDrawable(R.drawable.sp_ic_setting);
    titleBar.setRightOnClickListener(new FromPaymentClickListener(PaymentFragment.this));
    titleBar.setLeftOnClickListener(new SubmitClickListener(PaymentFragment.this));
    payNowButton.setOnClickListener(new ForgotPasswordClickListener(PaymentFragment.this));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // userInfo is dereferenced below whenever partnerConfig is balance pay, so the session must
    // hold user_info in that case.
    this.partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
    this.userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
    bindCard = (QueryBindCard) SessionStore.getInstance().get("bindCard");
    amountText.setText(String.format("\uffe5%s", AmountFormatter.format(tradeInfos.getBuyerTotalAmount())));

    if (!PaymentUtil.isBalancePay(partnerConfig) || userInfo.getAccountStatus().equals("1")) {
      showPaymentTypeFragment();
    }
  }

  @Override
  public void onPause() {
    // Cancels any fingerprint authentication started by authenticateFingerprint before the
    // fragment pauses.
    ProgressDialogHelper.cancel();
    super.onPause();
  }
}
