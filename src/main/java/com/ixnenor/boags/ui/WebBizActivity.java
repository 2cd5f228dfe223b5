package com.ixnenor.boags.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.http.AsycHttpEnum;
import com.ixnenor.boags.http.AsycHttpFactory;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.NormalHttpModel;
import com.ixnenor.boags.http.ResponseCode;
import com.ixnenor.boags.invokeitem.CheckSystemStatusById;
import com.ixnenor.boags.invokeitem.QueryVeinIsNeedBind;
import com.ixnenor.boags.newxifu.NewBizBase;
import com.ixnenor.boags.ui.schoolpay.invoke.AuthCode;
import com.ixnenor.boags.ui.vein.VeinInfoActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.utils.ResourseUtils;
import com.ixnenor.boags.utils.SessionLocalManager;
import com.ixnenor.boags.utils.UMHybrid;
import com.ixnenor.boags.utils.authutils.HomeAuthCodeController;
import com.ixnenor.boags.zxing.CaptureActivity;
import com.bumptech.glide.Glide;
import com.example.ndktest.SignCode;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;

public class WebBizActivity extends Activity {
    private Context mContext;
    /**
     * Opened in initView on the "javasessionID" file; onPageFinished writes the latest page cookie
     * string into it under "java_cookie".
     */
    private SharedPreferences sharedPreferences;
    /**
     * Set to null in onDestroy after the WebView is destroyed.
     */
    WebView wv_content = null;
    RelativeLayout wv_run_loading_rl;
    TextView txt_title;
    private ImageView run_loadding = null;
    ProgressBar pb_web;
    /**
     * Read from the intent in onCreate; verifyAuthCode appends the fetched code to it before
     * loadURL uses it, and initView checks it to pick the cache mode.
     */
    String url = "";
    /**
     * When non-empty it takes priority over url for the first load, and a successful getProfile
     * then opens the business through NewBizBase and finishes this activity.
     */
    String biz_id = "";
    /**
     * Defaults to true, so a plain url is loaded only after verifyAuthCode succeeds unless the
     * intent passes false.
     */
    private boolean isNeedCode = true;
    /**
     * Holds the cookie string of the most recently finished page, kept in step with the
     * "java_cookie" preference.
     */
    private String java_cookie = "";

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private static class JavaScriptinterface {
        private Context mContext;
        final WebBizActivity activity;


        public JavaScriptinterface(WebBizActivity activity, Context context) {
            this.activity = activity;
            this.mContext = context;
        }

        @JavascriptInterface
        public String tdtc_decode(String sign) {
            Config.putLog("*********" + sign);
            String rl = "";
            if (TextUtils.isEmpty(sign)) {
                return rl;
            } else {
                SignCode signCode = null;
                try {
                    signCode = new SignCode(sign);
                    rl = signCode.executeSign();
                } catch (Exception e) {
                    e.printStackTrace();
                    Config.putLog("解密出现异常");
                    return rl;
                }
                Config.putLog("解密后字符串：" + rl);
                return rl;
            }
        }

        @JavascriptInterface
        public void bindStumpSuccess() {
            //绑定校园卡号完成，获取最新的用户信息；
            Config.putLog("****bindStumpSuccess*****");
            activity.getProfile();
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        sharedPreferences = getSharedPreferences("javasessionID", MODE_PRIVATE);
        wv_run_loading_rl = (RelativeLayout) findViewById(R.id.wv_run_loading_rl);
        txt_title = (TextView) findViewById(R.id.txt_title);
        wv_content = (WebView) findViewById(R.id.wv_content);
        run_loadding = (ImageView) findViewById(R.id.run_loadding);
        pb_web = (ProgressBar) findViewById(R.id.pb_web);

        // Starts the animated GIF in the loading overlay; the overlay itself is shown and hidden
        // by the page start and finish callbacks.
        showRunLoadding();
        pb_web = (ProgressBar) findViewById(R.id.pb_web);
        // Clearing cache and history means every opening of this screen fetches fresh content and
        // the back key cannot return to pages from an earlier session.
        wv_content.clearCache(true);
        wv_content.clearHistory();
        WebSettings webSettings = wv_content.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // Every request from this WebView then carries the default user agent followed by ";
        // xifuapp/" and the app's version name.
        wv_content.getSettings().setUserAgentString(userAgent + "; xifuapp/" + Config.getVerName(getApplicationContext()));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);

        // Only the initial url is tested here, so a URL later loaded from biz_h5_url or a clicked
        // link keeps the default cache mode.
        if (url.contains("/member_card_server/external/v1/get_member_by_vein_id")) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 gives 8,388,608 bytes, an 8 MB cap for the application cache stored
        // under the app's cache directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAppCacheEnabled(true);

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                pb_web.setProgress(0);
                pb_web.setVisibility(View.VISIBLE);
                wv_run_loading_rl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                WebSettings webSettings = view.getSettings();
                // Turns network image loading on once the page has finished, so images are never
                // left blocked.
                webSettings.setBlockNetworkImage(false);
                pb_web.setVisibility(View.INVISIBLE);
                wv_run_loading_rl.setVisibility(View.GONE);
                txt_title.setText(view.getTitle() + "");
                // Reads every cookie the WebView now holds for the finished URL; when there are
                // none, the field and stored preference keep their previous value.
                CookieManager cookieManager = CookieManager.getInstance();
                String CookieStr = cookieManager.getCookie(url);
                if (!TextUtils.isEmpty(CookieStr)) {
                    Config.putLog("CookieStr==: (" + CookieStr.length() + " chars)");
                    // the page's session, which the school-fee screens send with their orders
                    java_cookie = CookieStr;
                    // commit writes synchronously, so the preference is already updated when this
                    // callback returns.
                    sharedPreferences.edit().putString("java_cookie", java_cookie).commit();
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling tells the WebView not to proceed, so a page whose certificate fails
                // validation is not loaded.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {

                boolean flag = true;
                try {
                    String decoded = URLDecoder.decode(request, "utf-8");
                    UMHybrid.getInstance(WebBizActivity.this).execute(decoded, view);
                    if (decoded.toString().startsWith("xifu://")) {
                        parseURLData(decoded);
                    } else if (request.startsWith(Config.BASE_URL + "/")) {
                        if (request.endsWith("?success=1")) {
                            queryIsBindVeinWithIntent();
                        } else {
                            synCookies(getApplicationContext(), Config.getSessionId(getApplicationContext()), request);
                            view.loadUrl(request);
                        }
                    } else if (request.startsWith("tel:")) {
                        // tel: links are handed to whatever app handles ACTION_VIEW for that URI,
                        // usually the dialer.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request));
                        startActivity(intent);
                    } else if (isSameHost(view.getUrl(), request)) {//同一主机的其他链接直接加载，其他主机的链接不加载。
                        // Same-host links go through synCookies first, which wipes all stored
                        // cookies and writes only the session cookie before loading.
                        synCookies(getApplicationContext(), Config.getSessionId(getApplicationContext()), request);
                        view.loadUrl(request);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(WebBizActivity.this, "服务器数据错误", Toast.LENGTH_SHORT).show();
                    return super.shouldOverrideUrlLoading(view, request);
                }
                return flag;
            }

        };
        WebChromeClient webChromeClient = new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {

                // Mirrors the WebView load progress of 0 to 100 onto the progress bar.
                pb_web.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            public void onReceivedTitle(WebView view, String titles) {
                super.onReceivedTitle(view, titles);
                // Matches only when showSchoolName is the first query parameter:
                // ".../page?showSchoolName=1" shows the profile's school name, while
                // ".../page?a=1&showSchoolName" shows the page title. onPageFinished also writes
                // the page title into this same view.
                if (wv_content.getUrl().contains("?showSchoolName")) {
                    txt_title.setText(ProFileEntity.getInstance(WebBizActivity.this)
                            .getSchool_name());
                } else {
                    txt_title.setText(titles);
                }
            }

            // These three openFileChooser overloads are not overrides; older WebView versions find
            // them by signature. Each keeps the single-URI callback for onActivityResult and opens
            // the image picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {

                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true commits the activity to calling filePathCallback later;
                // onActivityResultAboveL always calls it, passing null when the user cancels, so
                // the page's file input can be used again.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            //Web页面中的alert函数
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
                new android.app.AlertDialog.Builder(WebBizActivity.this)
                        .setTitle("提示信息")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                }).setCancelable(false).create().show();

