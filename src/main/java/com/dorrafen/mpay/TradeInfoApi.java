/*
 * Queries one trade by its trade number using service "queryMpayTradeInfo", posted with the
 * merchant id to the configured SDK URL. TradeInfoCallback fills a TradeInfo with eight string
 * fields from the reply and hands it, or the error, to the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.TradeInfo;

/**
 * 查询交易详情
 */
public final class TradeInfoApi {

  /**
   * @param listener 接口回调监听
   */
  public static void queryTradeInfo(String tradeNo, ResponseListener<TradeInfo> listener) {
    TradeInfoCallback callback = new TradeInfoCallback(listener);

    String apiUrl = SdkConfig.getInstance().getUrl();
    String merchantId = SdkConfig.getInstance().getMerchantId();
    String apiKey = SdkConfig.getInstance().getSecretKey();

    RequestBuilder req = new RequestBuilder(callback);
    req.setExtraParams(SdkConfig.getInstance().getExtraParams());
    req.setSecretKey(apiKey);
    req.setEncrypted(false);

    RequestParams params = req.getParams();
    params.setPost(true);
    params.setUrl(apiUrl);
    params.put("service", "queryMpayTradeInfo");
    params.put("partnerId", merchantId);

    params.put("tradeNo", tradeNo);

    req.execute();

    // A listener that is null or not an ApiCallback gets no onStart call.
    if(listener == null || !(listener instanceof ApiCallback)){
      return;
    }
    ((ApiCallback)listener).onStart();
  }

}
