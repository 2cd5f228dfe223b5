/*
 * Fragment that shows a web page under a title bar. newInstance packs the title and URL into the
 * arguments bundle, and onCreate reads them back into fields. initViews then applies the title,
 * enables JavaScript, attaches the page and dialog clients and loads the URL, so onCreate has to
 * have run first.
 */
package com.dorrafen.superpayment.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class WebViewFragment extends BaseActivityFragment {

    /**
     * 标题栏.
     */
    private TitleBar titleBar;

    /**
     * Web视图控件.
     */
    private WebView webView;

    /**
     * 标题文本.
     */
    private String title;

    /**
     * 链接地址.
     */
    private String url;

    /**
     * The "title" and "url" keys must match the ones onCreate reads.
     */
    public static WebViewFragment newInstance(String title, String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url",url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_webview_factivity);
        titleBar = (TitleBar) findView(R.id.sp_webview_factivity_title_tb);
        titleBar.setTitleText(title);
        webView = (WebView) findView(R.id.sp_webview_factivity_webview_wv);

        // Pages that call alert or confirm need JavaScript; JsDialogChromeClient turns those calls
        // into app dialogs.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new JsDialogChromeClient(this));

        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, title and url stay null and loadUrl receives null.
        if (args != null) {
            title = args.getString("title");
            url = args.getString("url");
        }
    }
}
