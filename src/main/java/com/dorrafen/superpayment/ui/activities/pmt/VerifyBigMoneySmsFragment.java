/*
 * Confirms a large payment with an SMS code. The screen is opened with the payment type, password
 * and device id, and embeds a TradeCaptchaFragment for entering the code. On a pay click it
 * validates the code and submits the payment through PaymentRequestUtil, and PayResultCallback
 * handles the outcome. Captcha errors go to VerifyCodeCallback, which opens the failed-result
 * page. The user, trade list and partner config come from the session store, and the trade list
 * must be present before paying.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.crypto.PasswordEncryptor;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.PaymentRequestUtil;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;
import com.dorrafen.b.SessionStore;
import com.dorrafen.captcha.TradeCaptchaFragment;

/**
 * 发送短信验证fragment
 */
public class VerifyBigMoneySmsFragment extends BaseActivityFragment {
	private TitleBar titleBar;
	private TextView tipTv;
	private Button payBtn;
	private TradeCaptchaFragment verifyFragment;
	private PaymentType paymentType;
	private String password;
	/**
	 * Empty by default. An empty or null id means the password is sent as given rather than
	 * encrypted with the trade numbers.
	 */
	private String deviceId = "";

	public static VerifyBigMoneySmsFragment newInstance(PaymentType paymentType, String password, String deviceId) {
		VerifyBigMoneySmsFragment fragment = new VerifyBigMoneySmsFragment();
		Bundle args = new Bundle();
		args.putSerializable("paymentType", paymentType);
		args.putString("password", password);
		args.putString("deviceId", deviceId);
		fragment.setArguments(args);
		return fragment;
	}

	private void showCaptchaFragment() {
		// Returns without adding the captcha when the fragment has no activity.
		if(getActivity() == null) {
			return;
		}
		FragmentManager fragmentManager = getChildFragmentManager();
		verifyFragment = TradeCaptchaFragment.newInstance();
		verifyFragment.setErrorHandler(new VerifyCodeCallback(this));
		// Because this uses replace on the container, running it again swaps in a fresh captcha
		// fragment instead of stacking another one.
		fragmentManager.beginTransaction().replace(R.id.sp_pmt_verifybigmoneysms_factivity_verfiy_fl, verifyFragment).commit();
	}

	final void onPayClick() {
		//设置用户是否支付过的属性值
		SessionStore.getInstance().put("BEGIN_PAY", Boolean.valueOf(true));
		if (TextUtils.isEmpty(verifyFragment.getCaptchaText())) {
			ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_noverifycode));
		}else if (!PaymentUtil.isSixDigitCode(verifyFragment.getCaptchaText())) {
			ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_invalidate_verifycode));
		} else {
			UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
			MultipleTradeMergeQueryResult tradeResult = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get(
					"trade_infos");
			// The joined trade numbers serve both as request data and as the extra input to
			// password encryption.
			String tradeNos = PaymentFragment.joinTradeNos(tradeResult.getSingleTradeInfos());
			String verifyText = verifyFragment.getCaptchaText();
			String encryptedPwd = "";
			// With a device id, the password is encrypted using the joined trade numbers. Without
			// one, the stored password is passed on unchanged.
			if (!TextUtils.isEmpty(deviceId)) {
				try {
					encryptedPwd = PasswordEncryptor.encrypt(password, tradeNos);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				encryptedPwd = password;
			}
			// Unboxing requires SHOW_RESULT_PAGE to hold a Boolean in the session. Its value
			// decides whether PayResultCallback shows pages or dialogs.
			boolean isShowPayResultPage = (Boolean) SessionStore.getInstance().get("SHOW_RESULT_PAGE");
			PaymentRequestUtil.requestPayment(getContext(), tradeNos, userInfo, paymentType, verifyText,
					encryptedPwd, deviceId,new PayResultCallback(this, isShowPayResultPage, tradeResult));
		}
	}

	@Override
	public void initViews() {
		inflateLayout(R.layout.sp_pmt_verifybigmoneysms_factivity);
		titleBar = (TitleBar) findView(R.id.sp_pmt_verifybigmoneysms_factivity_titlebar);

		tipTv = (TextView) findView(R.id.sp_pmt_verifybigmoneysms_factivity_tip_tv);
		// The captcha is added after the layout is inflated, so its container already exists. Pay
		// clicks read the code from it.
		showCaptchaFragment();
		payBtn = (Button) findView(R.id.sp_pmt_verifybigmoneysms_factivity_pay_btn);

		titleBar.setTitleText("交易验证");
		payBtn.setOnClickListener(new PayButtonClickListener(this));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
		// A missing user passes null to maskPhone.
		String phoneNum = PaymentUtil.maskPhone(userInfo == null ? null : userInfo.getMobileNo());
		QueryPartnerConfig queryPartnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
		// Without a partner config the tip shows "0.00" as the base amount. The string resource
		// takes the amount first and then the masked phone number.
		String baseAmount = queryPartnerConfig == null ? "0.00" : AmountFormatter.format(queryPartnerConfig.getBaseAmount());
		tipTv.setText(String.format(getString2(R.string.sp_pmt_verifybigmoneysms_tip), baseAmount,phoneNum));
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		// paymentType is read back through Serializable, matching how newInstance stored it.
		paymentType = (PaymentType) data.getSerializable("paymentType");
		password = data.getString("password");
		deviceId = data.getString("deviceId");
	}
}
