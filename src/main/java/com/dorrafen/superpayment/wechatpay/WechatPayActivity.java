/*
 * Screen that launches a WeChat payment and reports its outcome. It reads the order fields from
 * its intent extras, shows a small "支付中..." loading view, builds a PayReq, sends it through the
 * WeChat SDK, and then waits for onResp. It finishes on a pay response of success, cancel or
 * failure, when the request cannot be sent, or on its second resume. Each finish path except the
 * last is paired with a TradeStatusUtil report.
 */
package com.dorrafen.superpayment.wechatpay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

import java.util.concurrent.atomic.AtomicInteger;

public class WechatPayActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The field is static, so it outlives this instance: a later instance started without appId
     * reuses the API created by an earlier one.
     */
    private static IWXAPI wxApi;

    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;
    private String extData;
    /**
     * Counts resumes so that the first one, right after onCreate, can be told apart from a return
     * to this screen.
     */
    private AtomicInteger resumeCount = new AtomicInteger(0);

    /**
     * Rounds to the nearest pixel: at density 2.0, 4 dp gives 4*2+0.5 = 8.5, which is cast to 8.
     */
    private int dpToPx(float val) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (val * scale + 0.5f);
    }

    /**
     * Builds the layout in code: a vertical column holding a small spinner and a text label, both
     * centered horizontally, with the column centered vertically in the window.
     */
    private void initLoadingView() {
        LinearLayout linearLayout = new LinearLayout(this);
        FrameLayout.LayoutParams linearLayoutLayoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(linearLayoutLayoutParams);

        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleSmall);
        LinearLayout.LayoutParams progressBarLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        progressBarLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        progressBar.setLayoutParams(progressBarLayoutParams);
        linearLayout.addView(progressBar);

        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        textViewLayoutParams.topMargin = dpToPx(4);
        textView.setLayoutParams(textViewLayoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText("支付中...");
        linearLayout.addView(textView);

        FrameLayout.LayoutParams layoutTransParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutTransParams.gravity = Gravity.CENTER_VERTICAL;
        setContentView(linearLayout, layoutTransParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is reported before anything else, so a cancel report exists even if the screen
        // closes without a pay response.
        TradeStatusUtil.tradePayCanceled(this);
        initLoadingView();
        // A missing extra leaves its field null. With no appId, no request is sent, and the
        // loading view stays up until the screen is resumed again.
        if (getIntent() != null) {
            if (getIntent().hasExtra("appId")) {
                appId = getIntent().getStringExtra("appId");
            }
            if (getIntent().hasExtra("partnerId")) {
                partnerId = getIntent().getStringExtra("partnerId");
            }
            if (getIntent().hasExtra("prepayId")) {
                prepayId = getIntent().getStringExtra("prepayId");
            }
            if (getIntent().hasExtra("nonceStr")) {
                nonceStr = getIntent().getStringExtra("nonceStr");
            }
            if (getIntent().hasExtra("timeStamp")) {
                timeStamp = getIntent().getStringExtra("timeStamp");
            }
            if (getIntent().hasExtra("packageValue")) {
                packageValue = getIntent().getStringExtra("packageValue");
            }
            if (getIntent().hasExtra("sign")) {
                sign = getIntent().getStringExtra("sign");
            }
            if (getIntent().hasExtra("extData")) {
                extData = getIntent().getStringExtra("extData");
            }
        }
        if (appId != null) {
            wxApi = WXAPIFactory.createWXAPI(this, appId);
        }
        if (wxApi != null) {
            // Lets the SDK deliver any response carried by the starting intent to onResp.
            wxApi.handleIntent(getIntent(), this);
        }
        if (wxApi != null && appId != null) {
            PayReq payReq = new PayReq();
            payReq.appId = appId;
            payReq.partnerId = partnerId;
            payReq.prepayId = prepayId;
            payReq.nonceStr = nonceStr;
            payReq.timeStamp = timeStamp;
            payReq.packageValue = packageValue;
            payReq.sign = sign;
            payReq.extData = extData;
            // sendReq returning false means the request was not handed off, so failure is reported
            // and the screen closes at once.
            if (!wxApi.sendReq(payReq)) {
                TradeStatusUtil.tradePayFail(this, "发起微信支付失败");
                this.finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A response delivered to the running instance arrives here. The intent is stored first so
        // that getIntent reflects it.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only responses of type 5 are handled. An errCode other than 0, -2 or -1 leaves the
        // screen open.
        if (resp.getType() == 5){
            if(resp.errCode== 0) {
                //支付成功
                TradeStatusUtil.tradePaySuccess(this);
                this.finish();
            } else if(resp.errCode== -2) {
                //支付取消
                TradeStatusUtil.tradePayCanceled(this);
                this.finish();
            } else if(resp.errCode== -1) {
                //支付失败
                TradeStatusUtil.tradePayFail(this, "微信支付失败");
                this.finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume reads 0 and keeps the screen. Every later resume, such as coming back
        // from another app, finishes it.
        int rc = resumeCount.getAndIncrement();
        if (rc > 0) {
            finish();
        }
    }
}
