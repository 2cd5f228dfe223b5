/*
 * Static entry point of the payment SDK: init records the application context and environment,
 * sets up logging, the default crash handler, the session store and SDK configuration, and starts
 * an upload thread. Each public start method validates its arguments, clears the shared
 * SessionStore singleton, resets the exited flag, stores the trade or user keys that later steps
 * read, and hands control to a presenter or flow object together with a result callback and a
 * LoadingDialog-backed dialog callback. Results reach the host through onActivityResult with the
 * caller's request code. The package-level helpers read the session keys those entry points
 * stored, to check real-name status, report failed queries and start offline pay.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.dorrafen.http.ApiError;
import com.dorrafen.stack.SdkCleaner;
import com.dorrafen.stack.SessionCleaner;
import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.dialog.PromptDialog;
import com.dorrafen.fastpay.FastPayFlow;
import com.dorrafen.fastpay.PartnerConfigPresenter;
import com.dorrafen.fastpay.TradeInfoPresenter;
import com.dorrafen.fastpay.TradeInfoPresenter2;
import com.dorrafen.fastpay.UserInfoPresenter;
import com.dorrafen.loading.LoadingDialog;
import com.dorrafen.log.Logger;
import com.dorrafen.mpay.DeductPayApi;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.ExtraParams;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.PayBankOrderInfo;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.realname.RealNameActivity;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.AppInitializer;
import com.dorrafen.superpayment.utils.DeviceInfoUtil;
import com.dorrafen.superpayment.utils.KeyboardUtil2;
import com.dorrafen.superpayment.utils.ResourceHelper;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

import java.lang.reflect.Method;

/**
 * SDK入口类
 * 功能：提供支付入口
 */
public class SuperPaymentPlugin {
    /**
     * Payment types are bit flags: YJ 0x01, WECHAT 0x02, UPMP 0x04, UNION_WAP 0x08 and OFFLINE_PAY
     * 0x10. startPayment tests the WeChat bit for the wxAppId check, but dispatches on exact
     * equality, so a combined value such as 0x03 needs wxAppId and then goes to the general
     * branch.
     */
    public static final int PAYMENT_TYPE_YJ = 0x01;
    public static final int PAYMENT_TYPE_OFFLINE_PAY = 0x10;
    public static final int PAYMENT_TYPE_WECHAT = 0x02;
    public static final int PAYMENT_TYPE_UPMP = 0x04;
    public static final int PAYMENT_TYPE_UNION_WAP = 0x08;
    /**
     * Integer.MAX_VALUE has every bit except the sign bit set, so it contains every single flag
     * above; startPayment exempts only this exact value from the multi-trade offline check.
     */
    public static final int PAYMENT_TYPE_SUPER = Integer.MAX_VALUE;
    /**
     * 平台会员
     */
    public static final int MEMBER_TYPE_YIJI = 0;
    /**
     * 商户会员
     */
    public static final int MEMBER_TYPE_PATERN = 1;
    /**
     * 银行卡会员
     */
    public static final int MEMBER_TYPE_CARD = 2;

    public static final String OFF_LINE_PAY = "OFFLINEPAY";

    public static final String REAL_NAME_SUCCESS = "EXECUTE_SUCCESS";
    public static final String REAL_NAME_CANCEL = "EXECUTE_CANCEL";
    public static final String REAL_NAME_FAIL = "EXECUTE_FAIL";
    public static final String REAL_NAME_PROCESSING = "EXECUTE_PROCESSING";

    /**
     * Used as the status argument of showPromptDialog: UPDATE adds an update button and a close
     * button, CHECK adds only a close button, and any other value, such as the -1 used for an
     * overdue record in review, adds a single confirm button.
     */
    public final static int CERTIFY_STATUS_UPDATE = 0x01;
    public final static int CERTIFY_STATUS_CHECK = 0x02;

    /**
     * checkRealNameStatus inspects the certification status only when the account status string
     * parses to this value; any other number passes the check.
     */
    public final static int ACCOUNT_STATUS_TIME_PASS = 0x04;

    /**
     * PERSON is the default entity type of the four-argument startRealName; ENTERPRISE and
     * INDIVIDUAL open the real-name page directly instead of fetching partner config first.
     */
    public static final String PERSON = "PERSONAL";
    public static final String ENTERPRISE = "ENTERPRISE";

    public static final String INDIVIDUAL = "INDIVIDUAL";

    /**
     * Only ENV_RELEASE is compared in this class: startUpmpPayment turns the UnionPay test mode
     * off only when env equals it.
     */
    public static final String ENV_RELEASE = "release";
    public static final String ENV_PRERELEASE = "prerelease";
    public static final String ENV_PNET = "pnet";
    public static final String ENV_SNET = "snet";
    public static final String ENV_SDEV = "sdev";
    public static final String ENV_STEST = "stest";

