/*
 * Sends a signed, asynchronous mpayPromoteAccount request carrying certificate, card, education,
 * licence, mobile, user id and target user level. It follows the same pattern as OpenAccountApi:
 * settings are read from SdkConfig on each call, and a PromoteAccountCallback forwards the reply.
 * No timeout or report id is set here.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.PromoteAccountResult;

/**
 * 提升账户/银行卡开户请求
 */
public final class PromoteAccountApi {

    /**
     * 提升账户/银行卡开户请求
     *
     * @param airplaneCertNo	空军证件号码
     *
     * @param airplaneCertType	空军证件类型
     *
     * @param cardNos	银行卡号
     *
     * @param certBackPath	证件反面Path
     *
     * @param certFrontPath	证件正面Path
     *
     * @param driverCheck	是否通过联网核查
     *
     * @param educationNo	学历
     *
     * @param graduateYear	毕业年份
     *
     * @param licenceValidTime	驾照有效期
     *
     * @param mobileNo	手机号
     *
     * @param userId	用户号
     *
     * @param userLevel	用户等级
     *
     * @param listener 结果处理
     */
    public static void promoteAccount(String airplaneCertNo, String airplaneCertType, String cardNos, String certBackPath, String certFrontPath, String driverCheck, String educationNo, String graduateYear, String licenceValidTime, String mobileNo, String userId, String userLevel, ResponseListener<PromoteAccountResult> listener) {
        // The callback is built first, because the builder takes it in its constructor.
        PromoteAccountCallback callback = new PromoteAccountCallback(listener);
        final String url = SdkConfig.getInstance().getUrl();
        final String merchantId = SdkConfig.getInstance().getMerchantId();
        final String secretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder<PromoteAccountResult> builder = new RequestBuilder<>(callback);
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setSynchronous(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(url);
        // The service name is the only thing that routes this request differently from the other
        // mpay calls sharing the same URL.
        params.put("service", "mpayPromoteAccount");
        params.put("partnerId", merchantId);

        // 服务特有的参数

        params.put("airplaneCertNo", airplaneCertNo);

        params.put("airplaneCertType", airplaneCertType);

        params.put("cardNos", cardNos);

        // Certificate images are sent under the keys certBackPath and certFrontPath, while
        // OpenAccountApi uses certOpposite and certCorrect.
        params.put("certBackPath", certBackPath);

        params.put("certFrontPath", certFrontPath);

        params.put("driverCheck", driverCheck);

        params.put("educationNo", educationNo);

        params.put("graduateYear", graduateYear);

        params.put("licenceValidTime", licenceValidTime);

        params.put("mobileNo", mobileNo);

        params.put("userId", userId);

        // userLevel is passed through unchecked; nothing here compares it with the user's current
        // level.
        params.put("userLevel", userLevel);


        // execute runs asynchronously; onStart follows, but only for ApiCallback listeners.
        builder.execute();
        if (listener != null && listener instanceof ApiCallback) {
            ((ApiCallback) listener).onStart();
        }
    }
}
