package com.ixnenor.boags.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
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
import com.ixnenor.boags.bean.GoToProjectModle;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.NormalHttpModel;
import com.ixnenor.boags.invokeitem.QueryVeinIsNeedBind;
import com.ixnenor.boags.newxifu.NewBizBase;
import com.ixnenor.boags.ui.vein.VeinInfoActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * WebView界面展示
 */
public class YKTBindActivity extends Activity {
    TextView txt_title;
    ProgressBar pb_web;
    RelativeLayout wv_run_loading_rl;
    private WebView wv_content = null;
    private ImageView run_loadding = null;
    private Intent extra_intent;
    /**
     * Destination read from the launching intent in onCreate; null when the intent had no
     * GoToProjectModle extra, in which case gotoBusiness does nothing.
     */
    private GoToProjectModle mGotoMsg;

    /**
     * The back button first steps back through the WebView's history and closes the activity only
     * when there is no earlier page.
     */
    private void goback() {
        if (wv_content.canGoBack()) {
            wv_content.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            finish();
        }
    }

    /**
     * Fields are checked in a fixed order: a non-empty biz id wins over the H5 URL, which wins
     * over the vein flag. A biz id of "20" returns result code 20 to the caller and closes; any
     * other id, or the H5 URL, is handed to NewBizBase.gotoProjectByById.
     */
    final void gotoBusiness() {
        if (mGotoMsg != null) {
            if (!TextUtils.isEmpty(mGotoMsg.getBiz_id())) {
                if (mGotoMsg.getBiz_id().equals("20")) {
                    setResult(20);
                    finish();
                } else {
                    new NewBizBase().gotoProjectByById(YKTBindActivity.this, mGotoMsg.getBiz_id());
                }
            } else if (!TextUtils.isEmpty(mGotoMsg.getBiz_h5_url())) {
                new NewBizBase().gotoProjectByById(YKTBindActivity.this, mGotoMsg.getBiz_h5_url());
            } else if (!TextUtils.isEmpty(mGotoMsg.getIsVeinInfo())) {
                queryVeinIsNeedBind();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initViews() {
        wv_run_loading_rl = (RelativeLayout) findViewById(R.id.wv_run_loading_rl);
        txt_title = (TextView) findViewById(R.id.txtTitleContent);// 直接显示页面的标题

        run_loadding = (ImageView) findViewById(R.id.run_loadding);// 跑步动画

        wv_content = (WebView) findViewById(R.id.webkit_content);// 加载的页面

        pb_web = (ProgressBar) findViewById(R.id.pb_web);// 页面加载进度条

        // Starts the animated loading image before the page load begins; onPageFinished later
        // hides its container.
        showRunLoadding();
        WebSettings mWebViewSetting = wv_content.getSettings();
        // 修改UA标识，用于区分浏览器与app
        String origUA = wv_content.getSettings().getUserAgentString();
        // Appends an app marker with the version name to the default user agent so the server can
        // tell the app from a browser.
        String newUA = origUA + "; xifuapp/" + Config.getVerName(getApplicationContext());
        wv_content.getSettings().setUserAgentString(newUA);

        // JavaScript is on for the page, while file access, including access from file URLs, is
        // turned off.
        mWebViewSetting.setJavaScriptEnabled(true);
        mWebViewSetting.setBuiltInZoomControls(false);
        mWebViewSetting.setBlockNetworkImage(false);
        mWebViewSetting.setAllowFileAccess(false);

        mWebViewSetting.setAllowContentAccess(true);
        mWebViewSetting.setDefaultTextEncodingName("UTF-8");
        wv_content.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebViewSetting.setAllowUniversalAccessFromFileURLs(false);
        mWebViewSetting.setAllowFileAccessFromFileURLs(false);
        wv_content.setWebChromeClient(new WebChromeClient() {
            // 对于js中对话框点击确定或取消的处理,则必须要重写这两个方法

            // 对于js中的alert函数
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                // Shows the page's alert as a non-cancelable dialog so the JsResult is always
                // confirmed; returning true tells the WebView the app handled it.
                new AlertDialog.Builder(YKTBindActivity.this).setTitle("提示信息")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new AlertDialog.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                }).setCancelable(false).create().show();
                return true;
            }

            // 对于js中的confirm函数
            @Override
            public boolean onJsConfirm(WebView view, String url,
                                       String message, final JsResult result) {
                // Works like the alert, but with a cancel button mapped to result.cancel(), so the
                // page's confirm() returns false on cancel.
                new AlertDialog.Builder(YKTBindActivity.this).
                        setTitle("提示信息")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new AlertDialog.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new AlertDialog.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.cancel();
                                    }
                                }).setCancelable(false).create()
                        .show();
                return true;
            }