    /**
     * Set at the end of the first successful init; any later call returns at once, before its
     * arguments are checked.
     */
    private static boolean initialized = false;
    /**
     * Set by exitNow and cleared by every public start method; startTradeInternal returns without
     * starting a query while it is true.
     */
    static boolean exited = false;
    /**
     * Application context stored by init; getAppContext returns null until init has run.
     */
    private static Context appContext;
    /**
     * Environment name stored by init; while it is null startUpmpPayment treats the environment as
     * non-release and enables test mode.
     */
    public static String env = null;

    static {
        // Runs once when the class is loaded, so the LoadingDialog listener is registered before
        // any entry point builds a dialog.
        LoadingDialog.setListener(new DialogHelperCallback());
    }


    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 请求存储和电话状态权限
     *
     * @param activity 当前页面
     */
    private static void requestPermissions(Activity activity) {
        // Runtime permissions apply only from Android 6.0 (API 23); on older versions nothing is
        // requested here.
        boolean mPermiss = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (mPermiss) {
            // Storage and phone state are checked and requested separately, each with request code
            // 1, so the host activity may receive two permission results with the same code. The
            // requests are asynchronous, so startPayment continues without waiting for the user's
            // answer.
            int permissionStatus = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permissionStatus
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

            int permissionPhoneStatus = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE);

            if (permissionPhoneStatus
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
            }
        }
    }

    /**
     * 支付入口
     *
     * @param context     上下文
     * @param type        支付类型
     * @param tradeNo     交易流水号（多笔以,号分割）
     * @param memberType  会员类型
     * @param userId      用户id （会员类型为`MEMBER_TYPE_YIJI`或`MEMBER_TYPE_PATERN`时必填）
     * @param wxAppId     微信appId (微信支付时必须传入)
     * @param requestCode 请求码
     */
    public static void startPayment(Activity context, int type, String tradeNo, int memberType, String userId, String wxAppId, int requestCode) {
        // Short form: shows the transaction result page and passes no extra params.
        startPayment(context, type, tradeNo, memberType, userId, true, wxAppId, null, requestCode);
    }

    /**
     * 支付入口
     *
     * @param context             上下文
     * @param type                支付类型
     * @param tradeNo             交易流水号（多笔以,号分割）
     * @param memberType          会员类型
     * @param userId              用户id （会员类型为`MEMBER_TYPE_YIJI`或`MEMBER_TYPE_PATERN`时必填）
     * @param showTransStatusPage 是否显示交易结果详细页面
     * @param wxAppId             微信appId (微信支付时必须传入)
     * @param options             额外参数
     * @param requestCode         请求码
     */
    public static void startPayment(Activity context, int type, String tradeNo, int memberType, String userId, boolean showTransStatusPage, String wxAppId, ExtraParams options, int requestCode) {

        // Runs before the argument checks, so permissions are requested even for a call that then
        // throws IllegalArgumentException.
        requestPermissions(context);

        // The session is cleared before validation, so keys from any earlier flow are gone even if
        // this call then throws; a valid call leaves only the keys stored below.
        SessionStore.getInstance().clear();
        exited = false;
        if (context == null || tradeNo == null || tradeNo.length() == 0) {
            throw new IllegalArgumentException("`context`或者`tradeNo`不能为空");
        }
        // Bit test rather than equality, so any type value with the 0x02 bit set, including
        // PAYMENT_TYPE_SUPER, requires a non-empty wxAppId.
        if ((type & PAYMENT_TYPE_WECHAT) > 0) {
            if (wxAppId == null || wxAppId.length() == 0) {
                throw new IllegalArgumentException("微信支付必须传入wxAppId");
            }
        }
        // MEMBER_TYPE_CARD needs no userId; it maps to no user type in getUserTypeName.
        if (MEMBER_TYPE_YIJI == memberType || MEMBER_TYPE_PATERN == memberType) {
            if (userId == null || userId.length() == 0) {
                throw new IllegalArgumentException("当设置`会员类型`为`蓝鲸钱包会员`或者`商户会员`时候，必须传入`userId`");
            }
        }
        if (options != null) {
            SessionStore.getInstance().put("EXTRA_PARAMS", options);
        }
        SessionStore.getInstance().put("SHOW_RESULT_PAGE", showTransStatusPage);
        // Trade count for later pages: "T1,T2" gives 2, and "T1," gives 1 because String.split
        // drops trailing empty strings, while "T1,,T2" gives 3.
        int tradeSum = tradeNo.trim().split(",").length;
        SessionStore.getInstance().put("TRADE_SIZE", tradeSum);
        KeyboardUtil2.hideKeyboard(context);
        // Each branch below needs type to equal one flag exactly; everything else falls to the
        // last branch.
        if (PAYMENT_TYPE_WECHAT == type) {
            //微信支付
            LoadingDialog loadingDialog = new LoadingDialog(context);
            // WeChat goes straight to FastPayFlow with channel "WEIXIN", the wx marker and the app
            // id, without storing trade keys in the session.
            FastPayFlow sdkFlow = new FastPayFlow(context, new WechatPayCallback(context, requestCode), new DialogShowCallback(loadingDialog));
            PayBankOrderInfo payBankOrderInfo = new PayBankOrderInfo();
            payBankOrderInfo.setPayChannel("WEIXIN");
            payBankOrderInfo.setWxAppid(wxAppId);
            payBankOrderInfo.setDeviceType("ANDROID");
            sdkFlow.startPay(tradeNo, "wx", payBankOrderInfo);
        } else if (PAYMENT_TYPE_UPMP == type) {
            LoadingDialog loadingDialog = new LoadingDialog(context);
            FastPayFlow sdkFlow = new FastPayFlow(context, new UnionPayCallback(context, requestCode), new UnionPayDialogCallback(loadingDialog));
            PayBankOrderInfo payBankOrderInfo = new PayBankOrderInfo();
            payBankOrderInfo.setPayChannel("UNION");
            // UnionPay control pay uses the same flow with channel "UNION" and no second argument;
            // its own callbacks receive the outcome.
            sdkFlow.startPay(tradeNo, null, payBankOrderInfo);
        } else if (PAYMENT_TYPE_UNION_WAP == type) {
            //银联WAP支付
            SessionStore.getInstance().put("tradeNO", tradeNo);
            // UnionPay WAP stores the trade, user and type, then queries trade info with no user
            // type and isPartner false; unlike the general branch it stores neither "tradeNOS" nor
            // "userType".
            SessionStore.getInstance().put("PARTNER_USER_ID", userId);
            SessionStore.getInstance().put("PAYMENT_TYPE", type);
            LoadingDialog loadingDialog = new LoadingDialog(context);
            new TradeInfoPresenter2(null, new PaymentEntryCallback(context, requestCode), new LoadingDialogTask(context, loadingDialog)).getTradeInfo(tradeNo, userId, null, false);
        } else if (PAYMENT_TYPE_YJ == type) {
            //账户支付
            startTrade(context, tradeNo, memberType, userId, requestCode);
        } else if (PAYMENT_TYPE_OFFLINE_PAY == type) {
            // Offline pay reuses the account-pay trade flow with isPartner true, which answers a
            // comma-separated trade list with the partner-unsupported result.
            startTradeInternal(context, tradeNo, memberType, userId, requestCode, true);
        } else {
            // Every flag and the SUPER mask overlap the last test, so any value with one of bits 0
            // to 30 set passes, for example 0x06 or 0x20; only 0 and Integer.MIN_VALUE return
            // here, silently, with no activity result.
            if (!isValidPaymentType(type)) {
                return;
            }

            // Example: type 0x12 with "T1,T2" contains the offline bit and several trades, so the
            // host gets the partner-unsupported result with RESULT_OK and nothing else runs.
            if (type != PAYMENT_TYPE_SUPER && tradeNo.contains(",") && (type & PAYMENT_TYPE_OFFLINE_PAY) == PAYMENT_TYPE_OFFLINE_PAY) {
                ActivityResultUtil.callOnActivityResult(context, requestCode, Activity.RESULT_OK, TradeStatusUtil.getPartnerUnsupportedData());
                return;
            }
            // Both keys hold the full, possibly comma-separated, trade string.
            SessionStore.getInstance().put("tradeNO", tradeNo);
            SessionStore.getInstance().put("tradeNOS", tradeNo);
            SessionStore.getInstance().put("PARTNER_USER_ID", userId);
            SessionStore.getInstance().put("PAYMENT_TYPE", type);
            // Null for MEMBER_TYPE_CARD, in which case no "userType" key is stored.
            String userType = getUserTypeName(memberType);
            if (userType != null) {
                SessionStore.getInstance().put("userType", userType);
            }
            if (wxAppId != null) {
                SessionStore.getInstance().put("WX_APP_ID", wxAppId);
            }
            LoadingDialog loadingDialog = new LoadingDialog(context);
            // The start callback receives type, user type and trade string, so the next step can
            // pick a channel from the combined flags.
            new TradeInfoPresenter(null, new SPaymentStartCallback(context, requestCode, type, userType, tradeNo), new DialogToggleCallback(loadingDialog)).getTradeInfo(tradeNo);
        }
    }

    private static void startTrade(Activity context, String tradeNo, int memberType, String userId, int requestCode) {
        // Account pay: the same path as offline pay with isPartner false, so several trades are
        // allowed.
        startTradeInternal(context, tradeNo, memberType, userId, requestCode, false);
    }


    private static void startTradeInternal(final Activity context, final String tradeNo, final int memberType, final String userId, final int requestCode, final boolean isPartner) {
        // The comma check applies only to partner (offline) pay and sends the partner-unsupported
        // result before any session write.
        if (isPartner && tradeNo.contains(",")) {
            ActivityResultUtil.callOnActivityResult(context, requestCode, Activity.RESULT_OK, TradeStatusUtil.getPartnerUnsupportedData());
            return;
        }
        // Returns silently when exitNow has run since the calling entry point cleared the flag; no
        // result is sent in that case.
        if (exited) {
            return;
        }
        // Both trade keys get the same full string here as well.
        SessionStore.getInstance().put("tradeNOS", tradeNo);
        SessionStore.getInstance().put("tradeNO", tradeNo);
        SessionStore.getInstance().put("PARTNER_USER_ID", userId);
        String userType = getUserTypeName(memberType);
        if (userType != null) {
            SessionStore.getInstance().put("userType", userType);
        }
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        // The same LoadingDialog is passed to both the flow callback and the progress task, so the
        // callback can work with the dialog the task manages.
        new TradeInfoPresenter2(null, new PaymentFlowCallback(context, requestCode, isPartner, userType, loadingDialog), new ProgressDialogTask(context, loadingDialog)).getTradeInfo(tradeNo, userId, userType, isPartner);
    }

    private static boolean isValidPaymentType(int type) {
        // The first three masks are subsets of PAYMENT_TYPE_SUPER, so the result equals (type &
        // Integer.MAX_VALUE) > 0.
        return (type & 0x05) > 0 || (type & 0x03) > 0 || (type & 0x06) > 0 || (type & PAYMENT_TYPE_SUPER) > 0;
    }

    /**
     * MEMBER_TYPE_YIJI gives "INNER", MEMBER_TYPE_PATERN gives "OUTER", and any other value,
     * including MEMBER_TYPE_CARD, gives null.
     */
    private static String getUserTypeName(int memberType) {
        String userType = null;
        if (MEMBER_TYPE_YIJI == memberType) {
            userType = "INNER";
        } else if (MEMBER_TYPE_PATERN == memberType) {
            userType = "OUTER";
        }
        return userType;
    }


    /**
     * 进入支付设置
     *
     * @param context    上下文
     * @param userId     用户id
     * @param memberType 会员类型 （`MEMBER_TYPE_YIJI`或`MEMBER_TYPE_PATERN`）
     */
    public static void startPaymentSetting(final Context context, final String userId, final int memberType) {
        // Short form without extra params.
        startPaymentSetting(context, userId, memberType, null);
    }

    /**
     * 进入支付设置
     *
     * @param context    上下文
     * @param userId     用户id
     * @param memberType 会员类型 （`MEMBER_TYPE_YIJI`或`MEMBER_TYPE_PATERN`）
     * @param extraParam 额外参数
     */
    public static void startPaymentSetting(final Context context, final String userId, final int memberType, final ExtraParams extraParam) {
        // Arguments are checked before the session is touched; only the platform and partner
        // member types are accepted.
        if (context == null || userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("`context`、`userId`不能为空");
        }
        if (memberType != MEMBER_TYPE_YIJI && MEMBER_TYPE_PATERN != memberType) {
            throw new IllegalArgumentException("`memberType` 必须是`MEMBER_TYPE_YIJI`或者`MEMBER_TYPE_PATERN`");
        }
        final String userType = getUserTypeName(memberType);
        if (userType == null) {
            throw new IllegalArgumentException("`memberType` error.");
        }
        // Clearing happens only after validation, so a rejected call leaves the previous session
        // as it was, unlike startPayment.
        SessionStore.getInstance().clear();
        exited = false;
        SessionStore.getInstance().put("userType", userType);
        SessionStore.getInstance().put("PARTNER_USER_ID", userId);
        if (extraParam != null) {
            SessionStore.getInstance().put("EXTRA_PARAMS", extraParam);
        }
        KeyboardUtil2.hideKeyboard(context);
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        // The settings callback receives the user type once the partner configuration query
        // completes.
        final PartnerConfigPresenter configPresenter = new PartnerConfigPresenter(null, new SPaymentSettingCallback(context, userType), new DialogLifecycleCallback(loadingDialog));

        // Starts the partner-configuration query; the loading dialog is driven through the
        // lifecycle callback.
        configPresenter.start();
    }

    /**
     * 进入绑卡列表
     *
     * @param context    上下文
     * @param userId     用户id
     * @param memberType 会员类型 （`MEMBER_TYPE_YIJI`或`MEMBER_TYPE_PATERN`）
     */
    public static void startBindCardList(final Context context, final String userId, final int memberType) {
        // Short form without extra params.
        startBindCardList(context, userId, memberType, null);
    }

    /**
     * 进入绑卡列表
     *
     * @param context    上下文
     * @param userId     用户id
     * @param memberType 会员类型 （`MEMBER_TYPE_YIJI`或`MEMBER_TYPE_PATERN`）
     * @param extraParam 额外参数
     */
    public static void startBindCardList(final Context context, final String userId, final int memberType, final ExtraParams extraParam) {
        if (context == null || userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("`context`、`userId`不能为空");
        }
        if (memberType != MEMBER_TYPE_YIJI && MEMBER_TYPE_PATERN != memberType) {
            throw new IllegalArgumentException("`memberType` 必须是`MEMBER_TYPE_YIJI`或者`MEMBER_TYPE_PATERN`");
        }
        final String userType = getUserTypeName(memberType);
        if (userType == null) {
            throw new IllegalArgumentException("`memberType` error");
        }
        SessionStore.getInstance().clear();
        exited = false;
        SessionStore.getInstance().put("PARTNER_USER_ID", userId);
        SessionStore.getInstance().put("userType", userType);
        if (extraParam != null) {
            SessionStore.getInstance().put("EXTRA_PARAMS", extraParam);
        }
        KeyboardUtil2.hideKeyboard(context);

        final LoadingDialog loadingDialog = new LoadingDialog(context);
        // Same setup as payment settings, but the bind-card callback handles the loaded
        // configuration.
        new PartnerConfigPresenter(null, new BindCardListCallback(context, userType), new DialogToggleListener(loadingDialog)).start();
    }

    /**
     * 提现
     *
     * @param context     当前页面
     * @param userId      用户id
     * @param memberType  会员类型 （`MEMBER_TYPE_YIJI`或`MEMBER_TYPE_PATERN`）
     * @param requestCode 请求码
     */
    public static void startWithdraw(final Activity context, final String userId, final int memberType, int requestCode) {
        if (context == null || userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("`context`、`userId`不能为空");
        }
        if (memberType != MEMBER_TYPE_YIJI && MEMBER_TYPE_PATERN != memberType) {
            throw new IllegalArgumentException("`memberType` 必须是`MEMBER_TYPE_YIJI`或者`MEMBER_TYPE_PATERN`");
        }
        final String userType = getUserTypeName(memberType);
        if (userType == null) {
            throw new IllegalArgumentException("`memberType` error.");
        }
        SessionStore.getInstance().clear();
        exited = false;
        SessionStore.getInstance().put("userType", userType);
        SessionStore.getInstance().put("PARTNER_USER_ID", userId);
        LoadingDialog mLoadingDialog = new LoadingDialog(context);
        // Withdrawal begins with a user-info query; the withdraw callback gets the request code so
        // it can report back to the calling activity.
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(context, new WithdrawCallback(context, requestCode), new DialogDisplayCallback(mLoadingDialog));
        // The "WITHDRAW" argument is passed to the presenter along with the user-info request.
        userInfoPresenter.fetchUserInfo("WITHDRAW");
    }

    /**
     * 实名认证<br/>
     *
     * @param context     当前页面
     * @param memberType  会员类型 （`MEMBER_TYPE_YIJI`或`MEMBER_TYPE_PATERN`）
     * @param userId      用户id
     * @param requestCode 请求码
     */
    public static void startRealName(final Activity context, final String userId, final int memberType, final int requestCode) {
        // 默认为按个人进行实名认证
        startRealName(context, userId, memberType, PERSON, requestCode);
    }

    /**
     * 实名认证<br/>
     *
     * @param context     当前页面
     * @param memberType  会员类型 （`MEMBER_TYPE_YIJI`或`MEMBER_TYPE_PATERN`）
     * @param userId      用户id
     * @param entityType  实名认证类型  （个人/企业/个体）
     * @param requestCode 请求码
     */
    public static void startRealName(final Activity context, final String userId, final int memberType, final String entityType,final int requestCode) {
        if (context == null || userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("`context`、`userId`不能为空");
        }
        if (memberType != MEMBER_TYPE_YIJI && MEMBER_TYPE_PATERN != memberType) {
            throw new IllegalArgumentException("`memberType` 必须是`MEMBER_TYPE_YIJI`或者`MEMBER_TYPE_PATERN`");
        }
        final String userType = getUserTypeName(memberType);
        if (userType == null) {
            throw new IllegalArgumentException("`memberType` error.");
        }
        SessionStore.getInstance().clear();
        exited = false;
        SessionStore.getInstance().put("userType", userType);
        SessionStore.getInstance().put("PARTNER_USER_ID", userId);
        KeyboardUtil2.hideKeyboard(context);
        LoadingDialog loadingDialog = new LoadingDialog(context);
        // Only ENTERPRISE and INDIVIDUAL skip the partner-config query; PERSON, null and any other
        // string go through RealNameCallback.
        if(ENTERPRISE.equals(entityType) || INDIVIDUAL.equals(entityType)) {
            startRealNameActivity(context, userId, userType, entityType, loadingDialog, requestCode);
        }else{
            PartnerConfigPresenter configPresenter = new PartnerConfigPresenter(null, new RealNameCallback(context, requestCode), new DialogVisibilityCallback(loadingDialog));
            configPresenter.start();
        }
    }

    /**
     * 直接打开企业/个体实名认证页面
     */
    private static void startRealNameActivity(Activity context, String userId, String userType, String entityType, LoadingDialog loadingDialog, int requestCode) {
        // The page receives user id, user type and entity type, and its result returns to the
        // caller with the given request code.
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("memberType", userType);
        intent.putExtra("entityType", entityType);
        // Set for both ENTERPRISE and INDIVIDUAL, since this method is reached for either.
        intent.putExtra("REALNAME_FOR_ENTERPRISE",true);

        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Debug模式
     *
     * @param showLog true为显示Log false可关闭
     */
    public static void showLog(boolean showLog) {
        Logger.setLevel(showLog ? 0 : 6);
    }

    /**
     * 销毁SDK独占资源, 如: 数据缓存等
     * 在宿主App退出时调用
     */
    public static void exitNow() {
        // The flag is set first, so a startTradeInternal call that arrives afterwards returns
        // early until an entry point clears it.
        exited = true;
        SdkCleaner.dismissAll();
        SessionCleaner.finishAll();
    }

    /**
     * SDK初始化
     *
     * @param context   上下文Application
     * @param env       请求环境
     * @param accessKey 访问密钥
     * @param secretKey 密钥
     */
    public static void init(Application context, String env, String accessKey, String secretKey) {
        // A second call returns here even with null arguments; only the first call validates and
        // initializes.
        if (initialized) {
            return;
        }
        if (context == null || env == null || accessKey == null || secretKey == null) {
            throw new IllegalArgumentException();
        }

        // The application context is kept rather than the passed object, and getAppContext returns
        // it.
        appContext = context.getApplicationContext();

        SuperPaymentPlugin.env = env;

        // 初始化日志
        Logger.init(context.getApplicationContext());
        // The previous default handler is captured before replacement and given to
        // LoggingExceptionHandler.
        Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new LoggingExceptionHandler(defaultExceptionHandler));
        // The session store is initialized here, before SdkConfig and the upload thread.
        SessionStore.init(context.getApplicationContext());
        // 初始化SDK配置
        SdkConfig.init(context.getApplicationContext(), env, accessKey, secretKey);
        // 初始化
        AppInitializer.getInstance(context).startUploadThread();
        // 标记初始化
        initialized = true;
        // Runs after initialized is set, so if device reporting throws, later init calls still
        // return early.
        DeviceInfoUtil.reportDeviceInfo(context);
    }

    /**
     * 显示缺少用户信息时的绑卡提示对话框
     *
     * @param context   上下文
     * @param dialogMsg 对话框内容
     */
    public static void showRealNameNoUserInfoDialog(Context context, String dialogMsg) {
        // "去绑定" goes to the bind-card redirect and "关闭" closes the dialog.
        final PromptDialog promptDialog = new AlertDialogBuilder(context).setMessage(dialogMsg).setPositiveButton("去绑定", new BindCardRedirectListener(context)).setNegativeButton("关闭", new ConfirmDismissListener()).create();
        promptDialog.setCanceledOnTouchOutside(false);
        promptDialog.show();
    }

    static boolean checkRealNameStatus(Context context, String redirectTo) {
        // Reads the cached user info that an earlier query stored under "user_info"; the cast
        // expects a UserInfo object.
        UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        // With no cached user info the bind-card prompt is shown and the check returns false.
        if (userInfo == null) {
            showRealNameNoUserInfoDialog(context, ResourceHelper.getString(context, R.string.sp_dialog_bandbank));
            return false;
        }else {
            String status = userInfo.getAccountStatus();
            // An empty account status fails the check with only a log entry and no dialog.
            if (TextUtils.isEmpty(status)) {
                Log.e("error", "支付账户状态异常!");
                return false;
            }
            // A non-numeric status makes parseInt throw NumberFormatException, which this method
            // does not catch.
            int accNum = Integer.parseInt(status);
            // When the account status is not 4 the certification status is never examined and the
            // method returns true.
            if (ACCOUNT_STATUS_TIME_PASS == accNum) {
                if (TextUtils.isEmpty(userInfo.getCertifyStatus())) {
                    Log.e("error", "实名状态异常!");
                    return false;
                }
                // 已过期
                if ("OVERDUE".equals(userInfo.getCertifyStatus()) && "UN".equals(userInfo.getUpdateValidityStatus())) {
                    // Branches are tested in order, each shows its dialog and returns false.
                    // OVERDUE with update status UN asks the user to update.
                    showPromptDialog(context, ResourceHelper.getString(context, R.string.sp_realname_dialog_overdue),CERTIFY_STATUS_UPDATE);
                    return false;
                    // 未认证
                } else if ("UNAUTHERIZED".equals(userInfo.getCertifyStatus())) {
                    // This message is read with the application context rather than the passed
                    // context.
                    showPromptDialog(context, ResourceHelper.getString(getAppContext(), R.string.sp_realname_dialog_unaccreditation),CERTIFY_STATUS_UPDATE);
                    return false;
                    // 审核被拒绝
                } else if ("REJECT".equals(userInfo.getCertifyStatus())) {
                    // The rejection text is a format string filled with the fail reason; a null
                    // reason is formatted as "null".
                    showPromptDialog(context, String.format(ResourceHelper.getString(context, R.string.sp_realname_dialog_reject), userInfo.getFailReason()),CERTIFY_STATUS_UPDATE);
                    return false;
                    // 未授权
                } else if ("INAUTHORIZED".equals(userInfo.getCertifyStatus())) {
                    // Authorization in progress shows a close-only dialog.
                    showPromptDialog(context, ResourceHelper.getString(context, R.string.sp_realname_dialog_accreditation),CERTIFY_STATUS_CHECK);
                    return false;
                } else if ("OVERDUE".equals(userInfo.getCertifyStatus()) && "UU".equals(userInfo.getUpdateValidityStatus())) {
                    // OVERDUE with UU shows the authorization message with status -1, which gives
                    // a single confirm button.
                    showPromptDialog(context, ResourceHelper.getString(context, R.string.sp_realname_dialog_accreditation),-1);
                    return false;
                    // 已过期且更新被拒绝
                } else if ("OVERDUE".equals(userInfo.getCertifyStatus()) && "UR".equals(userInfo.getUpdateValidityStatus())) {
                    // OVERDUE with UR reuses the rejection message and offers an update. OVERDUE
                    // with any other update status, and any unlisted certify status, matches no
                    // branch and passes.
                    showPromptDialog(context, String.format(ResourceHelper.getString(context, R.string.sp_realname_dialog_reject), userInfo.getFailReason()),CERTIFY_STATUS_UPDATE);
                    return false;
                }
            }
        }
        // Reached with a cached user whose status allows the flow to continue.
        return true;
    }

    /**
     * 实名认证状态提示对话框
     *
     * @param context  上下文
     * @param alertMsg 对话框内容
     * @param status   认证类型
     */
    static void showPromptDialog(final Context context, String alertMsg, final int status) {
        // Message is set once here for every status; the update branch sets the same text again
        // while chaining its buttons.
        final AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setMessage(alertMsg);
        // 需要更新信息的
        if (status == CERTIFY_STATUS_UPDATE) {
            // Only this mode offers a button that leads to updating real-name data.
            builder.setMessage(alertMsg).setPositiveButton("去更新", new RealNameRedirectListener(context)).setNegativeButton("关 闭", new DismissOnClickListener());
            // 需要授权信息的
        } else if (status == CERTIFY_STATUS_CHECK) {
            // Check mode offers no action, only a close button.
            builder.setNegativeButton("关 闭", new DialogDismissListener());
        } else {
            // Any status other than UPDATE or CHECK gets a single confirm button.
            builder.setNegativeButton("确 认", new AlertDismissListener());
        }
        final PromptDialog promptDialog = builder.create();
        // Touching outside does not dismiss the dialog, so one of its buttons must be used.
        promptDialog.setCanceledOnTouchOutside(false);
        promptDialog.show();
    }

    static void startOfflinePay(final Activity context, MultipleTradeMergeQueryResult queryResult, String userId, int requestCode, LoadingDialog loadingDialog) {
        // Deducts only the first single trade of the merged query result, so that list must hold
        // at least one entry; get(0) throws on an empty list. The activity is passed twice to the
        // callback, once as activity and once as context.
        DeductPayApi.deductPay("", "", "", "OFFLINEPAY", "MICROPAY", queryResult.getSingleTradeInfos().get(0).getTradeNo(), userId, "", new OfflinePaymentCallback(context, loadingDialog, context, requestCode));
    }


    static boolean checkQueryResult(ApiError error, Activity context, int requestCode) {
        // Code 100 with a message shows it as a toast before the result is chosen.
        if (error.getCode() == 100) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.showShortToast(getAppContext(), message);
            }
        }
        // Results are chosen in order. A missing partner config wins over missing trade info, and
        // an illegal trade status is reported only when both are present. Returns whether a result
        // was sent.
        QueryPartnerConfig partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
        // Results are chosen in order. A missing partner config wins over missing trade info, and
        // an illegal trade status is reported only when both are present.
        // Returns whether a result was sent.
        if (partnerConfig == null) {
            ActivityResultUtil.callOnActivityResult(context, requestCode, Activity.RESULT_OK, TradeStatusUtil.getQueryPartnerInvalidData());
        } else if (SessionStore.getInstance().get("trade_infos") == null) {
            ActivityResultUtil.callOnActivityResult(context, requestCode, Activity.RESULT_OK, TradeStatusUtil.getTradeInfoInvalidData());
        } else if (error != null && error.getCode() == 100 && "TradeStatusIllegal".equals(error.getReason())) {
            ActivityResultUtil.callOnActivityResult(context, requestCode, Activity.RESULT_OK, TradeStatusUtil.getTradeStatusInvalidData());
        } else {
            return false;
        }
        return true;
    }


    /**
     * 启动银联控件支付
     */
    public static void startUpmpPayment(Activity context, String request, int requestCode) {
        // Clears the exited flag so the flow counts as running again.
        SuperPaymentPlugin.exited = false;
        try {
            // The UnionPay activity is looked up by class name in the host package; if it is not
            // declared, NameNotFoundException is caught and logged, and no activity result is
            // sent.
            ComponentName componentName = new ComponentName(context.getPackageName(), "com.dorrafen.superpayment.upmp.UpmpActivity");
            boolean have = context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA) != null;
            if (have) {
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("tn", request);
                // Test mode is on for every env other than "release", including null.
                intent.putExtra("testMode", !ENV_RELEASE.equals(SuperPaymentPlugin.env));
                context.startActivityForResult(intent, requestCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void startWechatPayment(Activity context, String appId, String partnerId, String prepayid,
                                  String packageValue, String noncestr, String timestamp, String sign,
                                              String extData, int requestCode) {
        SuperPaymentPlugin.exited = false;
        try {
            // The WeChat plugin is loaded by reflection; if it is missing, the
            // ClassNotFoundException is caught below and the caller gets a canceled result.
            Class<?> clazz = Class.forName("com.dorrafen.superpayment.wechatpay.WechatPayPlugin");
            Method checkSupport = clazz.getDeclaredMethod("checkSupport", Context.class, String.class);
            // checkSupport is invoked as a static method, hence the null receiver; a null or false
            // answer takes the not-installed branch.
            Boolean support = (Boolean) checkSupport.invoke(null, context, appId);
            if (support != null && support) {
                Method payMethod = clazz.getDeclaredMethod("pay", Activity.class, String.class, int.class);
                StringBuilder sb = new StringBuilder();
                if (appId != null) {
                    // Each present field is appended with a leading ", " so the first comma can
                    // later be replaced. Values are inserted as they are.
                    sb.append(", \"appId\":\"").append(appId).append("\"");
                }
                if (partnerId != null) {
                    sb.append(", \"partnerId\":\"").append(partnerId).append("\"");
                }
                if (prepayid != null) {
                    sb.append(", \"prepayId\":\"").append(prepayid).append("\"");
                }
                if (packageValue != null) {
                    sb.append(", \"packageValue\":\"").append(packageValue).append("\"");
                }
                if (noncestr != null) {
                    sb.append(", \"nonceStr\":\"").append(noncestr).append("\"");
                }
                if (timestamp != null) {
                    sb.append(", \"timeStamp\":\"").append(timestamp).append("\"");
                }
                if (sign != null) {
                    sb.append(", \"sign\":\"").append(sign).append("\"");
                }
                if (extData != null) {
                    sb.append(", \"extData\":\"").append(extData).append("\"");
                }
                // Turns the leading comma into "{": appId "a" alone gives "{ \"appId\":\"a\"}". If
                // every field is null the builder is empty, setCharAt throws, and the catch below
                // sends a canceled result.
                sb.setCharAt(0, '{');
                sb.append('}');
                Logger.debug("SuperPaymentPlugin", "startWechatPayment: " + sb);
                // 调用微信支付插件
                payMethod.invoke(null, context, sb.toString(), requestCode);
            } else {
                Logger.debug("SuperPaymentPlugin", "startWechatPayment: 用户设备不支持weixin");
                ToastUtils.showShortToast(context, "请先安装微信后使用");
                // Without WeChat support the user sees a toast and the host gets a canceled result
                // with RESULT_OK.
                ActivityResultUtil.callOnActivityResult(context, requestCode, Activity.RESULT_OK, TradeStatusUtil.getTradePayCanceled());
            }
        } catch (Exception e) {
            // Any reflection or plugin failure is logged and reported to the host as a canceled
            // payment.
            Logger.debug("SuperPaymentPlugin", "startWechatPayment: " + e.getMessage(), e);
            ActivityResultUtil.callOnActivityResult(context, requestCode, Activity.RESULT_OK, TradeStatusUtil.getTradePayCanceled());
        }
    }
}
