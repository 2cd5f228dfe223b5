/*
 * Displays an order's payment result page in a WebView and handles sharing from it. Init announces
 * the result with a broadcast and builds the page address from the "oder_no" extra. It then copies
 * the session into the WebView's cookies and loads the page, or closes at once when no order
 * number was passed. The page can ask to share a coupon through a custom URL, which opens the
 * share sheet. The share sheet's extra action shows that URL as a QR code in an overlay, which a
 * tap dismisses; leaving with no page history goes to the home screen.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.trainee.activity.ShareTools;
import com.ixnenor.boags.utils.Config;

public class PayNewResultActivity extends XifuBaseActivity {
    private WebView traineeWebId;
    private String mLoadUrl;
    private Intent intent;
    private ImageButton mBack;
    // 支付前的订单号
    private String mOder_no;
    TextView mTitle;
    String mShareUrl;

    ImageView mQrImg;
    RelativeLayout mQrLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_new);
        Init();
    }

    /**
     * The back button opens the home screen without finishing this activity.
     */
    View.OnClickListener listener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 点击直接返回到主页
            Intent intent = new Intent(PayNewResultActivity.this,
                    FiveMainActivity.class);
            startActivity(intent);
        }
    };
    WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                // Any other URL gets the default handling. Empty URLs and share URLs return true,
                // so the WebView loads neither.
                if (!url.startsWith("xifu://coupon_share/share_url=")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                mShareUrl = url.substring("xifu://coupon_share/share_url=".length());
                ShareTools
                        .goShare(
                                PayNewResultActivity.this,
                                mShareUrl,
                                "喜付抽奖",
                                "您的同学分享了一张优惠券给你，请注意查收！",
                                mImgPath,
                                getString(R.string.share_center),
                                listener);
            }
            return true;
        }
    };

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Copies each page's title into the header, which Init clears to empty.
            mTitle.setText(title);
        }
    };

    /**
     * Passed to the share sheet. It draws the saved share URL as a QR image and shows the overlay,
     * and does nothing while no share URL is set.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // QR CODE
            if (mShareUrl == null || "".equals(mShareUrl)
                    || mShareUrl.length() <= 0) {
            } else {
                mQrImg.setImageBitmap(ShareTools.createQRImage(mShareUrl));
                mQrLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    String mImgPath;

    private void Init() {
        // 发送支付结果事件广播
        sendBroadcast(new Intent("com.ixnenor.wallet.event.flow.form.pay.new.result"));
        intent = getIntent();
        mOder_no = intent.getStringExtra("oder_no");
        mLoadUrl = intent.getStringExtra("url");
        // The "url" extra read just above is replaced by an address built from the base URL and
        // the order number.
        mLoadUrl = Config.BASE_URL
                + "/static/web_app/test_business/payment/index.html?order_no="
                + mOder_no;
        traineeWebId = (WebView) findViewById(R.id.id_trainee_webview);
        mTitle = (TextView) findViewById(R.id.id_trainee_webview_title);
        mTitle.setText("");
        mQrImg = (ImageView) findViewById(R.id.id_qr_pay_new_img);
        mBack = (ImageButton) findViewById(R.id.ib_back);
        mBack.setOnClickListener(listener1);
        mQrLayout = (RelativeLayout) findViewById(R.id.id_qr_pay_new_opacity_layout);
        mQrLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mQrLayout.setVisibility(View.GONE);
            }
        });
        traineeWebId.setWebViewClient(client);
        traineeWebId.setWebChromeClient(chromeClient);
        WebSettings webSettings = traineeWebId.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Cookies are written before loadUrl, so the first page request already carries the
        // session.
        if (!TextUtils.isEmpty(mOder_no)) {
            synCookies();
            traineeWebId.loadUrl(mLoadUrl);
        } else {
            finish();
        }
        mImgPath = null;
    }

    /**
     * 将会话 cookie 同步到 WebView
     */
    private void synCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // All existing WebView cookies are removed first, which leaves only the session cookie set
        // for the base URL.
        cookieManager.removeAllCookie();
        cookieManager.setCookie(Config.BASE_URL, Config.getSessionId(getApplicationContext()));
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with no page history sends the user home; any other key, or back with history,
        // goes to super.
        if (keyCode != KeyEvent.KEYCODE_BACK || traineeWebId.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        } else {
            Intent intent = new Intent(PayNewResultActivity.this, FiveMainActivity.class);
            startActivity(intent);
            return true;
        }
    }

}
