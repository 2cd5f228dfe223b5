/*
 * Builds and sends a signed, asynchronous mpayDeductPay request carrying the payer's device, pact
 * number, password, payment method and type, order number, user id and SMS code. The endpoint,
 * merchant id, secret key and extra parameters are read from the SdkConfig singleton on every
 * call. A DeductPayCallback wraps the listener, so the parsed PaymentResult or the error reaches
 * the caller later.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.utils.DeviceInfoUtil;

/**
 * 设置支付请求
 */
public final class DeductPayApi {

	/**
	 * 设置支付请求
	 *
	 * @param deviceId
	 *            设备标识
	 *
	 * @param pactNo
	 *            绑定协议号
	 *
	 * @param payPassword
	 *            支付密码
	 *
	 * @param paymentMethod
	 *            支付方式
	 *
	 * @param paymentType
	 *            支付类型
	 *
	 * @param tradeNo
	 *            订单号
	 *
	 * @param userId
	 *            用户号
	 *
	 * @param verifyCode
	 *            短信验证码
	 *
     * @param listener    结果处理
	 */
	public static void deductPay(String deviceId, String pactNo,
			String payPassword, String paymentMethod, String paymentType,
			String tradeNo, String userId, String verifyCode, ResponseListener<PaymentResult> listener) {
		// The callback must exist before the builder, because the builder is constructed around
		// it.
		DeductPayCallback callback = new DeductPayCallback(listener);

		final String api = SdkConfig.getInstance().getUrl();
		final String merchantId = SdkConfig.getInstance().getMerchantId();
		final String secretKey = SdkConfig.getInstance().getSecretKey();
		RequestBuilder<PaymentResult> builder = new RequestBuilder<PaymentResult>(callback);
		builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
		builder.setSecretKey(secretKey);
		builder.setSynchronous(false);
		// Allows 60000 ms, which is one minute, for this payment; the other request builders in
		// this package set no timeout.
		builder.setTimeout(60000);
		RequestParams params = builder.getParams();
		params.setSigned(true);
		params.setUrl(api);
		params.put("service", "mpayDeductPay");
		params.put("partnerId", merchantId);

		params.put("deviceId", deviceId);

		params.put("pactNo", pactNo);

		params.put("payPassword", payPassword);

		params.put("paymentMethod", paymentMethod);

		params.put("paymentType", paymentType);

		params.put("tradeNo", tradeNo);

		params.put("userId", userId);

		params.put("verifyCode", verifyCode);

		// The report id is added after all user fields but before execute, so it is part of the
		// signed set that gets sent.
		DeviceInfoUtil.addReportId(params);

		builder.execute();
		// The listener hears onStart only after execute has returned; a null listener fails
		// instanceof and is skipped.
		if (listener instanceof ApiCallback) {
			((ApiCallback) listener).onStart();
		}
	}
}