                return true;
            }

            //Web页面中的confirm函数
            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final android.webkit.JsResult result) {
                new AlertDialog.Builder(WebBizActivity.this)
                        .setTitle("提示信息")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.cancel();
                                    }
                                }).setCancelable(false).create().show();

                return true;
            }


        };

        // Registered before the first load so script on that first page can already call the
        // "client" bridge.
        wv_content.addJavascriptInterface(new JavaScriptinterface(this, WebBizActivity.this), "client");
        wv_content.setWebChromeClient(webChromeClient);
        wv_content.setWebViewClient(webViewClient);
        //如果bizid不为空，则优先验证bizid。
        if (!TextUtils.isEmpty(biz_id)) {
            checkUrlByID(biz_id);
        } else if (!TextUtils.isEmpty(url)) {
            if (isNeedCode) {//通过网络验证授权码
                verifyAuthCode();
            } else {//直接加载
                loadURL();
            }
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    final void loadURL() {
        if (!TextUtils.isEmpty(url)) {
            try {
                synCookies(getApplicationContext(), Config.getSessionId(getApplicationContext()), url);
                Thread.sleep(100); //同步cookie后稍作延迟再加载
                wv_content.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "加载数据异常。", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(WebBizActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Request code that ties the picker result in onActivityResult back to the file chooser opened
     * by openImageChooserActivity.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Pending callback from the openFileChooser overloads; cleared after delivering one result.
     */
    ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser; cleared after onActivityResultAboveL delivers the
     * result.
     */
    ValueCallback<Uri[]> uploadMessageAboveL;

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @SuppressLint("NewApi")
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    final void openImageChooserActivity() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Expects the order-center response with a "data" object; any missing field defaults to an
     * empty string. Without "data" a JSONException is caught and no screen opens. The order fields
     * travel as a serialized PayCenterInfoBaseEntity under "baseEntity", and pay_type_list travels
     * as a raw JSON string extra.
     */
    final void parsePayOrderDatas(JSONObject json) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NO_USER_ACTION keeps this activity from receiving onUserLeaveHint when the
        // pay center comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.setClass(this, PayCenterActivity.class);
        try {
            JSONObject dataJson = json.getJSONObject("data");
            String order_no = "";
            String biz_no = "";
            String pay_amount = "";
            String goods_name = "";
            String seller_name = "";
            String pay_types = "";
            if (dataJson.has("order_no")) {
                order_no = dataJson.getString("order_no");
            }
            if (dataJson.has("biz_no")) {
                biz_no = dataJson.getString("biz_no");
            }
            if (dataJson.has("pay_amount")) {
                pay_amount = dataJson.getString("pay_amount");
            }
            if (dataJson.has("goods_name")) {
                goods_name = dataJson.getString("goods_name");
            }
            if (dataJson.has("seller_name")) {
                seller_name = dataJson.getString("seller_name");
            }
            if (dataJson.has("pay_type_list")) {
                pay_types = dataJson.getJSONObject("pay_type_list").toString();
            }
            PayCenterInfoBaseEntity info = new PayCenterInfoBaseEntity();
            info.setGoods_name(goods_name);
            info.setBiz_no(biz_no);
            info.setPay_amount(pay_amount);
            info.setSeller_name(seller_name);
            info.setOrder_no(order_no);
            Bundle bundle = new Bundle();
            bundle.putSerializable("baseEntity", info);
            intent.putExtra("pay_type_list", pay_types);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void parseURLData(String url) {
        //支付中心链接中{之后为JSON串。
        if (url.contains("paycenter")) {
            if (url.contains("{")) {
                toPayCenter(url.substring(url.indexOf("{")));
            }
        } else if (url.contains("xifu://scan")) {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivity(intent);
        } else if (url.contains("bindStumpSuccess")) {
            getProfile();
        }
    }

    /**
     * The back button steps back in web history while there is any, otherwise it finishes; the
     * exit button always finishes at once.
     */
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.left_back_bt:
                goback();
                break;
            case R.id.exit_bt:
                finish();
                break;
            default:
                break;
        }
    }

    private void showRunLoadding() {
        //显示动画
        String path = "file:///android_asset/run_loadding.gif";
        Glide.with(WebBizActivity.this).load(path)
                .into(run_loadding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so focused form
        // fields in the page are not covered.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_webview);
        mContext = this;
        // Registers this activity with ExitApplication's shared instance.
        ExitApplication.getInstance().addActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("url")) {
            url = intent.getStringExtra("url");
            MobclickAgent.onEvent(this, "WebBizActivity", url);
        }
        if (intent.hasExtra("biz_id")) {
            biz_id = intent.getStringExtra("biz_id");
        }
        if (intent.hasExtra("isNeedCode")) {//默认为true；如果是false的话，则不需要授权，直接访问。
            isNeedCode = intent.getBooleanExtra("isNeedCode", true);
        }
        // Runs last so every intent extra above is already in place when initView picks what to
        // load.
        initView();
    }

    /**
     * POSTs CheckSystemStatusById with the login session header. On a success retcode with
     * biz_open_flag "1" it loads biz_h5_url after a cookie sync, directly rather than through
     * loadURL, so no auth code is appended and the url field is left unchanged. Retcode "2002"
     * sends the user to log in again, other codes toast the returned data, and empty data toasts a
     * generic error.
     */
    private void checkUrlByID(String biz_id) {
        Config.showProgress(this, R.string.loading_datas);
        CheckSystemStatusById checkApi = new CheckSystemStatusById(biz_id);
        AsycHttpFactory.getInstance().getJavaLocalHttpEngine().setHeader(SessionLocalManager.getInstance().getLogionSessionId())
                .invokeAsync(checkApi, AsycHttpEnum.POST,
                        new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {
                            @Override
                            public void onFinish() {
                                Config.hideProgress();
                            }

                            @Override
                            public void onSuccess(NormalResultEntity result) {
                                String data = result.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    if (result.getRetcode().equals(ResponseCode.RESPONSE_SUCCESS.toNormalString()) && !TextUtils.isEmpty(data)) {
                                        try {
                                            JSONObject json = new JSONObject(data);
                                            String isFlag = json.optString("biz_open_flag");
                                            if (isFlag.equals("1")) {
                                                String url = json.optString("biz_h5_url");
                                                if (!TextUtils.isEmpty(url)) {
                                                    try {
                                                        synCookies(getApplicationContext(), Config.getSessionId(getApplicationContext()), url);
                                                        wv_content.loadUrl(url);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        Toast.makeText(getApplicationContext(), "加载数据异常。", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(WebBizActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {//业务暂未开通，敬请期待！
                                                Toast.makeText(WebBizActivity.this, "业务暂未开通，敬请期待！", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (result.getRetcode().equals("2002")) {
                                        Config.reLogin(WebBizActivity.this);
                                    } else {
                                        Toast.makeText(WebBizActivity.this, data, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(WebBizActivity.this, ResourseUtils.getStringByResourceId(WebBizActivity.this
                                            , R.string.loading_data_exception), Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Leaves a transport failure without any UI message; the progress
                            // dialog is still hidden by onFinish.
                            @Override
                            public void onFailure(NormalResultEntity entity) {

                            }

                        }));
    }

    /**
     * POSTs biz_no and order_no, plus the OS info from Config, to the order center. Retcode
     * "000000" opens the pay center, "2002" forces a new login, and other codes toast retmsg. A
     * non-200 status or a response without retcode does nothing.
     */
    private void getOrderFromOrderCenter(String S_biz_no, String S_order_no) {

        AsyncHttpClient httpClient = Config.getHttpClientWithParams(this, true);
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("biz_no", S_biz_no);
        params.put("order_no", S_order_no);
        httpClient.post(Config.BASE_URL + "/order_center/external/v1/query_order_info", params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {

                e.printStackTrace();
                Config.hideProgress();
                Config.showThrowableMsg(e, getApplicationContext());
            }

            @Override
            public void onFinish() {

                super.onFinish();
                Config.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                Config.hideProgress();
                Config.showThrowableMsg(e, getApplicationContext());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    if (statusCode == 200 && response.has("retcode")) {
                        String code = response.getString("retcode");
                        Config.putLog("返回碼：" + code);
                        if (code.equals("000000")) {
                            Config.putLog(response.toString());
                            parsePayOrderDatas(response);
                        } else if (code.equals("2002")) {
                            Config.reLogin(WebBizActivity.this);
                        } else {
                            Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    final void synCookies(Context context, String cookie, String url) {
        String[] values = url.split("/");
        String domain = values[0] + "/" + values[1] + "/" + values[2];//取协议和主机部分
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        cookieManager.setCookie(domain, cookie);
        CookieSyncManager.getInstance().sync();
        Config.putLog("synCookies to url :  " + domain);
    }

    private static boolean isSameHost(String current, String target) {
        // Returns false when either URL is empty.
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(target)) {
            return false;
        }
        String currentHost = Uri.parse(current).getHost();
        String targetHost = Uri.parse(target).getHost();
        return currentHost != null && currentHost.equalsIgnoreCase(targetHost);
    }

    /**
     * Works like synCookies, but sets the cookie on the full URL given instead of trimming it to
     * scheme and host.
     */
    private void synJavaCookies(Context context, String url, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
        Config.putLog("synJavaCookies to url :  " + url);
    }


    private void toPayCenter(String datas) {
        //解析出 biz_no 和 order_no
        try {
            String S_biz_no = "";
            String S_order_no = "";
            JSONObject json = new JSONObject(datas);
            if (json.has("order_no")) {
                S_order_no = json.getString("order_no");
            }
            if (json.has("biz_no")) {
                S_biz_no = json.getString("biz_no");
            }
            getOrderFromOrderCenter(S_biz_no, S_order_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBackStack = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_content.canGoBack()) { // back
            wv_content.goBack();
            isBackStack = true;
        } else {
            isBackStack = super.onKeyDown(keyCode, event);
        }
        return isBackStack;
    }

    private void goback() {
        if (wv_content.canGoBack()) {
            wv_content.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Blank content and cleared history come first, then the WebView is detached from its
        // parent before destroy, which WebView requires to release its resources.
        if (null != wv_content) {
            wv_content.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wv_content.clearHistory();

            ((ViewGroup) wv_content.getParent()).removeView(wv_content);
            wv_content.destroy();
            wv_content = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void verifyAuthCode() {

        AuthCode authCode = new AuthCode();
        HomeAuthCodeController.getInstance().getAuthCodeFromHttp(authCode, Config.getSessionId(this)
                , new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(NormalResultEntity result) {
                        String checkDatas = result.getData();
                        if (checkDatas != null) {
                            if (result.getRetcode().equals(ResponseCode.RESPONSE_SUCCESS.toNormalString()) && !TextUtils.isEmpty(checkDatas)) {
                                try {
                                    JSONObject json = new JSONObject(checkDatas);
                                    String code = json.optString("code");
                                    if (TextUtils.isEmpty(code)) {
                                        Toast.makeText(WebBizActivity.this, "获取授权失败", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String authCode = "?code=" + code;
                                        // Updating the field means the page is loaded with the
                                        // code attached; calling this method again would append a
                                        // second code.
                                        url = url + authCode;
                                        loadURL();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(WebBizActivity.this, checkDatas, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(NormalResultEntity entity) {

                    }
                }));
    }

    /**
     * Called from the JS bridge and from parseURLData. It POSTs the stored userid (null if none is
     * saved), no_ykt_balance=yes and the session cookie, with a 60 s timeout (1000 * 60 = 60,000
     * ms). Success here is retcode "0000", four zeros, unlike the six-zero code used by the other
     * requests.
     */
    public void getProfile() {

        AsyncHttpClient httpClient = new AsyncHttpClient(Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getApplicationContext());
        String userid = getSharedPreferences("datas", 0).getString("userid", null);
        params.put("userid", userid);
        params.put("no_ykt_balance", "yes");
        httpClient.addHeader("Cookie", Config.getSessionId(this));
        httpClient.setTimeout(1000 * 60);
        httpClient.post(Config.BASE_URL + "/app/v5/profile", params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {

                e.printStackTrace();
                Config.showThrowableMsg(e, getApplicationContext());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Config.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                Config.showThrowableMsg(e, getApplicationContext());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    if (statusCode == 200 && response.has("retcode")) {
                        String code = response.getString("retcode");
                        if (code.equals("0000")) {
                            // The profile broadcast is limited to this app's package and carries
                            // the whole response as a string.
                            Intent intent = new Intent("com.ixnenor.wallet.PROFILE");
                            intent.setPackage(getPackageName());
                            intent.putExtra("profile", response.toString());
                            SharedPreferences preferences = getApplicationContext().getSharedPreferences("datas", 0);
                            SharedPreferences.Editor editor = preferences.edit();
                            // Missing data or real_name throws before apply and the broadcasts
                            // run, so a malformed profile leaves preferences untouched and sends
                            // nothing.
                            editor.putString("currentuser", new JSONObject(response.toString())
                                    .getJSONObject("data").getString("real_name"));
                            editor.putString("currentuser_profile", new JSONObject(response.toString())
                                    .getJSONObject("data").toString());
                            editor.apply();
                            sendBroadcast(intent);
                            Intent intent_login = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
                            sendBroadcast(intent_login);
                            // After the profile is refreshed, a screen opened by biz_id reopens
                            // that business through NewBizBase and closes itself.
                            if (!TextUtils.isEmpty(biz_id)) {
                                new NewBizBase().gotoProjectByById(WebBizActivity.this, biz_id);
                                WebBizActivity.this.finish();
                            }
                            Config.hideProgress();
                        } else {
                            Config.hideProgress();
                            Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //查询是否已绑定血管，并跳转到对应页面
    protected void queryIsBindVeinWithIntent() {
        // Runs when a BASE_URL link ending in "?success=1" is clicked. With retcode "000000",
        // is_bound "1" opens VeinInfoActivity with the user type extras and finishes, and "0"
        // opens VeinBindActivity for a result. Other is_bound values or empty data do nothing, and
        // other retcodes toast retmsg.
        Config.showProgress(WebBizActivity.this, getString(R.string.loading_datas));
        QueryVeinIsNeedBind queryVein = new QueryVeinIsNeedBind();
        new NormalHttpModel<>().invoke(queryVein, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {

            @Override
            public void onFinish() {
                Config.hideProgress();
            }

            @Override
            public void onSuccess(NormalResultEntity result) throws JSONException {
                if (result.getRetcode().equals("000000")) {
                    Config.hideProgress();
                    String data = result.getData();
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject json = new JSONObject(data);
                        // getString throws when is_bound is missing; the exception leaves
                        // onSuccess, which declares JSONException.
                        String is_bound = json.getString("is_bound");
                        if (!TextUtils.isEmpty(is_bound) && is_bound.equals("1")) {//已经绑定血管
                            Intent intent = new Intent(WebBizActivity.this, VeinInfoActivity.class);
                            String user_type_name = json.getString("user_type_name");
                            intent.putExtra("user_type_name", (TextUtils.isEmpty(user_type_name) ? "" : user_type_name));
                            String user_type = json.getString("user_type");
                            intent.putExtra("user_type", (TextUtils.isEmpty(user_type) ? "" : user_type));
                            startActivity(intent);
                            finish();
                        } else if (!TextUtils.isEmpty(is_bound) && is_bound.equals("0")) {//尚未绑定血管
                            Intent intent = new Intent(WebBizActivity.this, VeinBindActivity.class);
                            // Request code 19 is not handled in onActivityResult, which only acts
                            // on FILE_CHOOSER_RESULT_CODE, so this screen takes no action on the
                            // bind result.
                            startActivityForResult(intent, 19);
                        }
                    }

                } else {
                    Toast.makeText(WebBizActivity.this, result.getRetmsg(), Toast.LENGTH_SHORT).show();
                    Config.hideProgress();
                }

            }

            @Override
            public void onFailure(NormalResultEntity entity) {
                Config.hideProgress();
            }
        }), Config.getSessionId(getApplicationContext()));
    }

}
