/*
 * Shows a web page whose address arrives in the "url" extra of the launching or latest intent,
 * with a progress bar during loading and the page's own title in the header. onCreate stores the
 * intent and finds the views, onResume loads the page only while the stored intent still carries
 * "url", and onNewIntent swaps in a newer intent for the next onResume to pick up. The hardware
 * back key and the title-bar back button step back through the WebView history before leaving the
 * screen.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.umeng.analytics.MobclickAgent;

public class Activities_Activity extends XifuBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity);
        ExitApplication.getInstance().addActivity(this);
        // Kept in a field rather than read once, because onResume checks it on every resume and
        // onNewIntent can replace it.
        extra_intent=getIntent();
        initView();
    }

    private Intent extra_intent;
    /**
     * Stays null until initView runs in onCreate; onResume, onKeyDown and goback all rely on
     * onCreate having run first.
     */
    private WebView wv_content = null;
    private String url = "";
    ProgressBar pb_web;
    TextView txt_title;

    private void initView() {
        txt_title = (TextView) findViewById(R.id.txt_title);
        wv_content = (WebView) findViewById(R.id.wv_content);
        pb_web = (ProgressBar) findViewById(R.id.pb_web);//页面加载进度条
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session start, paired with the onPause call below.
        MobclickAgent.onResume(this);
        if (extra_intent.hasExtra("url")){
            url=extra_intent.getStringExtra("url");
            // The consumed intent is replaced by an empty one, so a later resume (for example
            // after the screen is paused and shown again) finds no "url" and does not reload; only
            // a new intent delivered through onNewIntent triggers another load.
            extra_intent = new Intent();
            loadURL();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void loadURL() {
        WebSettings settings = wv_content.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Network images are held back until onPageFinished turns them on again, so the page text
        // can appear before images are fetched.
        settings.setBlockNetworkImage(true);
        settings.setDefaultTextEncodingName("UTF-8");
        WebViewClient wvc = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.getSettings().setBlockNetworkImage(false);
                pb_web.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String urlNew, Bitmap favicon) {
                super.onPageStarted(view, urlNew, favicon);
                // Runs for every page, including links followed inside the view, because
                // shouldOverrideUrlLoading returns the default and lets the WebView load them
                // itself, so the bar restarts from 0 each time.
                pb_web.setProgress(0);
                pb_web.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNew) {
                return super.shouldOverrideUrlLoading(view, urlNew);
            }
        };
        WebChromeClient wwc = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_web.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The header follows each loaded page, so following a link changes the title
                // shown.
                txt_title.setText(title);
            }

        };
        wv_content.setWebChromeClient(wwc);
        wv_content.setWebViewClient(wvc);
        wv_content.loadUrl(url);
        Config.putLog("url===:"+url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; on the first page it falls through
        // and the activity closes normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_content.canGoBack()) {
            wv_content.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stored here; the page is loaded when onResume next runs and finds the "url" extra.
        extra_intent= intent;
    }

    /**
     * The exit button closes the screen at once, while the left menu button walks back one page
     * first and closes only on the first page.
     */
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_bar_eixt:
                finish();
                break;
            case R.id.title_bar_left_menu:
                goback();
                break;
            default:
                break;
        }
    }

    private void goback() {
        if (wv_content.canGoBack()) {
            wv_content.goBack();
        } else {
            finish();
        }
    }
}
