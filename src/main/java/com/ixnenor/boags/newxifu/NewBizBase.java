/*
 * Routes the user into a business feature: the project is looked up on the server by id or by URL,
 * its open flag and student-number requirement are checked, and gotoProjects then picks a native
 * screen or a web page from the project URL. The entry methods store the Context and the parsed
 * GoToProjectModle in fields that the asynchronous callbacks and gotoProjects read later, so
 * gotoProjectByById or gotoProjectByUrl must run on the same instance before gotoProjects. Some
 * routes make a further request first (the loan certification status, the YKT service list, the
 * service centre list) and start a screen chosen from that response.
 */
package com.ixnenor.boags.newxifu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.GoToProjectModle;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.db.DBManager;
import com.ixnenor.boags.http.AsycHttpEnum;
import com.ixnenor.boags.http.AsycHttpFactory;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.ResponseCode;
import com.ixnenor.boags.invokeitem.CheckSystemStatusById;
import com.ixnenor.boags.invokeitem.CheckSystemStatusByUrl;
import com.ixnenor.boags.newxifu.individual.BizTools;
import com.ixnenor.boags.ui.WebBizActivity;
import com.ixnenor.boags.ui.YKTBindActivity;
import com.ixnenor.boags.ui.driving.CarHomeActivity;
import com.ixnenor.boags.ui.grant.GrantMainActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewApplyActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewCerActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewPayShowActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewReadTreadyActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewUploadErrorActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewWaitVertifyActivity;
import com.ixnenor.boags.ui.net_recharge.NetRechargeActivity;
import com.ixnenor.boags.ui.ordercenter.OrderCenterActivity;
import com.ixnenor.boags.ui.phone_recharge.fragment_activity.PhonePayMainFragmentActivity;
import com.ixnenor.boags.ui.servicecenter.ServiceCenterServiceActivity;
import com.ixnenor.boags.ui.servicecenter.ServiceCenterYktActivity;
import com.ixnenor.boags.ui.trainee.activity.TraineeMainActivity;
import com.ixnenor.boags.ui.withdraw.WdDepositListActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ResourseUtils;
import com.ixnenor.boags.utils.SessionLocalManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewBizBase extends BizTools {

    /**
     * Model of the project being opened; when the feature is open it is replaced by the model
     * parsed from the server data, then passed to the bind dialog or to gotoProjects.
     */
    GoToProjectModle gotoData;
    /**
     * Context saved by the entry methods; gotoProjects starts its activities from this field
     * rather than from a parameter, so it is null until an entry method has run.
     */
    private Context context;

    private String mNeedStudentNo;

    /**
     * 通过 id 查询项目
     * check auth
     */
    public void gotoProjectByById(Context context, String biz_id) {
        this.context = context;
        gotoData = new GoToProjectModle();
        // Seeds the model with the requested id; if the server data lacks biz_id, the callback
        // writes this same id back into the parsed model.
        gotoData.setBiz_id(biz_id);
        checkAuthInvokeByID(context, biz_id);
    }

    /**
     * Java 通过url 查询项目
     * @param context
     * @param biz_url
     */
    public void gotoProjectByUrl(Context context, final String biz_url) {
        this.context = context;
        gotoData = new GoToProjectModle();
        // Unlike the id path, the model starts with no field set; the requested URL is written in
        // only when the response lacks biz_h5_url.
        checkJavaAuthInvokeByUrl(context, biz_url);
    }

    /**
     * Java 通过id 查询项目
     * @param context
     * @param biz_id
     */
    private void checkAuthInvokeByID(final Context context, final String biz_id){
        // The progress dialog is hidden again in this request's onFinish.
        Config.showProgress(context, R.string.xiha_progress_msg);
        CheckSystemStatusById invokeItem = new CheckSystemStatusById(biz_id);
        // POSTs through the Java engine with the login session id as header; the
        // NormalResultEntity's retcode and data string drive the branches below.
        AsycHttpFactory.getInstance().getJavaLocalHttpEngine()
                .setHeader(SessionLocalManager.getInstance().getLogionSessionId())
                .invokeAsync(invokeItem, AsycHttpEnum.POST, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {
                    // This listener shows nothing on failure; the only cleanup is hiding the
                    // progress in onFinish.
                    @Override
                    public void onFailure(NormalResultEntity entity) {

                    }

                    @Override
                    public void onSuccess(NormalResultEntity entity) {
                        String data = entity.getData();
                        // An empty data string gets the generic error toast whatever the retcode,
                        // so even a 2002 with empty data does not lead to re-login.
                        if (!TextUtils.isEmpty(data)) {
                            if (entity.getRetcode().equals(ResponseCode.RESPONSE_SUCCESS.toNormalString()) && !TextUtils.isEmpty(data)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    // Only the exact string "1" opens the feature; a missing flag
                                    // reads as empty through optString and falls to the not-open
                                    // toast.
                                    if (jsonObject.optString("biz_open_flag").equals("1")) {
                                        // The whole data object is mapped onto the model, so
                                        // biz_h5_url, needStuempno and the other fields come from
                                        // the server.
                                        gotoData = JSON.parseObject(jsonObject.toString(), GoToProjectModle.class);
                                        if(TextUtils.isEmpty(gotoData.getBiz_id())){
                                            gotoData.setBiz_id(biz_id);
                                        }

                                        // Binding is asked for only when needStuempno is exactly
                                        // "1" and the profile has no stuempno; any other value
                                        // goes straight to gotoProjects.
                                        if (!TextUtils.isEmpty(gotoData.getNeedStuempno()) && gotoData.getNeedStuempno().equals("1") &&
                                                TextUtils.isEmpty(ProFileEntity.getInstance(context).getStuempno())) {
                                            //如果服务器返回需要绑定一卡通，且当前用户没有绑定过一卡通，则打开绑定页面
                                            showBindYKTDialog(context, gotoData);
                                        } else {
                                            gotoProjects(gotoData);
                                        }
                                    } else {
                                        Toast.makeText(context, "暂未开放", Toast.LENGTH_SHORT).show();
                                    }

                                } catch (JSONException e) {
                                    // Malformed data JSON is only logged; the user sees nothing
                                    // except the progress going away.
                                    e.printStackTrace();
                                }

                            } else if (entity.getRetcode().equals("2002")) {
                                // Retcode 2002 sends the user back to login.
                                Config.reLogin(context);
                            } else {
                                // Any other retcode shows the data string itself as the message.
                                Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, ResourseUtils.getStringByResourceId(context, R.string.public_error_msg),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        Config.hideProgress();
                    }
                }));
    }


    /**
     * Java 通过Url 获取鉴权信息
     */
    private void checkJavaAuthInvokeByUrl(final Context context, final String biz_url) {
        // An empty URL sends no request, so neither a toast nor a callback follows.
        if (!TextUtils.isEmpty(biz_url)) {
            CheckSystemStatusByUrl invokeItem = new CheckSystemStatusByUrl(biz_url);
            // Same request and branch handling as the id path, with two differences below: the URL
            // rather than the id is back-filled, and only flag "0" shows the not-open toast.
            AsycHttpFactory.getInstance().getJavaLocalHttpEngine()
                    .setHeader(SessionLocalManager.getInstance().getLogionSessionId())
                    .invokeAsync(invokeItem, AsycHttpEnum.POST, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {
                        @Override
                        public void onFailure(NormalResultEntity entity) {

                        }

                        @Override
                        public void onSuccess(NormalResultEntity entity) {
                            String data = entity.getData();
                            if (!TextUtils.isEmpty(data)) {
                                if (entity.getRetcode().equals(ResponseCode.RESPONSE_SUCCESS.toNormalString()) && !TextUtils.isEmpty(data)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(data);
                                        if (jsonObject.optString("biz_open_flag").equals("1")) {
                                            gotoData = JSON.parseObject(jsonObject.toString(), GoToProjectModle.class);
                                            // Back-filling the requested URL keeps gotoProjects
                                            // routable when the server omits biz_h5_url.
                                            if(TextUtils.isEmpty(gotoData.getBiz_h5_url())){
                                                gotoData.setBiz_h5_url(biz_url);
                                            }

                                            if (!TextUtils.isEmpty(gotoData.getNeedStuempno()) && gotoData.getNeedStuempno().equals("1") &&
                                                    TextUtils.isEmpty(ProFileEntity.getInstance(context).getStuempno())) {
                                                //如果服务器返回需要绑定一卡通，且当前用户没有绑定过一卡通，则打开绑定页面
                                                showBindYKTDialog(context, gotoData);
                                            } else {
                                                gotoProjects(gotoData);
                                            }
                                        }  else if (jsonObject.optString("biz_open_flag").equals("0")) {
                                            // Any flag other than "1" or "0", including a missing
                                            // one, falls through silently here, unlike the id
                                            // path.
                                            Toast.makeText(context, "暂未开放", Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else if (entity.getRetcode().equals("2002")) {
                                    Config.reLogin(context);
                                } else {
                                    Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, ResourseUtils.getStringByResourceId(context, R.string.public_error_msg),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFinish() {
                            Config.hideProgress();
                        }
                    }));
        }
    }



    /**
     * Fetches the YKT service list and opens ServiceCenterYktActivity only when the list is
     * non-empty; an empty list, a non-200 status or a non-success response opens nothing and shows
     * nothing.
     */
    private void getYktDatFromServer(final Context context, String ykt_beginTime) {
        RequestParams params = Config.addOSInfo(context);
        params.put("userid", getUserId(context));
        // type is sent as the integer 1 with the user id and the stored begin time; an empty begin
        // time is sent as it is.
        params.put("type", 1);
        params.put("begin_time", ykt_beginTime);
        // Builds its own client instead of using the shared engine, with a 30-second timeout and
        // the session id sent as a Cookie header.
        AsyncHttpClient mClient = new AsyncHttpClient(Config.getSchemeRegistry());
        mClient.setTimeout(30000);
        mClient.addHeader("Cookie", Config.getSessionId(context));

        String serviceUrl = Config.BASE_URL + "/app/v5/service_list";
        mClient.post(serviceUrl, params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    if (statusCode == 200) {// 网络连接正常

                        if (isSuccessFromServer(response)) {
                            JSONObject data_obj = response.getJSONObject("data");
                            JSONArray serviceArray = data_obj.getJSONArray("service");
                            if (serviceArray.length() > 0) {
                                // The service array is passed on as its JSON text, not as parsed
                                // objects.
                                String dataFromServer = serviceArray.toString();
                                int messageCount = serviceArray.length();
                                Intent localIntent = new Intent(context,
                                        ServiceCenterYktActivity.class);
                                if(messageCount != 0){
                                    localIntent.putExtra("dataFromServer",
                                            dataFromServer);
                                }
                                // FLAG_ACTIVITY_NO_USER_ACTION keeps the launching activity from
                                // receiving onUserLeaveHint for this switch; every Intent built in
                                // this class sets it except the six setClass-only routes in
                                // gotoProjects.
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                context.startActivity(localIntent);
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    // A NumberFormatException or any other exception shows the app_old_version_dat
                    // message; the literal 1 is Toast.LENGTH_LONG.
                    Toast.makeText(context,
                            context.getString(R.string.app_old_version_dat), 1)
                            .show();
                    e.printStackTrace();
                } catch (Exception e) {
                    Toast.makeText(context,
                            context.getString(R.string.app_old_version_dat), 1)
                            .show();
                    e.printStackTrace();
                }

            }


        });
    }

    /**
     * Opens the loan screen that matches the user's certification state; a local upload-error
     * state short-circuits before any request is sent.
     */
    private void xihaPay(final Context context) {
        if (isXihaNewUploadError(context)) {
            Intent localIntent = new Intent(context,
                    XihaNewUploadErrorActivity.class);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            context.startActivity(localIntent);
        } else {

            // Uses the client helper from Config and posts only the OS info params to the
            // certification status query.
            AsyncHttpClient mClient = Config.getHttpClientWithParams(context,
                    true);
            RequestParams params = Config.addOSInfo(context);
            String url = Config.BASE_URL + "/loan/app/v4/certify_status/query";

            mClient.post(url, params, new JsonHttpResponseHandler() {

                // All three failure overloads show the same xiha_error_msg toast, whatever form
                // the error body took.
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString,
                            throwable);
                    showToast(context,
                            context.getString(R.string.xiha_error_msg));

                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable,
                            errorResponse);
                    showToast(context,
                            context.getString(R.string.xiha_error_msg));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable,
                            errorResponse);
                    showToast(context,
                            context.getString(R.string.xiha_error_msg));
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {

                    try {
                        if (statusCode == 200) {// 网络连接正常

                            if (response.has("retcode")) {
                                String retcode = response.getString("retcode");
                                // Both the six-zero and the four-zero codes count as success.
                                if (retcode.equals("000000")
                                        || retcode.equals("0000")) {

                                    JSONObject data = response
                                            .getJSONObject("data");
                                    // A missing data or credit_amount_apply key throws
                                    // JSONException, which the catch below only logs.
                                    JSONObject data_object = data
                                            .getJSONObject("credit_amount_apply");
                                    String applyed = data_object
                                            .getString("applyed");
                                    if (applyed.equals("0")) {// 未申请

                                        // Which of the two screens opens depends only on the local
                                        // database record for this username, not on the server
                                        // response.
                                        Intent localIntent = null;
                                        // 判断是否已阅读过介绍
                                        if (new DBManager(context).isXihaReadIntroduce(getUsername(context))) {// 已阅读过介绍，去往认证界面
                                            localIntent = new Intent(context,
                                                    XihaNewCerActivity.class);

                                        } else {// 未阅读过介绍，去往申请界面
                                            localIntent = new Intent(context,
                                                    XihaNewApplyActivity.class);

                                        }
                                        localIntent
                                                .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                        context.startActivity(localIntent);


                                    } else {// 已经申请，但申请状态不同
                                        String status = data_object.getString("status");
                                        if (status.equals("SUCCESS")) {// 审核成功

                                            // 缓存信用协议,以供协议界面使用
                                            String cert = data_object
                                                    .getString("econtract");
                                            // The contract is cached before the agree check, so it
                                            // is stored whether or not the user has already
                                            // agreed.
                                            setXihaNewTreadyContent(context, cert);

                                            String agree = data_object
                                                    .getString("agree");
                                            // Only the exact string "yes" counts as agreed; any
                                            // other value opens the reading screen.
                                            if (agree.equals("yes")) {// 已同意信用协议,去往待放款界面
                                                Intent localIntent = new Intent(
                                                        context,
                                                        XihaNewPayShowActivity.class);
                                                localIntent
                                                        .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                                context.startActivity(localIntent);
                                            } else {// 审核成功未阅读信用协议，则去往阅读协议界面
                                                Intent localIntent = new Intent(
                                                        context,
                                                        XihaNewReadTreadyActivity.class);
                                                localIntent
                                                        .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                                context.startActivity(localIntent);
                                            }
                                        } else {// 待审核
                                            // Any status string other than SUCCESS lands on the
                                            // waiting screen.
                                            Intent localIntent = new Intent(
                                                    context,
                                                    XihaNewWaitVertifyActivity.class);
                                            localIntent
                                                    .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                            context.startActivity(localIntent);
                                        }

                                    }

                                } else if (isLegalDateFromJson(response, "retmsg")) {
                                    // A non-success retcode shows the server's retmsg when
                                    // isLegalDateFromJson accepts it, otherwise the generic loan
                                    // error; a response with no retcode shows nothing.
                                    showToast(context, response.getString("retmsg"));
                                } else {
                                    showToast(context,
                                            context.getString(R.string.xiha_error_msg));
                                }

                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Config.hideProgress();
                    }

                }


            });

        }
    }

    /**
     * 获取服务中心状态
     *
     * @param context
     */
    public void getServiceCentreList(final Context context, String xf_beginTime) {
        RequestParams params = Config.addOSInfo(context);
        // user_id is added as a string, and begin_time comes from the xf_begin_time preference,
        // which is empty when it was never stored.
        params.add("user_id", getUserId(context));
        params.put("begin_time", xf_beginTime);
        // The success and failure callbacks are registered on this BizTools instance first, and
        // initHttpRequest starts the request at the end.
        setHttpSuccess(new HttpSuccess() {
            @Override
            public void onHttpSuccess(JSONObject jsonObject) throws JSONException {
                if (isSuccessFromServer(jsonObject)) {
                    // 获取消息的个数
                    int messageCount = new JSONObject(jsonObject.getString("data")).getInt("count");
                    JSONArray messageArray = new JSONArray(new JSONObject(jsonObject.getString("data")).getString("message"));
                    int array_size = messageArray.length();

                    Intent localIntent = new Intent(context, ServiceCenterServiceActivity.class);
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    // The extra is the array length as text, e.g. three messages give "3"; an
                    // empty array omits it. The YKT path passes the array JSON instead.
                    if (array_size != 0) {
                        localIntent.putExtra("dataFromServer", array_size + "");
                    }
                    context.startActivity(localIntent);


                } else if (isUnLoginFromJson(jsonObject)) {// 未登录

                    // A not-logged-in response leads to re-login; a failed response without a
                    // usable retmsg shows nothing.
                    Config.reLogin(context);

                } else if (isLegalDateFromJson(jsonObject, "retmsg")) {

                    showToast(context, jsonObject.getString("retmsg"));
                }
            }
        });
        setHttpFailure(new HttpFailure() {
            @Override
            public void onHttpFailure(Throwable throwable) {
                // Transport failures show the generic error_msg toast.
                showToast(context, context.getString(R.string.error_msg));
            }
        });
        initHttpRequest(context, Config.BASE_URL + "/app/v6/xifu_service_list", params);
    }

    /**
     * 设置西哈信用协议缓存
     *
     * @param mContext
     * @param cert
     */
    public void setXihaNewTreadyContent(Context mContext, String cert) {
        // Stored in the prefs file xihanew_sp under key xianew_tready_content, so readers must use
        // these exact spellings; apply writes to disk asynchronously while the in-memory value is
        // visible at once.
        SharedPreferences lCache = mContext.getSharedPreferences("xihanew_sp",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lCache.edit();
        editor.putString("xianew_tready_content", cert);
        editor.apply();
    }

    /**
     * 进入项目
     * @param datum
     */
    public void gotoProjects(GoToProjectModle datum) {
        // isFastDoubleClick from BizTools drops repeated taps, so a second call in quick
        // succession does nothing; an empty URL also does nothing.
        if (!isFastDoubleClick()) {
            Intent mIntent = new Intent();
            String url = datum.getBiz_h5_url();
            if (!TextUtils.isEmpty(url)) {
                // Native routes need both the xifu prefix and a known page suffix; e.g. a URL
                // starting with xifu and ending with grant_page opens GrantMainActivity, while one
                // ending with grant_page but without that prefix, or an unknown xifu page, goes to
                // the web screen.
                if(url.endsWith("mobile_page")
                        && url.startsWith("xifu")){//手机充值
                    mIntent.setClass(context, PhonePayMainFragmentActivity.class);
                    context.startActivity(mIntent);
                }else if(url.endsWith("net_page")
                        && url.startsWith("xifu")){//宽带充值
                    mIntent.setClass(context, NetRechargeActivity.class);
                    context.startActivity(mIntent);
                }else if(url.endsWith("loan_page")
                        && url.startsWith("xifu")){//贷款中心
                    // The loan page makes a network call first, so its screen appears only after
                    // the certification status comes back.
                    xihaPay(context);
                }else if(url.endsWith("school_service_center")
                        && url.startsWith("xifu")){//一卡通服务
                    // Begin times come from the datas preferences, empty when never saved, and are
                    // sent unchanged with the list request.
                    SharedPreferences sp =context.getSharedPreferences("datas", Context.MODE_PRIVATE);
                    String ykt_beginTime = sp.getString("ykt_begin_time", "");
                    getYktDatFromServer(context,ykt_beginTime);
                }else if(url.endsWith("xifu_service_center")
                        && url.startsWith("xifu")){//服务中心
                    SharedPreferences sp =context.getSharedPreferences("datas", Context.MODE_PRIVATE);
                    String xf_beginTime = sp.getString("xf_begin_time", "");
                    getServiceCentreList(context,xf_beginTime);
                }else if(url.endsWith("intern_page")
                        && url.startsWith("xifu")){//实习
                    mIntent.setClass(context, TraineeMainActivity.class);
                    context.startActivity(mIntent);
                }else if(url.endsWith("bill_center_page")
                        && url.startsWith("xifu")){//账单中心
                    mIntent.setClass(context, OrderCenterActivity.class);
                    context.startActivity(mIntent);
                }else if(url.endsWith("wallet_page")
                        && url.startsWith("xifu")){//钱包

                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    mIntent.setClass(context, WdDepositListActivity.class);
                    // Balance and bound-card count are taken from the profile at the moment of the
                    // tap, and fromBanner is always "flag".
                    mIntent.putExtra("balance", ProFileEntity.getInstance(context).getYjf_balance());
                    mIntent.putExtra("bankCount",
                            ProFileEntity.getInstance(context).getBindedCardNum());
                    mIntent.putExtra("fromBanner", "flag");
                    context.startActivity(mIntent);
                }else if(url.endsWith("bankcard_page")
                        && url.startsWith("xifu")){//绑定银行卡
                    // Card binding is handed to the payment plugin with the profile's bind id
                    // instead of an Intent.
                    SuperPaymentPlugin.startBindCardList(context, ProFileEntity.getInstance(context).getYjf_bind_id(), 0);
                }else if(url.endsWith("drive_school_page")
                        && url.startsWith("xifu")){//驾校报名
                    mIntent.setClass(context, CarHomeActivity.class);
                    context.startActivity(mIntent);
                }else if(url.endsWith("grant_page")
                        && url.startsWith("xifu")){//助学金
                    mIntent.setClass(context, GrantMainActivity.class);
                    context.startActivity(mIntent);
                }else {
                    // The fallback replaces mIntent so the web screen gets the raw URL; every URL
                    // that reaches here goes with isNeedCode false.
                    mIntent = new Intent(context, WebBizActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    mIntent.putExtra("isNeedCode",false);
                    mIntent.putExtra("url",url);
                    context.startActivity(mIntent);
                }
            }
        }
    }



    /**
     * 如果一卡通未绑定则Dialog引导用户去绑定
     * @param context
     */
    public void showBindYKTDialog(final Context context, final GoToProjectModle datum) {
        // The dialog only launches the bind screen; it does not open the project itself.
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        // The title uses a raw resource id (R.string.prompt, 提示); res/values/public_home.xml pins it,
        // so a regenerated resource table gives it the same id.
        build.setTitle(2131558703).setMessage("使用该功能需要绑定学号，确认绑定吗?")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.bind, new DialogInterface.OnClickListener() {
                    // Cancel has a null listener and only closes the dialog; this positive handler
                    // hands the pending model to YKTBindActivity under the key GoToProjectModle.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转到绑定界面
                        Intent intent = new Intent(context, YKTBindActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        intent.putExtra("GoToProjectModle", datum);
                        context.startActivity(intent);
                    }
                }).create().show();
    }

}
