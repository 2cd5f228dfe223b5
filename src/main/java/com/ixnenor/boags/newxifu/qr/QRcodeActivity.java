/*
 * Shows a payment code that changes over time, but only after a chain of server checks, each
 * starting the next from its success callback. The chain checks for bound bank cards, then whether
 * code payment is enabled (activating it if not), then whether a personal secret is stored locally
 * (fetching one if not), then whether an order is already pending. creadCode builds the code from
 * a time-based password over the stored secret, the user id and a random two-digit number, and
 * initCode draws it as a QR image, a barcode and groups of digits. Two clocks then run side by
 * side: a Handler re-posts mRunnableCode to rebuild the code when the current 90-second window
 * ends, and a CountDownTimer polls scan status every 5 seconds, opening an order web page when the
 * server reports an order. onPause and onStop stop the polling, onPause also drops the pending
 * rebuild, and onResume starts the whole chain again.
 */
package com.ixnenor.boags.newxifu.qr;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.BindedCardsEntity;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.NormalHttpModel;
import com.ixnenor.boags.invokeitem.ActiveQrPay;
import com.ixnenor.boags.invokeitem.QueryCreditAmount;
import com.ixnenor.boags.newxifu.NewBaseActivity;
import com.ixnenor.boags.newxifu.customview.ChangeTextSpaceView;
import com.ixnenor.boags.newxifu.customview.Totp;
import com.ixnenor.boags.newxifu.individual.model.BankCardAmountItem;
import com.ixnenor.boags.newxifu.individual.model.GetBankSettingUrlItem;
import com.ixnenor.boags.newxifu.qr.adapter.QRPayListAdapter;
import com.ixnenor.boags.newxifu.qr.modle.ChangePayWayItem;
import com.ixnenor.boags.newxifu.qr.modle.CheckScanStatusItem;
import com.ixnenor.boags.newxifu.qr.modle.JudgeOpenQRItem;
import com.ixnenor.boags.newxifu.qr.modle.QRGetPayListItem;
import com.ixnenor.boags.newxifu.qr.modle.QRGetSecriteItem;
import com.ixnenor.boags.newxifu.qr.modle.QRPayWayData;
import com.ixnenor.boags.newxifu.ui.NoTitleWebViewActivity;
import com.ixnenor.boags.ui.WebViewActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.SharePrefenceManager;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * 产生二维码的Activity
 */

public class QRcodeActivity extends NewBaseActivity {

    /**
     * 产生的二级条形码的宽度
     */
    private int mShapmeasureWidth;

    /**
     * 产生的二级条形码的高度
     */
    private int mShapmeasureHight;

    /**
     * 产生的二维码的边长
     */
    private int mCodemeasure;

    /**
     * 获取支付方式列表得到的数据
     */
    List<QRPayWayData> mPayListData;

    /**
     * 动画左入
     */
    private Animator mLeftInSet;
    /**
     * 动画右出
     */
    private Animator mRightOutSet;

    /**
     * init looks these views up once; initCode writes the same code images to both the small and
     * the enlarged image views.
     */
    ImageView qca_qr_code_iv;
    ImageView qca_shape_code_iv;
    ImageView qca_pay_way_icon_tv;
    TextView qca_pay_way_text_tv;
    RelativeLayout out_rl;
    RelativeLayout in_rl;
    Button qca_use_at_once_btn;
    TextView text_notice;
    private TextView qca_pay_way_tv;
    private RelativeLayout qca_pay_way_choice_rl;
    ListView qca_pay_list_lv;
    /**
     * code_1 to code_4 and code_11 to code_44 each receive the same four slices of the code in
     * initCode; turenCard blanks only the first set before redrawing.
     */
    private ChangeTextSpaceView code_1;
    private ChangeTextSpaceView code_2;
    private ChangeTextSpaceView code_3;
    private ChangeTextSpaceView code_4;
    private ChangeTextSpaceView code_11;
    private ChangeTextSpaceView code_22;
    private ChangeTextSpaceView code_33;
    private ChangeTextSpaceView code_44;
    private RelativeLayout qr_setting_rl;
    private RelativeLayout qca_big_picture_rl;
    private RelativeLayout qca_big_picture_shape_rl;
    ImageView qca_big_picture_shape_iv;
    ImageView qca_big_picture_qr_iv;
    /**
     * Read from the "datas" preferences in init and sent with every request; creadCode also parses
     * it with Long.parseLong, so it must hold a decimal number by the time a code is generated.
     */
    String mUserId;

    /**
     * Created only on the branch of getPayList for profiles with an empty getStuempno(), so
     * otherwise it stays null; setPayWayChoiceFlag checks for null before notifying it.
     */
    QRPayListAdapter mQRadapter;

    /**
     * 定义倒计时，实现定时任务
     */

    private MyCountDownTimerr myCountDownTimer;
    /**
     * Created while the activity is being built on the main thread, so the Handler uses the main
     * looper and mRunnableCode can update views directly.
     */
    private Handler mHandler = new Handler();
    /**
     * judgeFirstJumpTime posts this at the end of each successful creadCode call, so each run
     * schedules the next one and the code keeps rolling over at window boundaries until onPause or
     * onDestroy removes it.
     */
    Runnable mRunnableCode = new Runnable() {
        @Override
        public void run() {//在这里创建新的二级码
            creadCode();
        }
    };
    /**
     * Kept as a field because zoom_enter is started with fill-after on; the close paths in onClick
     * and onKeyDown turn fill-after off on this same instance.
     */
    private Animation mAnimationShape;


    /**
     * 启动倒计时
     */
    final void startCountDownTimer() {
        // Cancelling first means repeated calls from checkHasOrder and turenCard leave a single
        // countdown, restarted from its full length.
        myCountDownTimer.cancel();
        myCountDownTimer.start();
    }