            // 设置网页加载的进度条
            public void onProgressChanged(WebView view, int newProgress) {
                pb_web.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            // 设置程序的Title
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                txt_title.setText(title);
            }
        });

        wv_content.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb_web.setVisibility(View.INVISIBLE);
                wv_run_loading_rl.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page resets the bar to zero and shows both the bar and the loading
                // overlay; onPageFinished hides them again.
                pb_web.setProgress(0);
                pb_web.setVisibility(View.VISIBLE);
                wv_run_loading_rl.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    String newURL = URLDecoder.decode(url, "utf-8");
                    if (newURL.toString().startsWith("xifu://")) {
                        parseURLData(newURL);
                        return true;
                    }
                    // Links to the server get the session cookie set again before they load in
                    // this same WebView.
                    if (url.startsWith(Config.BASE_URL)) {
                        synCookies(getApplicationContext(), Config.getSessionId(
                                getApplicationContext()), url);
                        view.loadUrl(url);
                        return true;

                    } else if (url.startsWith("tel:")) {
                        // tel: links are handed to the system with ACTION_VIEW, which opens the
                        // dialer with the number.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // On a decoding failure a toast is shown and the URL falls through to the
                    // default handling below.
                    Toast.makeText(YKTBindActivity.this,
                            "服务器URL数据错误", Toast.LENGTH_SHORT).show();
                }

                // Any other URL gets the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // The cookie must be set before loadUrl so that the first request for the bind page
        // carries the session.
        String urlString = Config.BASE_URL + Config.bind_sid_relative_rl;
        synCookies(this, Config.getSessionId(this), urlString);
        wv_content.loadUrl(urlString);
    }

    final void parseURLData(String url) {
        if (url.contains("bindStumpSuccess")) {
            getProfile();
        }
    }

    /**
     * Asks the server whether vein binding exists, then opens the matching screen and closes this
     * one.
     */
    private void queryVeinIsNeedBind() {
        Config.showProgress(YKTBindActivity.this, getString(R.string.loading));
        final QueryVeinIsNeedBind invokeItem = new QueryVeinIsNeedBind();
        new NormalHttpModel<>().invoke(invokeItem, new BaseJsonResponseHandler(
                        new DisposeDataListener<NormalResultEntity>() {
                            @Override
                            public void onFailure(NormalResultEntity resultEntity) {
                                Config.hideProgress();
                            }

                            @Override
                            public void onFinish() {
                                Config.hideProgress();
                            }

                            @Override
                            public void onSuccess(NormalResultEntity resultEntity) throws JSONException {
                                // Only a "000000" retcode counts as success; any other code shows
                                // the server's retmsg as a toast.
                                if (resultEntity.getRetcode().equals("000000")) {
                                    Config.hideProgress();
                                    String data = resultEntity.getData();
                                    // With an empty data string nothing else happens and the
                                    // activity stays open.
                                    if (!TextUtils.isEmpty(data)) {
                                        String is_bound = new JSONObject(data).getString("is_bound");
                                        // An is_bound value of "1" opens the vein info screen with
                                        // need_bind set to "1"; any other value opens
                                        // VeinBindActivity.
                                        if (!TextUtils.isEmpty(is_bound) && is_bound.equals("1")) {
                                            Intent intent = new Intent(YKTBindActivity.this, VeinInfoActivity.class);
                                            intent.putExtra("need_bind", "1");
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            Intent intent = new Intent(YKTBindActivity.this, VeinBindActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                } else {
                                    Toast.makeText(YKTBindActivity.this, resultEntity.getRetmsg(), Toast.LENGTH_SHORT).show();
                                    Config.hideProgress();
                                }
                            }
                        }
                ), Config.getSessionId(YKTBindActivity.this)
        );
    }

    private void showRunLoadding() {
        Glide.with(YKTBindActivity.this)
                .load("file:///android_asset/run_loadding.gif")
                .into(run_loadding);
    }

    final void synCookies(Context context, String cookie, String url) {
        if (!TextUtils.isEmpty(url)) {
            String[] split_url = url.split("/");
            url = split_url[0] + "/" + split_url[1] + "/" + split_url[2];
            CookieSyncManager
                    .createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookie();
            cookieManager.setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 绑定成功后需要把profile的信息存入sharedpreference
     */
    public void getProfile() {
        Config.showProgress(this, R.string.loading);

        final SharedPreferences sp = getSharedPreferences(
                "datas", Context.MODE_PRIVATE);

        AsyncHttpClient load = new AsyncHttpClient(
                Config.getSchemeRegistry());
        // Posts the OS info from Config plus the stored user id and no_ykt_balance=yes, with the
        // session cookie and a 60-second timeout.
        String indexuri = Config.BASE_URL + "/app/v5/profile";
        RequestParams params = Config
                .addOSInfo(this);
        params.put("userid", sp.getString("userid", null));
        params.put("no_ykt_balance", "yes");
        load.addHeader("Cookie", Config.getSessionId(this));
        load.setTimeout(60 * 1000);

        load.post(indexuri, params, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] responseHeaders,
                                  String responseString, Throwable throwable) {
                throwable.printStackTrace();
                Config.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] responseHeader,
                                  Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, responseHeader, throwable, response);
                Config.hideProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Config.hideProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] responseHeaders,
                                  JSONObject response) {
                try {
                    if (statusCode == 200) {
                        // Only an HTTP 200 reply with a retcode is acted on; a reply without one
                        // is ignored, apart from onFinish hiding the dialog.
                        if (response.has("retcode")) {
                            // This request treats "0000" as success, unlike the six-digit code
                            // checked in queryVeinIsNeedBind.
                            if (response.getString("retcode").equals(
                                    "0000")) {
                                // Saves real_name from data as currentuser and the whole data
                                // object as currentuser_profile; a missing data or real_name
                                // throws and lands in the catch below without navigating.
                                SharedPreferences.Editor edit = sp.edit();
                                // 保存真实姓名
                                edit.putString(
                                        "currentuser",
                                        (new JSONObject(response
                                                .toString()))
                                                .getJSONObject("data")
                                                .getString("real_name"));
                                // 保存完整profile信息
                                edit.putString(
                                        "currentuser_profile",
                                        (new JSONObject(response
                                                .toString()))
                                                .getJSONObject("data")
                                                .toString());
                                edit.apply();
                                // Navigation happens only after the profile has been queued for
                                // saving with apply().
                                gotoBusiness();
                                Config.putLog(response.toString());
                            } else {
                                Toast.makeText(YKTBindActivity.this,
                                        response.getString("retmsg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                            Config.hideProgress();
                        }
                    }
                } catch (Exception e) {
                    // Any error is printed and the dialog hidden; no message is shown to the user.
                    e.printStackTrace();
                    Config.hideProgress();
                }
            }
        });
    }

    /**
     * topBack walks back through the page history via goback, while topRight closes the screen at
     * once.
     */
    public void onClickEvent(View View) {
        switch (View.getId()) {
            case R.id.topBack:
                goback();
                break;
            case R.id.topRight:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before setContentView, because Android requires window
        // features to be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_activity);
        // Reports an analytics event named after this screen and registers the activity with
        // ExitApplication.
        MobclickAgent.onEvent(this, "YKTBindActivity");
        ExitApplication.getInstance().addActivity(this);
        extra_intent = getIntent();
        if (extra_intent.hasExtra("GoToProjectModle")) {
            mGotoMsg = (GoToProjectModle) extra_intent.getSerializableExtra("GoToProjectModle");
        }
        // initViews runs after mGotoMsg is read and immediately starts loading the bind page.
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (wv_content != null) {
            // Blanks the page and clears its history, then detaches the WebView from its parent
            // before destroy(), and nulls the field so later calls see it as gone.
            wv_content.loadDataWithBaseURL(null, "",
                    "text/html", "utf-8", null);
            wv_content.clearHistory();
            ((ViewGroup) wv_content.getParent())
                    .removeView(wv_content);
            wv_content.destroy();
            wv_content = null;
        }
        super.onDestroy();
    }
}
