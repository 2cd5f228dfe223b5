/*
 * Sends a signed mpayFourElementVerify request with card number, certificate number, mobile number
 * and real name, plus a trade number. A client identifier is added through DeviceInfoUtil.
 * Settings come from SdkConfig, and VerifyCardCallback returns the resulting token to the
 * listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.VerifyCardResult;
import com.dorrafen.superpayment.utils.DeviceInfoUtil;

/**
 * 验证银行卡信息
 *
 * 
 */
public final class VerifyCardRequest {


    /**
     * All five strings are put into the parameters exactly as passed, with no trimming or null
     * checks.
     */
    public static void verifyCard(String cardNo, String certNo,
            String mobileNo, String realName, String tradeNo,
            ResponseListener<VerifyCardResult> callback) {
        VerifyCardCallback mpaycallback = new VerifyCardCallback(callback);
        String url = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String secretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder<VerifyCardResult> builder = new RequestBuilder<VerifyCardResult>(
                mpaycallback);
        // Extra parameters and the secret key come from SdkConfig when the call is made, so they
        // reflect its current state.
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setShowProgress(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(url);
        params.put("service", "mpayFourElementVerify");
        params.put("partnerId", merchantId);
        // 接口参数设值
        params.put("cardNo", cardNo);
        params.put("certNo", certNo);
        params.put("mobileNo", mobileNo);
        params.put("realName", realName);
        params.put("tradeNo", tradeNo);
        // The identifier is added before execute(), so it is sent with the four elements.
        DeviceInfoUtil.addReportId(params); // 客户端唯一标识
        // onStart follows execute() and reaches only ApiCallback listeners.
        builder.execute();
        // 回调通知
        if (callback != null && (callback instanceof ApiCallback)) {
            ((ApiCallback<VerifyCardResult>) callback).onStart();
        }
    }
}
