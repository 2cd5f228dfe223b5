/*
 * Lets the buyer pick a pay type for the trades stored in SessionStore under "trade_infos", then
 * starts the matching flow. onCreate builds the rows from the partner config's channel string and
 * the PAYMENT_TYPE bitmask and preselects row 0. A row tap sets selectedPayType, and pay()
 * dispatches on it. Bank card and 银联wap支付 go through PaymentActivity, while 银联支付 and 微信支付 first
 * call the merge SDK, whose FastPayResultCallback then calls startUnionPayment or
 * startWechatPayment. Results return through onActivityResult on request codes 100 to 102 and end
 * in a TradeStatusUtil report and finish().
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.adapter.PayTypeAdapter;
import com.dorrafen.fastpay.UserInfoPresenter;
import com.dorrafen.loading.LoadingDialog;
import com.dorrafen.loading2.LoadingCallback;
import com.dorrafen.log.Logger;
import com.dorrafen.mpay.DeductPayApi;
import com.dorrafen.mpay.FastPayMergeSdkRequest;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.PayBankOrderInfo;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseHalfActivity;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.AppInitializer;
import com.dorrafen.superpayment.utils.ResourceHelper;
import com.dorrafen.superpayment.utils.ToastUtils;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SPaymentActivity extends BaseHalfActivity {

    private TitleBar titleBar;
    private TextView productNameText;
    private RelativeLayout productNameLayout;
    private ListView payTypeListView;
    private TextView amountText;
    private Button nextButton;
    private PayTypeAdapter adapter;
    private UserInfoPresenter payTask;
    /**
     * The same list instance is handed to PayTypeAdapter in onCreate, so loadPayTypes only appends
     * to it and notifies the adapter; row positions index this list.
     */
    private List<PayTypeItem> payTypes = new ArrayList<>();
    /**
     * Package-private so the callbacks can read it. It stays null until a row is clicked, and it
     * keeps its old value if a label matches none of the cases in selectPayType.
     */
    String selectedPayType;
    /**
     * Taken from the TRADE_NO extra and defaults to an empty string; a comma in it hides the 线下支付
     * row.
     */
    private String tradeNo;
    private QueryPartnerConfig partnerConfig;
    /**
     * Bitmask from the PAYMENT_TYPE extra: 1 bank card, 2 微信支付, 4 银联支付, 8 银联wap支付, 16 线下支付. The
     * default -1 has every bit set, so only the channel string limits the rows. For example, 6
     * allows just 银联支付 and 微信支付.
     */
    private int paymentType;
    private List<SingleTradeInfo> tradeInfos;
    private MultipleTradeMergeQueryResult tradeResult;

    private void payByBankCard() {
        // With no userType stored, the card flow opens PaymentActivity at once on request code
        // 100. Otherwise it first queries the deduct user info behind a loading dialog, and
        // UserQueryCallback decides the next step.
        if ((String) SessionStore.getInstance().get("userType") == null) {
            startActivityForResult(new Intent(this, PaymentActivity.class), 100);
        } else {
            LoadingDialog dialog = new LoadingDialog(SPaymentActivity.this);
            LoadingCallback progressDialog = new DialogProgressController(this, dialog);
            payTask = new UserInfoPresenter(null, new UserQueryCallback(this), progressDialog);
            payTask.requestDeductUserInfo();
        }
    }

    void selectPayType(int position) {
        // Highlights the row first, then copies its label into selectedPayType only when it is one
        // of the five known labels.
        adapter.setSelectedIndex(position);
        String label = payTypes.get(position).getLabel();
        switch (label) {
            case "银行卡支付":
                selectedPayType = "银行卡支付";
                break;
            case "银联支付":
                selectedPayType = "银联支付";
                break;
            case "微信支付":
                selectedPayType = "微信支付";
                break;
            case "银联wap支付":
                selectedPayType = "银联wap支付";
                break;
            case "线下支付":
                selectedPayType = "线下支付";
                break;
        }
    }

    final void payOffline(Activity activity, MultipleTradeMergeQueryResult tradeInfos, String userId, int requestCode, LoadingDialog dialog) {
        // Deducts OFFLINEPAY / MICROPAY for the first single trade only, so the trade list must
        // hold at least one entry. pay() passes a null userId, while UserQueryCallback passes the
        // stored user's id and a null dialog. OfflinePaymentCallback receives the given request
        // code.
        DeductPayApi.deductPay(
                "",
                "",
                "",
                "OFFLINEPAY",
                "MICROPAY",
                tradeInfos.getSingleTradeInfos().get(0).getTradeNo(),
                userId,
                "",
                new OfflinePaymentCallback(this, activity, dialog, activity, requestCode)
        );
    }

    private void payByBank(String tradeNo, PayBankOrderInfo bankOrderInfo) {
        // Sends the merge SDK pay request with the channel already set in bankOrderInfo;
        // FastPayResultCallback stores the answer and either shows the result dialog or starts the
        // plugin.
        FastPayMergeSdkRequest.fastPayMergeSdkPay(tradeNo, null, bankOrderInfo, new FastPayResultCallback(this, this));
    }

    private void loadPayTypes() {
        partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
        // With no partner config stored, the list stays empty, no row is preselected and Next does
        // nothing.
        if (partnerConfig == null) {
            return;
        }

        String type = partnerConfig.getPayChannel();
        String userType = (String) SessionStore.getInstance().get("userType");
        // Bank card payment is offered only with a deduct channel, or with the balance channel for a known user
        boolean bankCardEnabled = true;
        // Worked cases: "balancePay" with no userType gives false; "balancePay,deductDebit" gives
        // true; "netBank" alone fails the second test and gives false.
        if (type.contains("balancePay") && !type.contains("deductCredit") && !type.contains("deductDebit") && userType == null) {
            bankCardEnabled = false;
        } else if (!type.contains("deductCredit") && !type.contains("deductDebit") && !type.contains("balancePay")) {
            bankCardEnabled = false;
        }

        if (bankCardEnabled) {
            // Rows are appended in a fixed order (bank card, then 银联支付 or 银联wap支付, then 微信支付, then
            // 线下支付), so the preselected row 0 is the first type allowed.
            if ((paymentType & 1) > 0) {
                PayTypeItem balance = new PayTypeItem();

                balance.setLabel("银行卡支付");
                payTypes.add(balance);
            }
        }

        // The two UnionPay rows exclude each other. The wap row is tried only when the plugin row
        // was not added, either because the channel lacks UNIONPLUGINPAY-UNION or because bit 4 is
        // clear.
        if (type.contains("UNIONPLUGINPAY-UNION") && (paymentType & 4) > 0) {
            PayTypeItem item = new PayTypeItem();
            item.setLabel("银联支付");
            payTypes.add(item);
        } else if (type.contains("netBank") && (paymentType & 8) > 0) {
            PayTypeItem item = new PayTypeItem();
            item.setLabel("银联wap支付");
            payTypes.add(item);
        }

        if (type.contains("UNIONPLUGINPAY-WEIXIN") && (paymentType & 2) > 0) {
            PayTypeItem item = new PayTypeItem();
            item.setLabel("微信支付");
            payTypes.add(item);
        }

        if (type.contains("offLinePay") && (paymentType & 16) > 0) {
            if (!tradeNo.contains(",")) {
                PayTypeItem item = new PayTypeItem();
                item.setLabel("线下支付");
                payTypes.add(item);
            }
        }
        // Needed because rows were appended to the list the adapter already holds.
        adapter.notifyDataSetChanged();
    }

    final void pay() {
        // Logged on every Next click, before the selection check, so a click with nothing selected
        // is still logged.
        AppInitializer.getInstance(getApplicationContext()).logAction("800");
        PayBankOrderInfo bankOrderInfo = new PayBankOrderInfo();

        // With no pay type enabled nothing is selected, and Next does nothing.
        if (selectedPayType == null) {
            return;
        }
        // Each case either starts one flow or stops; a label that matches no case does nothing.
        switch (selectedPayType) {
            case "银行卡支付":
                payByBankCard();
                break;
            case "银联支付":
                bankOrderInfo.setPayChannel("UNION");
                payByBank(tradeNo, bankOrderInfo);
                break;
            case "微信支付":
                String WXAppId = (String) SessionStore.getInstance().get("WX_APP_ID");
                // WeChat needs the app id stored under WX_APP_ID; without it the user gets a toast
                // and no request is sent.
                if (WXAppId == null || "".equals(WXAppId)) {
                    ToastUtils.showShortToast(this, "请传入微信appId");
                    return;
                }
                bankOrderInfo.setPayChannel("WEIXIN");
                bankOrderInfo.setWxAppid(WXAppId);
                bankOrderInfo.setDeviceType("ANDROID");
                payByBank(tradeNo, bankOrderInfo);
                break;
            case "银联wap支付":
                // Stores 8, the same value as this row's bit in loadPayTypes, before opening
                // PaymentActivity; its result returns on request code 101.
                SessionStore.getInstance().put("PAYMENT_TYPE", 8);
                startActivityForResult(new Intent(this, PaymentActivity.class), 101);
                break;
            case "线下支付":
                // Reads the trade list from SessionStore again and pays with no user id and
                // request code 100.
                MultipleTradeMergeQueryResult tradeInfos = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");
                payOffline(this, tradeInfos, null, 100, new LoadingDialog(this));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The assignment replaces every existing window flag with FLAG_DIM_BEHIND alone, and
        // dimAmount 0.5 darkens what lies behind at half strength.
        getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().getAttributes().dimAmount = 0.5f;
        // getExtras() must be non-null, so the launching intent has to carry a Bundle.
        paymentType = getIntent().getExtras().getInt("PAYMENT_TYPE", -1);
        tradeNo = getIntent().getExtras().getString("TRADE_NO", "");
        setContentView(R.layout.sp_spmt_activity);
        titleBar = (TitleBar) findViewById(R.id.sp_spmt_activity_titlebar);
        productNameText = (TextView) findViewById(R.id.sp_spmt_activity_productname_tv);
        productNameLayout = (RelativeLayout) findViewById(R.id.sp_spmt_activity_productname_rl);
        payTypeListView = (ListView) findViewById(R.id.sp_spmt_activity_choosepaytype_lv);
        amountText = (TextView) findViewById(R.id.sp_spmt_activity_amount_tv);
        nextButton = (Button) findViewById(R.id.sp_spmt_activity_next_btn);
        titleBar.setTitleText(ResourceHelper.getString(this, R.string.sp_spmt_title));
        titleBar.setLeftDrawable(R.drawable.sp_ic_cancle);
        adapter = new PayTypeAdapter(this, payTypes);
        payTypeListView.setAdapter(adapter);
        payTypeListView.setOnItemClickListener(new PayTypeClickListener(this));
        titleBar.setLeftOnClickListener(new BackClickListener(this));
        // trade_infos must already be in SessionStore; its list drives the product name, the
        // amount and the detail screen.
        tradeResult = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");
        tradeInfos = tradeResult.getSingleTradeInfos();
        // More than one trade shows the combined-pay string, exactly one shows its goods name, and
        // an empty list leaves the text as laid out.
        if (tradeInfos.size() > 1) {
            productNameText.setText(ResourceHelper.getString(getApplicationContext(),
                    R.string.sp_pmt_combinedpay));
        } else if (tradeInfos.size() == 1) {
            productNameText.setText(tradeInfos.get(0).getGoodsName());
        }
        amountText.setText("￥" + AmountFormatter.format(tradeResult.getBuyerTotalAmount()));
        productNameLayout.setOnClickListener(new DetailClickListener(this));
        nextButton.setOnClickListener(new PayClickListener(this));
        // Runs after the adapter is attached because it ends with notifyDataSetChanged on that
        // adapter.
        loadPayTypes();
        // Preselects the first row so selectedPayType is set; with no pay types no row is clicked
        // and nothing is selected.
        if (!payTypes.isEmpty()) {
            payTypeListView.performItemClick(payTypeListView.getChildAt(0), 0, payTypeListView.getFirstVisiblePosition());
        }
    }

    /**
     * 开始银联支付
     */
    final boolean startUnionPayment() {
        // Returns true after reporting the UnionPay data as invalid and finishing the activity, or
        // false after launching the plugin on request code 101; callers stop at once on true. It
        // reads the result that FastPayResultCallback stored.
        FastPaySDKPayResult result = (FastPaySDKPayResult) SessionStore.getInstance().get("FAST_PAY_SDK_PAY_RESULT");
        if (result == null || result.getForwardInfo() == null) {
            TradeStatusUtil.queryUnionInvalid(SPaymentActivity.this);
            SPaymentActivity.this.finish();
            return true;
        }
        String strForminfo = result.getForwardInfo();
        // A stored but empty forward string is handled the same way as a missing one.
        if (strForminfo == null || strForminfo.length() == 0) {
            TradeStatusUtil.queryUnionInvalid(SPaymentActivity.this);
            SPaymentActivity.this.finish();
            return true;
        }
        SuperPaymentPlugin.startUpmpPayment(SPaymentActivity.this, strForminfo, 101);
        return false;
    }

    /**
     * 开启微信支付
     */
    final void startWechatPayment() {
        try {
            FastPaySDKPayResult result = (FastPaySDKPayResult) SessionStore.getInstance().get("FAST_PAY_SDK_PAY_RESULT");
            if (result == null || result.getForwardInfo() == null) {
                throw new IllegalStateException("fastPaySDKPayResult could not be null.");
            }
            // The stored forward info must be a JSON object holding the WeChat request fields.
            JSONObject wechatPay = new JSONObject(result.getForwardInfo());
            String appId = wechatPay.optString("req_appid", null);
            String partnerId = wechatPay.optString("req_partnerid", null);
            String prepayId = wechatPay.optString("req_prepayid", null);
            String packageValue = wechatPay.optString("req_package", null);
            String nonceStr = wechatPay.optString("req_noncestr", null);
            String timeStamp = wechatPay.optString("req_timestamp", null);
            String sign = wechatPay.optString("req_sign", null);
            String settleNo = wechatPay.optString("settle_no", null);

            // settle_no is the only field allowed to be absent; a missing key among the other
            // seven aborts the start.
            if (appId == null || partnerId == null || prepayId == null || packageValue == null ||
                    nonceStr == null || timeStamp == null || sign == null) {
                throw new IllegalStateException("appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign cound not be null");
            }
            // The result comes back on request code 102.
            SuperPaymentPlugin.startWechatPayment(this, appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign, settleNo, 102);
        } catch (Exception e) {
            // Any failure, including unparseable JSON or a missing field, is logged, reported
            // through queryWeixinInvalid, and closes the activity.
            Logger.fatal("SPaymentActivity", "开启微信支付：" + e.getMessage(), e);
            TradeStatusUtil.queryWeixinInvalid(SPaymentActivity.this);
            SPaymentActivity.this.finish();
        }
    }

    /**
     * 进入订单详情页
     */
    final void openTradeDetail() {
        Intent intent = null;
        // Several trades open the combined list with isShow true, which sizes that window to the
        // bottom two thirds of the screen. Otherwise the single-trade screen opens and shows the
        // first entry.
        if (tradeInfos.size() > 1) {
            intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShow", true);
            intent.setClass(this, SPaymentTradeCombinedPayActivity.class);
            intent.putExtra("list", (Serializable) tradeInfos);
            intent.putExtras(bundle);
            startActivity(intent);

        } else {
            intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(this, SPaymentTradeInfoActivity.class);
            intent.putExtra("list", (Serializable) tradeInfos);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the three request codes this activity uses are handled, and only with RESULT_OK;
        // any other result leaves the screen open.
        if ((requestCode == 100
                || requestCode == 101
                || requestCode == 102)
                && resultCode == RESULT_OK) {
            int code = data.getIntExtra("resultCode", -1);
            String message = data.getStringExtra("resultMessage");
            String extra = data.getStringExtra("resultMessageExtra");
            // Example: message "Declined" with extra "{E01}" becomes "Declined E01".
            if (extra != null && !TextUtils.isEmpty(extra)) {
                message += " " + extra.replace("{", "").replace("}", "");
            }

            // 10 reports success, 11 processing and 12 failure with the built message; any other
            // code, including the -1 default for a missing extra, leaves the activity open.
            if (code == 11) {
                TradeStatusUtil.tradePayProcessing(SPaymentActivity.this);
                finish();
            } else if (code == 12) {
                TradeStatusUtil.tradePayFail(SPaymentActivity.this, message);
                finish();
            } else if (code == 10) {
                TradeStatusUtil.tradePaySuccess(SPaymentActivity.this);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Also reached from the title bar's left button, so both ways out report the payment
        // canceled before closing.
        TradeStatusUtil.tradePayCanceled(SPaymentActivity.this);
        finish();
    }
}
