/*
 * Sends a signed, asynchronous mpayOpenAccount request carrying the user's address, certificate
 * numbers and images, card numbers, education, licence, mobile, profession, name and user id.
 * Merchant id, endpoint, key and extra parameters come from the SdkConfig singleton at call time.
 * The reply travels through an OpenAccountCallback to the listener. Unlike DeductPayApi, no
 * timeout or report id is set, so the builder's own defaults apply.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.OpenAccountResult;

/**
 * 资金类开户请求
 */
public final class OpenAccountApi {

    /**
     * 资金类开户请求
     *
     * @param address	住址
     *
     * @param airplaneCertNo	空军证件号码
     *
     * @param airplaneCertType	空军证件类型
     *
     * @param cardNos	银行卡号
     *
     * @param certCorrect	身份证件正面
     *
     * @param certNo	证件号码
     *
     * @param certOpposite	身份证件反面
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
     * @param profession	职业
     *
     * @param realName	姓名
     *
     * @param userId	用户号
     *
     * @param listener 结果处理
     */
    public static void openAccount(String address, String airplaneCertNo, String airplaneCertType, String cardNos, String certCorrect, String certNo, String certOpposite, String driverCheck, String educationNo, String graduateYear, String licenceValidTime, String mobileNo, String profession, String realName, String userId, ResponseListener<OpenAccountResult> listener) {
        // The callback wraps the listener first, since the builder is constructed around it.
        OpenAccountCallback callback = new OpenAccountCallback(listener);
        final String url = SdkConfig.getInstance().getUrl();
        final String merchantId = SdkConfig.getInstance().getMerchantId();
        final String secretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder<OpenAccountResult> builder = new RequestBuilder<>(callback);
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setSynchronous(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(url);
        // service selects the server operation and partnerId names the merchant; both go into the
        // same signed map as the user fields.
        params.put("service", "mpayOpenAccount");
        params.put("partnerId", merchantId);

        // 服务特有的参数

        params.put("address", address);

        params.put("airplaneCertNo", airplaneCertNo);

        params.put("airplaneCertType", airplaneCertType);

        // Each value is put exactly as given, with no null or format check in this method.
        params.put("cardNos", cardNos);

        params.put("certCorrect", certCorrect);

        params.put("certNo", certNo);

        params.put("certOpposite", certOpposite);

        params.put("driverCheck", driverCheck);

        params.put("educationNo", educationNo);

        params.put("graduateYear", graduateYear);

        params.put("licenceValidTime", licenceValidTime);

        params.put("mobileNo", mobileNo);

        params.put("profession", profession);

        params.put("realName", realName);

        params.put("userId", userId);


        // With setSynchronous(false) this call returns at once, and the outcome arrives later
        // through OpenAccountCallback.
        builder.execute();
        // The null check adds nothing, since instanceof is already false for null; plain listeners
        // never get onStart.
        if (listener != null && listener instanceof ApiCallback) {
            ((ApiCallback) listener).onStart();
        }
    }
}