    /**
     * Called from both onPause and onStop; cancelling a timer that is not running has no effect.
     */
    private void closeCountDownTimer() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the system treat the window content as secure, which keeps the payment
        // code out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_qrcode);
        // 创建对象，总时长5000秒，每5秒检查一次扫码状态
        myCountDownTimer = new MyCountDownTimerr(5000000, 5000);
        // The animators get their listeners before init runs; setCameraDistance must come after
        // init because it needs out_rl and in_rl, which init looks up.
        setAnimators();
        init();
        // 设置相机距离
        setCameraDistance();
    }

    @Override
    protected void onResume() {
        // Every resume reruns the whole chain from the bank-card count, including a return from
        // the order page or the bank-binding page. When no order is pending, that regenerates the
        // code and restarts polling.
        super.onResume();
        /**
         * 先去判断是否绑定了银行卡，如果绑定了，就去判断是否开通了二维码支付。然后判断是否有本地的密钥，
         * 如果有，就开启定时器生成二级码，如果没有，就先去获取密钥，再开启定时器。
         */
        getBandCardAmount();
    }

    /**
     * 获取已绑定的银行卡数量
     */
    private void getBandCardAmount() {

        // Shows the loading dialog for the first request of the chain; this request hides it when
        // it finishes or fails, and later steps such as checkHasOrder and getPayList hide it again
        // in their onFinish.
        Config.putLog("ysj", "-------获取银行卡绑卡数量");
        Config.showProgress(QRcodeActivity.this, getString(R.string.loading));
        final BankCardAmountItem item = new BankCardAmountItem("0");
        NormalHttpModel<BankCardAmountItem> httpModel = new NormalHttpModel<>();
        httpModel.invoke(item, new BaseJsonResponseHandler(
                new DisposeDataListener<NormalResultEntity>() {
                    @Override
                    public void onFinish() {
                        Config.hideProgress();
                    }

                    @Override
                    public void onFailure(NormalResultEntity entity) {
                        Config.hideProgress();
                    }

                    @Override
                    public void onSuccess(NormalResultEntity entity) {
                        // Only the "0000" return code is acted on; any other code leaves the
                        // button text and the panels as they are.
                        if (entity.getRetcode().equals("0000")) {
                            String data = entity.getData();
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject jsonObject1 = null;
                                try {
                                    jsonObject1 = new JSONObject(data);
                                    // getString throws JSONException when binded_cards is missing;
                                    // the catch below only logs it, so the screen stays unchanged.
                                    String binded_cards = jsonObject1.getString("binded_cards");
                                    List<BindedCardsEntity> bindedCardsEntities = new ArrayList<>();
                                    // fastjson turns the JSON array text into entities, and only
                                    // the count is used: a non-empty list continues to
                                    // judgeOpenQRPay, and an empty one shows the bind-card panel.
                                    bindedCardsEntities = JSON.parseArray(binded_cards, BindedCardsEntity.class);
                                    if (bindedCardsEntities.size() > 0) {
                                        // The button label doubles as state: onClick reads it back
                                        // to choose between opening the bank-binding page and
                                        // calling checkSecriteCode.
                                        qca_use_at_once_btn.setText("立即使用");
                                        //判断是否开通二维码支付
                                        judgeOpenQRPay();
                                    } else {
                                        //显示绑定银行卡按钮
                                        out_rl.setVisibility(View.VISIBLE);
                                        in_rl.setVisibility(View.INVISIBLE);
                                        text_notice.setVisibility(View.INVISIBLE);
                                        qca_use_at_once_btn.setText("绑定银行卡");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // With empty data only the label switches to the binding text; the
                                // visibility of the panels is not changed here.
                                qca_use_at_once_btn.setText("绑定银行卡");
                            }
                        }
                        Config.hideProgress();
                    }
                }), Config.getSessionId(getApplicationContext()));
    }

    /**
     * 开通二维码支付
     */

    final void activeQrPay() {

        Config.putLog("ysj", "-------开通二维码支付");
        // Sends the activation request for mUserId. A "000000" reply continues at the secret
        // check, and any other code only shows the server message. This step does not touch the
        // progress dialog.
        ActiveQrPay activeQrPay = new ActiveQrPay(mUserId);
        NormalHttpModel<ActiveQrPay> httpModel = new NormalHttpModel<>();
        httpModel.invoke(activeQrPay, new BaseJsonResponseHandler(
                new DisposeDataListener<NormalResultEntity>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(NormalResultEntity entity) {
                    }

                    @Override
                    public void onSuccess(NormalResultEntity entity) {
                        if (entity.getRetcode().equals("000000")) {
                            /**
                             * 这里判断是否有本地的密钥，如果没有请求接口获取密钥
                             */
                            checkSecriteCode();
                        } else {
                            Toast.makeText(getApplicationContext(), entity.getRetmsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }), Config.getSessionId(QRcodeActivity.this));
    }

    /**
     * 判断是否开通二维码支付
     */

    final void judgeOpenQRPay() {
        Config.putLog("ysj", "-------检查是否开通二维码支付");
        // Reached only from getBandCardAmount, and only when at least one card is bound.
        JudgeOpenQRItem activeQrPay = new JudgeOpenQRItem(mUserId);
        NormalHttpModel<JudgeOpenQRItem> httpModel = new NormalHttpModel<>();
        httpModel.invoke(activeQrPay, new BaseJsonResponseHandler(
                new DisposeDataListener<NormalResultEntity>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(NormalResultEntity entity) {
                    }

                    @Override
                    public void onSuccess(NormalResultEntity entity) throws JSONException {
                        if (entity.getRetcode().equals("000000")) {
                            String data = entity.getData();
                            JSONObject jsonObject = new JSONObject(data);
                            // Appending "" turns whatever type the JSON holds into text, so a
                            // numeric 1 and a string "1" both match below; get throws
                            // JSONException when the key is absent, which onSuccess declares.
                            String is_usable = jsonObject.get("is_usable") + "";
                            if (!TextUtils.isEmpty(is_usable)) {
                                /**
                                 * 可用就走到检查密钥，不可用就走到开通。
                                 */
                                if (is_usable.equals("1")) {
                                    checkSecriteCode();
                                } else {
                                    // Any value other than "1", for example "0", triggers
                                    // activation, which also ends in checkSecriteCode.
                                    activeQrPay();
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), entity.getRetmsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }), Config.getSessionId(QRcodeActivity.this));
    }

    /**
     * 检查密钥
     */
    final void checkSecriteCode() {
        Config.putLog("ysj", "-------判断是否有个人密钥");
        // With a stored secret the chain goes on to the pending-order check. Without one,
        // getQRsecrite stores a new secret and calls turenCard directly, so checkHasOrder is
        // skipped on that path.
        if (!TextUtils.isEmpty(SharePrefenceManager.getReadCodeSecrite(getApplicationContext()))) {
            checkHasOrder();
        } else {
            // 获取个人密钥
            getQRsecrite();
        }
    }

    /**
     * 检查是否有订单
     */

    private void checkHasOrder() {
        Config.putLog("ysj", "-------检查是否存在订单");
        // Sends the same scan-status request as checkScanStatus. Here, a reply with no order
        // starts code generation, whereas checkScanStatus does nothing in that case.
        CheckScanStatusItem activeQrPay = new CheckScanStatusItem(mUserId);
        NormalHttpModel<CheckScanStatusItem> httpModel = new NormalHttpModel<>();
        httpModel.invoke(activeQrPay, new BaseJsonResponseHandler(
                new DisposeDataListener<NormalResultEntity>() {
                    @Override
                    public void onFinish() {
                        Config.hideProgress();
                    }

                    @Override
                    public void onFailure(NormalResultEntity entity) {
                    }

                    @Override
                    public void onSuccess(NormalResultEntity entity) throws JSONException {
                        if (entity.getRetcode().equals("000000")) {
                            String data = entity.getData();
                            JSONObject jsonObject = new JSONObject(data);
                            String exist_order = jsonObject.get("exist_order") + "";
                            if (!TextUtils.isEmpty(exist_order) && exist_order.equals("1")) {
                                // optString returns an empty string for a missing key, so absent
                                // order fields show up as empty values in the page URL instead of
                                // failing.
                                JSONObject order_info = (JSONObject) jsonObject.get("order_info");
                                String pay_status = order_info.optString("pay_status");
                                String is_checkup = order_info.optString("is_checkup");
                                String pay_amount = order_info.optString("pay_amount") + "";
                                String pay_summary = order_info.optString("pay_summary");
                                String qr_order_no = order_info.optString("qr_order_no") + "";
                                String seller_name = order_info.optString("seller_name");
                                String pay_time = order_info.optString("pay_time");
                                String pay_way_desc = order_info.optString("pay_way_desc");

                                Intent intent = new Intent(QRcodeActivity.this, QRwebViewActivity.class);
                                // Each order field goes to the web page as a query parameter, in
                                // the order user_id, pay_status, is_checkup, pay_amount,
                                // pay_summary, qr_order_no, seller_name, pay_way_desc, pay_time;
                                // for example, an amount of 12.5 appears as pay_amount=12.5.
                                intent.putExtra("url", Config.BASE_URL + "/static/web_app/test_business/qrPay/index.html?"
                                        + "user_id=" + mUserId
                                        + "&pay_status=" + pay_status + "&"
                                        + "is_checkup=" + is_checkup + "&"
                                        + "pay_amount=" + pay_amount + "&"
                                        + "pay_summary=" + pay_summary + "&"
                                        + "qr_order_no=" + qr_order_no + "&"
                                        + "seller_name=" + seller_name + "&"
                                        + "pay_way_desc=" + pay_way_desc + "&"
                                        + "pay_time=" + pay_time);
                                // Request code 2 is passed, but onActivityResult looks only at
                                // resultCode, so any page that returns 20 leads to a new secret.
                                startActivityForResult(intent, 2);
                            } else {
                                /**
                                 * 开始生成二级码并开启定时检查
                                 */
                                creadCode();
                                // creadCode runs first, so a code is already on screen and its
                                // refresh already scheduled when polling begins; getPayList then
                                // fills in the payment-method row.
                                startCountDownTimer();
                                getPayList();
                                in_rl.setVisibility(View.VISIBLE);
                                out_rl.setVisibility(View.GONE);
                                text_notice.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), entity.getRetmsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }), Config.getSessionId(QRcodeActivity.this));

    }

    /**
     * Only looks up views, reads the user id and computes pixel sizes; no network work starts
     * here, since onResume begins the chain.
     */
    private void init() {
        /**
         * 获取userId
         */
        SharedPreferences userIdSharedPreferences = getSharedPreferences("datas", MODE_PRIVATE);
        // Null when no user id has been saved; later requests and creadCode then receive null.
        mUserId = userIdSharedPreferences.getString("userid", null);
        code_1 = (ChangeTextSpaceView) findViewById(R.id.code_1);
        code_2 = (ChangeTextSpaceView) findViewById(R.id.code_2);
        code_3 = (ChangeTextSpaceView) findViewById(R.id.code_3);
        code_4 = (ChangeTextSpaceView) findViewById(R.id.code_4);
        code_11 = (ChangeTextSpaceView) findViewById(R.id.code_11);
        code_22 = (ChangeTextSpaceView) findViewById(R.id.code_22);
        code_33 = (ChangeTextSpaceView) findViewById(R.id.code_33);
        code_44 = (ChangeTextSpaceView) findViewById(R.id.code_44);
        qca_pay_way_icon_tv = (ImageView) findViewById(R.id.qca_pay_way_icon_tv);
        qca_pay_way_text_tv = (TextView) findViewById(R.id.qca_pay_way_text_tv);
        out_rl = (RelativeLayout) findViewById(R.id.out_rl);
        in_rl = (RelativeLayout) findViewById(R.id.in_rl);
        qca_use_at_once_btn = (Button) findViewById(R.id.qca_use_at_once_btn);
        text_notice = (TextView) findViewById(R.id.text_notice);
        qca_pay_way_choice_rl = (RelativeLayout) findViewById(R.id.qca_pay_way_choice_rl);
        qca_big_picture_rl = (RelativeLayout) findViewById(R.id.qca_big_picture_rl);
        qca_big_picture_shape_rl = (RelativeLayout) findViewById(R.id.qca_big_picture_shape_rl);
        qr_setting_rl = (RelativeLayout) findViewById(R.id.qr_setting_rl);
        qca_pay_list_lv = (ListView) findViewById(R.id.qca_pay_list_lv);


        /**
         * 更改支付方式
         */
        qca_pay_list_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // changePayWay indexes mPayListData with the clicked position, so the adapter must
                // be built from that same list, as getPayList does.
                changePayWay(position);
            }
        });

        qca_shape_code_iv = (ImageView) findViewById(R.id.qca_shape_code_iv);
        /**
         * 二维码
         */
        qca_qr_code_iv = (ImageView) findViewById(R.id.qca_qr_code_iv);
        /**
         * 大图界面二级码
         */
        qca_big_picture_shape_iv = (ImageView) findViewById(R.id.qca_big_picture_shape_iv);
        /**
         * 大图界面二维码
         */
        qca_big_picture_qr_iv = (ImageView) findViewById(R.id.qca_big_picture_qr_iv);

        /**
         * 选择支付方式
         */
        qca_pay_way_tv = (TextView) findViewById(R.id.qca_pay_way_tv);
        // setFlags replaces all paint flags with the underline flag, which clears anti-aliasing,
        // so the next line turns anti-aliasing back on.
        qca_pay_way_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        qca_pay_way_tv.getPaint().setAntiAlias(true);

        // 如果有本地密钥,隐藏开通界面并显示提示
        if (!TextUtils.isEmpty(SharePrefenceManager.getReadCodeSecrite(this))) {
            out_rl.setVisibility(View.GONE);
            text_notice.setVisibility(View.VISIBLE);
        }

        /**
         * 将获取的尺寸转换为像素值
         */
        mCodemeasure = Config.dip2px(this, 170);
        mShapmeasureHight = Config.dip2px(this, 100);

        /**
         * 获取屏幕宽,减去20dp,作为条形码的宽度
         */
        mShapmeasureWidth = getWindowManager().getDefaultDisplay().getWidth() - Config.dip2px(this, 20);


    }


    /**
     * 获取支付方式列表
     */
    final void getPayList() {
        /**
         * 有学工号的用户加载静脉信用金view并获取余额，否则正常请求支付方式列表
         */
        if (!TextUtils.isEmpty(ProFileEntity.getInstance(getApplicationContext()).getStuempno())) {
            // For profiles with a non-empty getStuempno(), the method is fixed: the label, logo
            // and balance are set locally, the chooser link is hidden and disabled, and no pay-way
            // list is loaded, so mPayListData is left as it was.
            qca_pay_way_text_tv.setText("静脉信用金");
            qca_pay_way_tv.setVisibility(View.GONE);
            // 使得点击事件关闭
            qca_pay_way_tv.setEnabled(false);
            Glide.with(this).load(R.drawable.logo_drut).into(qca_pay_way_icon_tv);
            // queryCreditAmount appends the remaining balance to the label just set, giving for
            // example 静脉信用金(剩余额度:¥50).
            queryCreditAmount();
        } else {
            // The other branch asks the server for the user's payment methods.
            final QRGetPayListItem qrGetPayListItem = new QRGetPayListItem(mUserId);
            NormalHttpModel<QRGetPayListItem> httpModel = new NormalHttpModel<>();
            httpModel.invoke(qrGetPayListItem, new BaseJsonResponseHandler(
                    new DisposeDataListener<NormalResultEntity>() {
                        @Override
                        public void onFinish() {
                            Config.hideProgress();
                        }

                        @Override
                        public void onFailure(NormalResultEntity entity) {
                        }

                        @Override
                        public void onSuccess(NormalResultEntity entity) throws JSONException {
                            if (entity.getRetcode().equals("000000")) {
                                String data = entity.getData();
                                JSONObject jsonObject = new JSONObject(data);
                                String pay_way = jsonObject.optString("pay_way");
                                // The list is replaced on each call. setPayWayChoiceFlag(0) then
                                // marks the first entry and reads it, so the reply must hold at
                                // least one method.
                                mPayListData = JSON.parseArray(pay_way, QRPayWayData.class);
                                // 默认选中第一个支付方式
                                setPayWayChoiceFlag(0);
                                //更改adapter
                                mQRadapter = new QRPayListAdapter(QRcodeActivity.this, mPayListData);
                                // A new adapter wraps the new list each time; the flags it reads
                                // were already set just above.
                                qca_pay_list_lv.setAdapter(mQRadapter);
                            }
                        }
                    }), Config.getSessionId(QRcodeActivity.this));
        }


    }

    /**
     * 查询静脉信用金剩余额度
     */

    private void queryCreditAmount() {
        QueryCreditAmount queryCreditAmount = new QueryCreditAmount(mUserId);
        NormalHttpModel<QueryCreditAmount> httpModel = new NormalHttpModel<>();
        httpModel.invoke(queryCreditAmount, new BaseJsonResponseHandler(
                new DisposeDataListener<NormalResultEntity>() {
                    @Override
                    public void onFinish() {
                        Config.hideProgress();
                    }

                    @Override
                    public void onFailure(NormalResultEntity entity) {
                    }

                    @Override
                    public void onSuccess(NormalResultEntity entity) throws JSONException {
                        if (entity.getRetcode().equals("000000")) {
                            String data = entity.getData();
                            JSONObject jsonObject = new JSONObject(data);
                            // getString throws JSONException when credit_amount_available is
                            // missing, which onSuccess declares; append adds to the text already
                            // in the label.
                            String credit_amount_available = jsonObject.getString("credit_amount_available");
                            qca_pay_way_text_tv.append("(剩余额度:¥" + credit_amount_available + ")");
                        }
                    }
                }), Config.getSessionId(QRcodeActivity.this));
    }

    /**
     * @param position 更改支付方式,请求网络成功后才更改显示
     */
    final void changePayWay(final int position) {
        // The server is told first, and the local selection moves only on a "000000" reply, so a
        // failure or a rejected request leaves the previous method marked.
        Config.showProgress(this, "网络请求中...");
        // Requires mPayListData to be loaded, which getPayList does only on the branch for an
        // empty getStuempno().
        String pay_way = mPayListData.get(position).getId();
        final ChangePayWayItem changePayWayItem = new ChangePayWayItem(mUserId, pay_way);
        NormalHttpModel<ChangePayWayItem> httpModel = new NormalHttpModel<ChangePayWayItem>();
        httpModel.invoke(changePayWayItem, new BaseJsonResponseHandler(
                new DisposeDataListener<NormalResultEntity>() {
                    @Override
                    public void onFinish() {
                        Config.hideProgress();
                    }

                    @Override
                    public void onFailure(NormalResultEntity entity) {
                        Config.showToast(QRcodeActivity.this, "网络错误，更改支付方式失败！");
                        Config.hideProgress();
                    }

                    @Override
                    public void onSuccess(NormalResultEntity entity) {
                        if (entity.getRetcode().equals("000000")) {
                            setPayWayChoiceFlag(position);
                        } else {
                            Config.showToast(QRcodeActivity.this, entity.getRep_msg());
                        }
                        Config.hideProgress();
                    }
                }), Config.getSessionId(QRcodeActivity.this));

    }


    /**
     * 获取个人信息并保存
     */
    public void getProfile() {
        // Posts directly with AsyncHttpClient instead of NormalHttpModel, sending the session
        // cookie and the stored user id.
        Config.showProgress(QRcodeActivity.this, R.string.loading);
        SharedPreferences preferences = getSharedPreferences("datas",
                MODE_PRIVATE);
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(QRcodeActivity.this);
        params.put("userid", preferences.getString("userid", null));
        params.put("no_ykt_balance", "yes");
        client.addHeader("Cookie",
                Config.getSessionId(QRcodeActivity.this));
        // 6 * 10 * 1000 gives a 60,000 ms timeout.
        client.setTimeout(6 * 10 * 1000);
        client.post(Config.BASE_URL + "/app/v5/profile", params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        // Anything other than status 200 with a retcode key does nothing here, and
                        // the dialog is hidden by onFinish, which runs on every outcome.
                        try {
                            if (statusCode == 200) {
                                if (response.has("retcode")) {
                                    if (response.getString("retcode").equals(
                                            "0000")) {
                                        // The response is re-parsed from its own text for each
                                        // value. getJSONObject and getString throw when data or
                                        // real_name is missing; the catch then logs the error and
                                        // hides the dialog without calling getPayList.
                                        SharedPreferences.Editor editor = preferences
                                                .edit();
                                        editor.putString(
                                                "currentuser",
                                                new JSONObject(
                                                        response.toString())
                                                        .getJSONObject("data").getString("real_name"));
                                        editor.putString(
                                                "currentuser_profile",
                                                new JSONObject(
                                                        response.toString())
                                                        .getJSONObject("data")
                                                        .toString());

                                        // apply writes to disk asynchronously, but the in-memory
                                        // preferences already hold the new values when getPayList
                                        // runs next.
                                        editor.apply();
                                        //更改选择支付方式
                                        getPayList();
                                    } else {
                                        Toast.makeText(QRcodeActivity.this,
                                                response.getString("retmsg"),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                    Config.hideProgress();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Config.hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {

                        Config.hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Config.hideProgress();
                    }

                });
    }

    /**
     * Exactly one entry ends up flagged: for position 2 in a list of four, the flags become false,
     * false, true, false. mPayListData must hold an entry at position.
     */
    final void setPayWayChoiceFlag(final int position) {
        // 完成设置值以及在网络请求成功的情况下修改adapter中的数据
        for (int i = 0; i < mPayListData.size(); i++) {
            if (i == position) {
                mPayListData.get(i).setChoiceFlag(true);
            } else {
                mPayListData.get(i).setChoiceFlag(false);
            }
        }
        // Null on the first call from getPayList, because the adapter is created just after; the
        // new adapter then reads the flags set here.
        if (mQRadapter != null) {
            mQRadapter.notifyDataSetChanged();
        }

        // 动态加载图片，使用的是glide
        QRPayWayData qrPayWayData = mPayListData.get(position);
        // Glide loads the icon from the selected entry's image URL into the small icon view
        // asynchronously.
        Glide.with(this).load(qrPayWayData.getImage_url())
                .into(qca_pay_way_icon_tv);

        // The trailing ", " is part of the label text, and queryCreditAmount appends only on the
        // other branch.
        qca_pay_way_text_tv.setText(qrPayWayData.getName() + ", ");

        // Hides the chooser panel after any selection, including the automatic first selection
        // from getPayList.
        qca_pay_way_choice_rl.setVisibility(View.GONE);
    }

    /**
     * 检查扫码状态
     */

    final void checkScanStatus() {
        // Called by the countdown on every tick. Unlike checkHasOrder, it reads order fields with
        // get, which throws JSONException for a missing key, and casts several of them to String.
        // pay_amount, qr_order_no and is_checkup are converted with + "" instead, so numeric
        // values are accepted there.
        final CheckScanStatusItem activeQrPay = new CheckScanStatusItem(mUserId);
        NormalHttpModel<CheckScanStatusItem> httpModel = new NormalHttpModel<>();
        httpModel.invoke(activeQrPay, new BaseJsonResponseHandler(
                new DisposeDataListener<NormalResultEntity>() {
                    @Override
                    public void onFinish() {
                        Config.hideProgress();
                    }

                    @Override
                    public void onFailure(NormalResultEntity entity) {
                    }

                    @Override
                    public void onSuccess(NormalResultEntity entity) throws JSONException {
                        if (entity.getRetcode().equals("000000")) {
                            String data = entity.getData();
                            JSONObject jsonObject = new JSONObject(data);
                            Config.putLog("zzg", jsonObject.toString());
                            String exist_order = jsonObject.get("exist_order") + "";
                            if (!TextUtils.isEmpty(exist_order)) {
                                // When exist_order is anything other than "1", nothing happens:
                                // the code on screen stays, and the next tick checks again.
                                if (exist_order.equals("1")) {
                                    /**
                                     * 有订单的情况下，跳转至支付信息页面，展示具体的支付信息。
                                     */
                                    JSONObject order_info = (JSONObject) jsonObject.get("order_info");
                                    String pay_status = (String) order_info.get("pay_status");
                                    String is_checkup = order_info.get("is_checkup") + "";
                                    String pay_amount = order_info.get("pay_amount") + "";
                                    String pay_summary = (String) order_info.get("pay_summary");
                                    String qr_order_no = order_info.get("qr_order_no") + "";
                                    String seller_name = (String) order_info.get("seller_name");
                                    String pay_time = (String) order_info.get("pay_time");
                                    String pay_way_desc = (String) order_info.get("pay_way_desc");
                                    Intent intent = new Intent(QRcodeActivity.this, QRwebViewActivity.class);
                                    intent.putExtra("url", Config.BASE_URL + "/static/web_app/test_business/qrPay/index.html?"
                                            + "user_id=" + mUserId
                                            + "&pay_status=" + pay_status + "&"
                                            + "is_checkup=" + is_checkup + "&"
                                            + "pay_amount=" + pay_amount + "&"
                                            + "pay_summary=" + pay_summary + "&"
                                            + "qr_order_no=" + qr_order_no + "&"
                                            + "seller_name=" + seller_name + "&"
                                            + "pay_way_desc=" + pay_way_desc + "&"
                                            + "pay_time=" + pay_time);
                                    // Opening this page pauses the activity, and onPause cancels
                                    // the countdown and the pending code refresh, so polling
                                    // restarts only through the onResume chain.
                                    startActivityForResult(intent, 2);
                                }
                            }
                        }
                    }
                }), Config.getSessionId(QRcodeActivity.this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 20 is handled, whatever the request code was; the new secret leads
        // through getQRsecrite to turenCard. onActivityResult runs before onResume, so the
        // onResume chain also starts after this.
        if (resultCode == 20) {
            /**
             * 返回结果为20时，重新获取密钥
             */
            getQRsecrite();
        }
    }

    /**
     * 获取密钥.在密钥没有或者密钥不可用的情况下必须
     */

    private void getQRsecrite() {
        // On a "000000" reply, the secret is stored in preferences, where creadCode and
        // checkSecriteCode read it, before turenCard draws the first code. Any other code only
        // shows the server message, and a failed request does nothing.
        Config.putLog("ysj", "-------获取个人密钥");
        final QRGetSecriteItem qrGetSecriteItem = new QRGetSecriteItem(mUserId);
        NormalHttpModel<QRGetSecriteItem> httpModel = new NormalHttpModel<>();
        httpModel.invoke(qrGetSecriteItem, new BaseJsonResponseHandler(
                new DisposeDataListener<NormalResultEntity>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(NormalResultEntity entity) {

                    }

                    @Override
                    public void onSuccess(NormalResultEntity entity) throws JSONException {
                        if (entity.getRetcode().equals("000000")) {
                            String data = entity.getData();
                            JSONObject jsonObject = new JSONObject(data);
                            // get with a cast requires secret to be present and to be a string.
                            String secriteCode = (String) jsonObject.get("secret");
                            SharePrefenceManager.setReadCodeSecrite(QRcodeActivity.this, secriteCode);
                            Config.putLog("ysj", "-------获取个人密钥成功");
                            // 开始绘制二级码
                            turenCard();
                        } else {
                            Toast.makeText(getApplicationContext(), entity.getRetmsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }), Config.getSessionId(QRcodeActivity.this));
    }


    /**
     * 开始翻转动画
     */
    final void turenCard() {
        // The order matters: the secret is already stored, so creadCode can build a code.
        // getProfile then refreshes the profile and reloads the payment methods. Next, the flip
        // animators swap out_rl for in_rl while the button is unclickable, and finally polling
        // starts.
        Config.putLog("ysj", "-------开始反转动画");
        code_1.setText("");
        code_2.setText("");
        code_3.setText("");
        code_4.setText("");
        creadCode();
        initCode();
        getProfile();
        // Targets are set each time just before starting, and both animators run together.
        mRightOutSet.setTarget(out_rl);
        mLeftInSet.setTarget(in_rl);
        mRightOutSet.start();
        mLeftInSet.start();
        in_rl.setVisibility(View.VISIBLE);
        out_rl.setVisibility(View.GONE);
        text_notice.setVisibility(View.VISIBLE);
        // 这里只需要重新开启一次定时任务就行了。
        startCountDownTimer();
    }


    /**
     * 初始化动画
     */
    private void setAnimators() {
        // flip_right_out plays on out_rl and flip_left_in on in_rl once turenCard sets their
        // targets; the listeners below make the button unclickable from the start of the first
        // until the end of the second.
        mRightOutSet = AnimatorInflater.loadAnimator(this, R.animator.flip_right_out);
        mLeftInSet = AnimatorInflater.loadAnimator(this, R.animator.flip_left_in);
        // 动画开始前将按钮设置为不可触摸
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                qca_use_at_once_btn.setClickable(false);
            }
        });

        // 动画结束后将按钮恢复可点击状态
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                qca_use_at_once_btn.setClickable(true);
            }
        });
    }

    private void setCameraDistance() {
        // The distance is scaled by screen density, which keeps the perspective of 3D rotations
        // similar across screens; at a density of 2.0 it becomes 32000.
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance; //按屏幕密度换算镜头距离
        out_rl.setCameraDistance(scale); //设置镜头距离view的距离
        in_rl.setCameraDistance(scale);
    }

    /**
     * Dispatches on the clicked view's id. Several ids only toggle overlays: qr_setting_rl for
     * settings, qca_pay_way_choice_rl for the method chooser, and qca_big_picture_rl for the
     * enlarged code.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_rel:
                finish();
                break;
            case R.id.qca_set_rl:
                qr_setting_rl.setVisibility(View.VISIBLE);
                break;
            case R.id.qsr_background_rl:
                qr_setting_rl.setVisibility(View.GONE);
                break;
            case R.id.qsr_choice_way_diaog_sure_iv:
                qr_setting_rl.setVisibility(View.GONE);
                break;
            case R.id.qsr_choice_way_diaog_cancle_iv:
                qr_setting_rl.setVisibility(View.GONE);
                break;

            case R.id.qsr_service_help_iv:
                qr_setting_rl.setVisibility(View.GONE);
                //调到帮助界面
                Intent intent = new Intent(this, WebViewActivity.class);
                // The help page is served from the same BASE_URL as the requests.
                intent.putExtra("url", Config.BASE_URL + "/static/xifu_files/schools/payment/paymentIntro.html");
                startActivity(intent);
                break;

            case R.id.qca_use_at_once_btn:
                // 该按钮的状态实时响应切换
                if (qca_use_at_once_btn.getText().equals("绑定银行卡")) {
                    getBankSettingUrl();
                } else {
                    checkSecriteCode();
                }
                break;
            case R.id.qca_pay_way_tv:
                qca_pay_way_choice_rl.setVisibility(View.VISIBLE);
                break;
            case R.id.qca_set_way_rl:
                qca_pay_way_choice_rl.setVisibility(View.GONE);
                break;
            // Opens the enlarged view with only the barcode panel, animated with zoom_enter and
            // fill-after, so it stays in the animation's end state.
            case R.id.qca_shape_code_iv:
                mAnimationShape = AnimationUtils.loadAnimation(this, R.anim.zoom_enter);
                mAnimationShape.setFillAfter(true);
                qca_big_picture_shape_rl.startAnimation(mAnimationShape);
                qca_big_picture_rl.setVisibility(View.VISIBLE);
                qca_big_picture_qr_iv.setVisibility(View.GONE);
                qca_big_picture_shape_rl.setVisibility(View.VISIBLE);
                break;
            case R.id.qca_qr_code_iv:
                // The QR case uses a local animation without fill-after, so nothing needs
                // resetting when it closes.
                Animation mAnimationQr = AnimationUtils.loadAnimation(this, R.anim.zoom_enter_qr);
                qca_big_picture_qr_iv.startAnimation(mAnimationQr);
                qca_big_picture_rl.setVisibility(View.VISIBLE);
                qca_big_picture_qr_iv.setVisibility(View.VISIBLE);
                qca_big_picture_shape_rl.setVisibility(View.GONE);
                break;
            case R.id.qca_big_picture_qr_iv:
            case R.id.qca_big_picture_shape_iv:
            case R.id.qca_big_picture_rl:
            case R.id.qca_big_picture_shape_rl:
                // Tapping either enlarged image or its background closes the overlay, re-enables
                // the small images and clears fill-after on the last barcode animation.
                qca_qr_code_iv.setEnabled(true);
                qca_shape_code_iv.setEnabled(true);
                qca_big_picture_rl.setVisibility(View.GONE);
                qca_big_picture_qr_iv.setVisibility(View.GONE);
                qca_big_picture_shape_rl.setVisibility(View.GONE);
                if (mAnimationShape != null) {
                    mAnimationShape.setFillAfter(false);
                }
                break;
        }
    }

    /**
     * The last code accepted by creadCode; initCode draws from it, so it must be set before
     * initCode runs.
     */
    private String mQRCode;

    /**
     * Source of the two-digit random part of each code, values 0 to 99.
     */
    private final SecureRandom mRandom = new SecureRandom();

    /**
     * 开始创建二级码
     */
    final String creadCode() {
        // Loops until it finds a random two-digit value not yet used in the current 90-second
        // window. Each used value is recorded in preferences, so codes stay distinct within the
        // window even when the screen is reopened.
        Boolean isTure = true;
        String two_code = null;
        String codes = SharePrefenceManager.getReadCodeSecrite(this);

        while (isTure) {
            // A new Totp over the stored secret with a step of 90; now() gives the current
            // password, and returnCurrentInterval gives the clock value that this method splits
            // into a window number and the time left.
            Totp totp = new Totp(codes, 90);
            String pass = totp.now();
            long time = totp.clock.returnCurrentInterval();
            // Worked example: a clock value of 1000 gives window 1000 / 90 = 11 and 90 - 1000 % 90
            // = 90 - 10 = 80 left, so the next refresh is posted 80,000 ms later.
            String md5CodeTime = (time / 90) + "";
            long immediateTime = 90L - time % 90L;
            boolean loops = true;
            while (loops) {
                double first_code = Math.random();
                if (first_code >= 0) {
                    loops = false;
                }
            }
            // code1 is split into its tens and units digits, which wrap the password: code1 = 47
            // gives 4 and 7, and code1 = 5 gives 0 and 5, so exactly two digits are always added.
            int code1 = mRandom.nextInt(100);
            int code2 = code1 / 10;
            int code3 = code1 % 10;

            // If now() returned 123456 and code1 were 47, qr_code would be 41234567.
            String qr_code = code2 + pass + code3;
            long qr_code_int = Long.parseLong(qr_code);
            // The user id plus qr_code times 73939133, as decimal text; user id 10 with qr_code
            // 41234567 gives 3048848133610421, which is already 16 digits.
            String secrite = Long.parseLong(mUserId) + qr_code_int * 73939133 + "";

            // Left-pads with zeros to at least 16 characters, so 12345 would become
            // 0000000000012345; a longer number is kept whole, so the code is "32" followed by 16
            // or more digits.
            while (true) {
                if (secrite.length() < 16) {
                    secrite = "0" + secrite;
                } else {
                    break;
                }
            }
            two_code = "32" + secrite;
            // The record is a comma-joined string of entries, each being Config.getMD5 of the
            // window number followed by code1; for example, window 11 with code1 47 adds
            // getMD5("11") + "47".
            String codeSecrite = SharePrefenceManager.getCodeSecriteArray(this);
            // 记录当前时间段已用过的随机数,重复则重新生成
            if (TextUtils.isEmpty(codeSecrite)) {
                // On an empty record, the value is stored but isTure stays true, so the loop runs
                // once more and returns the code from the second pass, which is accepted if its
                // code1 differs.
                SharePrefenceManager.setCodeSecriteArray(this, Config.getMD5(md5CodeTime) + code1 + "");
            } else {
                // 判断是否以此时间开头
                if (codeSecrite.startsWith(Config.getMD5(md5CodeTime))) {
                    // 判断是否包含code1,不包含直接添加
                    if (!codeSecrite.contains(Config.getMD5(md5CodeTime) + code1 + "")) {
                        // 向累计codearray组中添加当前的code1
                        String a = codeSecrite + "," + Config.getMD5(md5CodeTime) + code1;
                        SharePrefenceManager.setCodeSecriteArray(this, a);
                        isTure = false;
                    } else {
                        // A repeated code1 discards this candidate, and the loop tries again with
                        // a new random value and a fresh Totp reading.
                        isTure = true;
                    }
                } else {
                    // 清空数组,添加当前
                    SharePrefenceManager.setCodeSecriteArray(this, Config.getMD5(md5CodeTime) + code1 + "");
                    isTure = false;
                }
            }
            // Every generation that succeeds posts one delayed refresh. Running this again
            // before the delay ends replaces the pending refresh.
            if (!isTure) {
                // 安排下一次生成二级码
                if (immediateTime != 0) {
                    // immediateTime is treated as seconds here, so 80 becomes a delay of 80,000
                    // ms.
                    int time_negate = (int) immediateTime * 1000;
                    judgeFirstJumpTime(time_negate);
                } else {
                    judgeFirstJumpTime(90000);
                }
            }
        }
        // Only the accepted candidate is kept and drawn; the rejected passes leave no trace apart
        // from the preference record.
        mQRCode = two_code;
        initCode();
        return two_code;
    }

    private void judgeFirstJumpTime(int time_negate) {
        mHandler.removeCallbacks(mRunnableCode);
        mHandler.postDelayed(mRunnableCode, time_negate);
    }

    private void initCode() {
        // The QR image and the barcode are built from the same mQRCode, each shown in both the
        // small and the enlarged views, using the sizes computed in init.
        Bitmap qrBitmap = QRCodeUtil.createQRCode(mQRCode, mCodemeasure);
        qca_qr_code_iv.setImageBitmap(qrBitmap);
        qca_big_picture_qr_iv.setImageBitmap(qrBitmap);
        Config.putLog("zzg", mShapmeasureWidth + "");
        Bitmap shapeBitmap = QRCodeUtil.creatBarcode(this, mQRCode, mShapmeasureWidth, mShapmeasureHight, false);
        qca_shape_code_iv.setImageBitmap(shapeBitmap);
        qca_big_picture_shape_iv.setImageBitmap(shapeBitmap);

        // Splits the code into 4, 4, 4 and the remaining characters, so an 18-character code
        // leaves 6 for the last group; creadCode never produces fewer than 18 characters, which
        // these substrings require.
        code_1.setText(mQRCode.substring(0, 4));
        code_1.setSpacing(11);
        code_2.setText(mQRCode.substring(4, 8));
        code_2.setSpacing(11);
        code_3.setText(mQRCode.substring(8, 12));
        code_3.setSpacing(11);
        code_4.setText(mQRCode.substring(12, mQRCode.length()));
        code_4.setSpacing(11);

        code_11.setText(mQRCode.substring(0, 4));
        code_11.setSpacing(11);
        code_22.setText(mQRCode.substring(4, 8));
        code_22.setSpacing(11);
        code_33.setText(mQRCode.substring(8, 12));
        code_33.setSpacing(11);
        code_44.setText(mQRCode.substring(12, mQRCode.length()));
        code_44.setSpacing(11);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes whichever overlay is open and consumes the event; only when no overlay
        // is visible does it fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && (qca_pay_way_choice_rl.getVisibility() == View.VISIBLE || qr_setting_rl.getVisibility() == View.VISIBLE || qca_big_picture_rl.getVisibility() == View.VISIBLE)) {
            qca_pay_way_choice_rl.setVisibility(View.GONE);
            qr_setting_rl.setVisibility(View.GONE);
            qca_big_picture_rl.setVisibility(View.GONE);
            qca_big_picture_qr_iv.setVisibility(View.GONE);
            qca_big_picture_shape_rl.setVisibility(View.GONE);
            if (mAnimationShape != null) {
                mAnimationShape.setFillAfter(false);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Drives the status polling: each onTick calls checkScanStatus. Built in onCreate with
     * 5,000,000 ms and 5,000 ms, it gives up to about 1,000 ticks over about 83 minutes; onFinish
     * is empty, so polling stops when that time runs out unless startCountDownTimer restarts it.
     */
    class MyCountDownTimerr extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimerr(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 定时检查扫码状态
         */
        @Override
        public void onTick(long millisUntilFinished) {
            checkScanStatus();
        }

        @Override
        public void onFinish() {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // With the timer stopped here and in onPause, no scan check starts while the screen is
        // hidden.
        closeCountDownTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCountDownTimer();
        // Dropping the pending refresh stops code regeneration while paused; the onResume chain
        // starts both again.
        mHandler.removeCallbacks(mRunnableCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Config.putLog("ysj", "-------onDestroy");
        if (mHandler != null) {
            // Passing null removes every pending callback and message on this handler, not only
            // mRunnableCode.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    /**
     * 获取绑定银行卡页面的地址并打开
     */
    private void getBankSettingUrl() {
        // Runs when the button shows the binding text; it opens the returned bank_list_url in
        // NoTitleWebViewActivity and does nothing if the URL is empty. Coming back from that page
        // resumes the activity, which reruns the card check.
        Config.showProgress(QRcodeActivity.this, getString(R.string.loading));
        final GetBankSettingUrlItem getBankSettingUrlItem = new GetBankSettingUrlItem();
        NormalHttpModel<GetBankSettingUrlItem> httpModel = new NormalHttpModel<>();
        httpModel.invoke(getBankSettingUrlItem, new BaseJsonResponseHandler(
                new DisposeDataListener<NormalResultEntity>() {
                    @Override
                    public void onFinish() {
                        Config.hideProgress();
                    }

                    @Override
                    public void onFailure(NormalResultEntity entity) {
                        Config.hideProgress();
                    }

                    @Override
                    public void onSuccess(NormalResultEntity entity) throws JSONException {
                        if (entity.getRetcode().equals("000000")) {
                            Config.hideProgress();
                            String data = entity.getData();
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject jsonObject = new JSONObject(data);
                                String bank_list_url = (String) jsonObject.get("bank_list_url");
                                Intent intent2 = new Intent(QRcodeActivity.this, NoTitleWebViewActivity.class);
                                if (!TextUtils.isEmpty(bank_list_url)) {
                                    intent2.putExtra("url", bank_list_url);
                                    startActivity(intent2);
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), entity.getRetmsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }), Config.getSessionId(getApplicationContext()));

    }

}
