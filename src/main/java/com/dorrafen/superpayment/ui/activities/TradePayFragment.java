/*
 * Fragment that opens a web payment. initViews inflates a title bar and a WebView, attaches the
 * trade-pay clients, and POSTs a signed form built from the session's tradeNO to the configured
 * URL. The title comes from the arguments set by newInstance and read in onCreate. Back presses
 * step back through the WebView history until none is left, then finish the activity.
 */
package com.dorrafen.superpayment.ui.activities;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.common.codec.AppSecurityTool;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 网页支付界面
 */
public class TradePayFragment extends BaseActivityFragment {
    private WebView webView;
    private TitleBar titleBar;
    private String title;

    public static TradePayFragment newInstance(String title) {
        TradePayFragment fragment = new TradePayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARGS_TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean handleBackPressed() {
        // Always returns true, so BaseActivity never applies its own back handling while this
        // fragment is on top.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }

        return true;
    }

    /**
     * 构造支付请求的签名参数
     *
     * @return 提交给网页的请求参数串
     */
    protected String buildPaymentRequest(String tradeNo) {
        // Timestamp digits followed by an unpadded random 0–9999. A draw of 7 adds one digit and
        // 4321 adds four, so the length of the order number varies.
        String orderNO = new SimpleDateFormat("yyyyMMddHHmmssSS").format(new Date())
                + new Random().nextInt(10000);
        String partnerId = SdkConfig.getInstance().getMerchantId();

        Map<String, String> params = new HashMap<String, String>();
        params.put("tradeNo", tradeNo);
        params.put("paymentType", "PAYMENT_TYPE_UPMP");
        params.put("partnerId", partnerId);
        params.put("service", "fastPayTradeMergePay");
        params.put("orderNo", orderNO);
        params.put("signType", "MD5");
        // =========================公共参数
        params.put("merchOrderNo", params.get("orderNo"));
        params.put("imageVersion", "1.1");
        params.put("protocol", "https");

        String sign = "";
        try {
            // All params, including signType, are signed with the configured secret key. If
            // signing throws, the trace is printed and the string is still built with sign as
            // initialised.
            sign = AppSecurityTool.signWithKey(params, null, SdkConfig.getInstance().getSecretKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        // HashMap iteration order is unspecified, so the key=value pairs appear in no fixed order.
        // Each pair ends with "&", which lets sign be appended last.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        sb.append("sign=").append(sign);
        return String.valueOf(sb);
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_webview_factivity);
        titleBar = (TitleBar) findView(R.id.sp_webview_factivity_title_tb);
        titleBar.setTitleText(title);
        titleBar.setLeftOnClickListener(new TradePayBackClickListener(this));
        webView = (WebView) findView(R.id.sp_webview_factivity_webview_wv);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new TradePayWebViewClient(this));
        webView.setWebChromeClient(new TradePayChromeClient(this));
        // tradeNO must already be in SessionStore. A missing entry leaves the value null, which
        // StringBuilder writes out as "null".
        String tradeNo = (String) SessionStore.getInstance().get("tradeNO");
        // postUrl sends the request string's bytes as the form body, encoded by getBytes() with
        // the platform default charset.
        webView.postUrl(SdkConfig.getInstance().getUrl(), buildPaymentRequest(tradeNo).getBytes());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // title stays null when no arguments were set, for example when the fragment was not
            // created through newInstance.
            title = args.getString("ARGS_TITLE");
        }
    }

}
