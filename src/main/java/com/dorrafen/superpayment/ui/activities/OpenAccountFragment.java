/*
 * A WebView screen that posts a signed account-opening form to the configured URL and lets the
 * page upload an image picked by the user. newInstance stores the three user arguments in the
 * fragment's Bundle, onCreate reads them back, and initViews builds the request body from them
 * before posting. The page's file input waits on filePathCallback (API 21 and up) or uploadMessage
 * (older). openImageChooser starts the picker with request code 0, and onActivityResult resolves
 * the chosen content through retrievePath to a file Uri and answers the waiting callback.
 */
package com.dorrafen.superpayment.ui.activities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorrafen.media.UriPathUtils;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.common.codec.AppSecurityTool;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class OpenAccountFragment extends BaseActivityFragment {
    private static final String TAG = OpenAccountFragment.class.getCanonicalName();

    /**
     * Single-Uri callback used below API 21; onActivityResult answers it only in the
     * request-code-0 branch.
     */
    private ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Kept so retrievePath can look for EXTRA_OUTPUT. As built in openImageChooser it carries
     * none, so the path comes from the result intent's Uri.
     */
    private Intent contentIntent;
    private WebView webView;
    private TitleBar titleBar;
    private String userId;
    private String outUserId;
    private String registerUserType;

    /**
     * Keys written here must match those read in onCreate. Arguments in the Bundle are restored
     * when the fragment is recreated.
     */
    public static OpenAccountFragment newInstance(String userId, String outUserId, String registerUserType) {
        OpenAccountFragment fragment = new OpenAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARGU_USERID", userId);
        bundle.putString("ARGU_OUTUSERID", outUserId);
        bundle.putString("ARGU_REGISTERUSERTYPE", registerUserType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean handleBackPressed() {
        // Walks back through the page history first and closes the whole activity only at the
        // first page. It always returns true, so the host never pops this fragment itself.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }

        return true;
    }

    /**
     * 构造开户请求的签名参数
     *
     * @return 提交给网页的请求参数串
     */
    protected String buildOpenAccountRequest(String userId, String outUserId, String registerUserType) {
        // The pattern gives 14 date-time digits plus the millisecond count padded to at least two
        // digits. An unpadded random number from 0 to 9999 follows, so the order number's length
        // varies.
        String orderNO = new SimpleDateFormat("yyyyMMddHHmmssSS").format(new Date())
                + new Random().nextInt(10000);
        String partnerId = SdkConfig.getInstance().getMerchantId();
        Map<String, String> params = new HashMap<String, String>();
        params.put("partnerId", partnerId);
        params.put("service", "openPaymentAccount");
        params.put("orderNo", orderNO);
        params.put("signType", "MD5");
        params.put("version", "1.0");
        if (userId != null) {
            params.put("userId", userId);
        }
        // When no outUserId argument was supplied, the fixed value "mpay00" is sent instead.
        if (outUserId != null) {
            params.put("outUserId", outUserId);
        } else {
            params.put("outUserId", "mpay00");
        }
        params.put("registerUserType", registerUserType);
        params.put("returnUrl", "http://cqyijifu.return");

        // =========================公共参数
        params.put("merchOrderNo", params.get("orderNo"));
        params.put("imageVersion", "1.1");
        params.put("protocol", "https");

        // If signing throws, the stack trace is printed and the request is still built with an
        // empty sign value.
        String sign = "";
        try {
            // The signature covers only the map as it stands here. Any parameter added after this
            // call is left out, which is why sign itself is appended outside the map.
            sign = AppSecurityTool.signWithKey(params, null, SdkConfig.getInstance().getSecretKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        // Pairs are joined as key=value& in HashMap iteration order, which is unspecified, with
        // values appended exactly as given; sign=... always comes last.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        sb.append("sign=").append(sign);
        Log.d(TAG, "prepareRequest: " + sb);
        return String.valueOf(sb);
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_webview_factivity);
        titleBar = (TitleBar) findView(R.id.sp_webview_factivity_title_tb);
        titleBar.setLeftOnClickListener(new OpenAccountBackClickListener(this));
        // The bar is hidden, so the back listener only matters if it is made visible again;
        // navigation relies on handleBackPressed.
        titleBar.setVisibility(View.GONE);
        webView = (WebView) findView(R.id.sp_webview_factivity_webview_wv);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new OpenAccountWebViewClient(this));
        webView.setWebChromeClient(new OpenAccountChromeClient(this));
        // postUrl sends the string as the POST body, converted with the platform default charset
        // by getBytes.
        webView.postUrl(SdkConfig.getInstance().getUrl(), buildOpenAccountRequest(userId, outUserId, registerUserType).getBytes());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick answers the array callback with null, which releases the
        // page's file input for another attempt.
        if (resultCode != Activity.RESULT_OK) {
            if (this.filePathCallback != null) {
                this.filePathCallback.onReceiveValue(null);
            }
            return;
        }

        String sourcePath;
        switch (requestCode) {
            // 0 matches the request code used in openImageChooser.
            case 0:
                sourcePath = retrievePath(getActivity(), this.contentIntent, data);

                // An unresolvable or missing file answers both callbacks with null instead of
                // leaving the page waiting.
                if (TextUtils.isEmpty(sourcePath) || !new File(sourcePath).exists()) {
                    Log.e(TAG, "sourcePath empty or not exists.");
                    if (this.filePathCallback != null) {
                        this.filePathCallback.onReceiveValue(null);
                    }
                    if (this.uploadMessage != null) {
                        this.uploadMessage.onReceiveValue(null);
                    }
                    break;
                }

                // API 21 and later use the Uri-array callback; older versions use the single-Uri
                // one.
                if (Build.VERSION.SDK_INT >= 21) {
                    Uri uri = Uri.fromFile(new File(sourcePath));
                    this.filePathCallback.onReceiveValue(new Uri[]{uri});
                } else {
                    Uri uri = Uri.fromFile(new File(sourcePath));
                    this.uploadMessage.onReceiveValue(uri);
                }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fields stay null; outUserId then falls back to the default in
        // buildOpenAccountRequest.
        if (args != null) {
            outUserId = args.getString("ARGU_OUTUSERID");
            userId = args.getString("ARGU_USERID");
            registerUserType = args.getString("ARGU_REGISTERUSERTYPE");
        }
    }

    /**
     * The data intent's Uri is resolved first through UriPathUtils and returned at once if that
     * file exists. Otherwise a file-scheme EXTRA_OUTPUT Uri from captureIntent replaces the path.
     * If that file is missing it is only logged, so the returned path can be absent, null, or an
     * unchecked path from the data Uri when captureIntent gives none.
     */
    public static final String retrievePath(Context context, Intent captureIntent, Intent data) {
        String sourcePath = null;

        /* 取得选择后的图片路径 */
        try {
            if (data != null) {
                Uri dataUri = data.getData();
                if (dataUri != null) {
                    sourcePath = UriPathUtils.getPath(context, dataUri);
                } else {
                    sourcePath = null;
                }
                if (!isExistingFile(sourcePath)) {
                    Log.w(TAG, String.format("retrievePath failed from dataIntent:%s, extras:%s", data, data
                            .getExtras()));
                } else {
                    return sourcePath;
                }
            }

            if (captureIntent != null) {
                Uri imageUri = captureIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (imageUri != null) {
                    String scheme = imageUri.getScheme();
                    // Only a file-scheme Uri has a usable path; content Uris are ignored here.
                    if (scheme != null && scheme.startsWith(ContentResolver.SCHEME_FILE)) {
                        sourcePath = imageUri.getPath();
                    }
                }

                if (!TextUtils.isEmpty(sourcePath)) {
                    File imgFile = new File(sourcePath);
                    if (!imgFile.exists() || !imgFile.isFile()) {
                        Log.w(TAG, String.format("retrievePath file not found from sourceIntent path:%s", sourcePath));
                    }
                }
            }
        } finally {
            // The finally block logs the outcome on every exit, including the early return above.
            Log.d(TAG, "retrievePath(" + captureIntent + "," + data + ") ret: " + sourcePath);
        }

        return sourcePath;
    }

    /**
     * Null or empty paths count as missing without touching the file system.
     */
    private static final boolean isExistingFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            return new File(filePath).exists();
        }
    }

    final void openImageChooser() {
        this.contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        this.contentIntent.setType("image/*");

        // A null title lets the system chooser use its default. Request code 0 routes the result
        // to the matching case in onActivityResult.
        startActivityForResult(Intent.createChooser(this.contentIntent, null), 0);
    }
}
