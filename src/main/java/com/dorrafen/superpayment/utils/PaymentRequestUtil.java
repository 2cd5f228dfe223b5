/*
 * Builds and submits a deduct-payment request. It derives the pact number, payment way and payment
 * tool from the chosen payment and from whether a password was given. It encrypts the password
 * with the session key and passes the outcome to the listener through PaymentCallback.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;

import com.dorrafen.mpay.DeductPayApi;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.UserInfo;

/**
 * 支付请求工具类
 */
public class PaymentRequestUtil {
	
	/**
	 * 支付请求
	 *
	 * @param payment  支付信息
	 * @param userInfo  登录用户信息
	 * @param customId  商户系统唯一标识
	 * @param password 密码
	 * @param orderNo  支付订单号
	 * @param callback 提交监听
	 */
	public static void requestPayment(Context ctx, String customId, UserInfo userInfo,
									  PaymentType payment, String payerCertNo, String password,
									  String orderNo, PaymentListener callback) {
		// A null payment is an argument error, while a null customId or userInfo is a state error.
		if (payment == null){
			throw new IllegalArgumentException();
		}
		if(customId == null || userInfo == null){
			throw new IllegalStateException();
		}
		String pactNo;
		if (payment.getBindCard() == null) {//获取签约号
	    	pactNo = "";
	    } else {
	    	pactNo = payment.getBindCard().getPactNo();
	    }
		
	    String payerId = userInfo.getUserId();
		String encryptPassword = password;
		if(encryptPassword != null){
	    	encryptPassword = PaymentUtil.encryptWithSessionKey(password);
	    }
	    
	    String paymentWay;
	    if (payment.getBindCard() == null) {
	    	paymentWay = "BALANCE";
	    } else {
	    	paymentWay = "CARD";
	    }
	    
		String paymentTool;
		// With no password, the request goes as "MICROPAY" with a null password. Otherwise it goes
		// as "NORMAL" with the encrypted one.
		if (password == null){
			paymentTool = "MICROPAY";
		} else {
			paymentTool = "NORMAL";
		}
		
		if(ctx != null) {
			KeyboardUtil2.hideKeyboard(ctx);
		}
		DeductPayApi.deductPay(orderNo, pactNo, encryptPassword, paymentWay, paymentTool, customId, payerId, payerCertNo, new PaymentCallback(ctx, callback));
	}
}
