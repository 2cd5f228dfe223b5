package com.ixnenor.boags.wxapi;

import com.dorrafen.superpayment.wechatpay.WechatPayActivity;

/**
 * The screen WeChat returns a payment to: the pay SDK starts it by this name in the app's package
 * and it hosts the SDK's WeChat payment.
 */
public class WXPayEntryActivity extends WechatPayActivity {
}
