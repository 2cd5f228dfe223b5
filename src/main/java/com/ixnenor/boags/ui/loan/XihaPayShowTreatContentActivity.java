/*
 * Shows the contract as HTML in a WebView. It uses the inherited treaty content when that is
 * non-empty and otherwise fetches the contract from the e-contract endpoint with the session
 * cookie. A "0000" reply stores data.econtract in mData and renders it. A parse error or an HTTP
 * failure shows a failure toast, and onFinish hides the progress in every case.
 */
package com.ixnenor.boags.ui.loan;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * @function 查看合同
 * 
 */

public class XihaPayShowTreatContentActivity extends XihaPayBaseActivity {
	private static String URL = Config.BASE_URL + "/loan/app/v4/credit_amount/query_econtract";
	private WebView mWebView;
	String mData;


	private void getTreatContent() {
		Config.showProgress(getContext(), R.string.ayb_treaty_load_txt);
		AsyncHttpClient client = new AsyncHttpClient(
				Config.getSchemeRegistry());
		client.addHeader("Cookie", Config.getSessionId(getContext()));
		client.post(URL, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				// A reply with no retcode, or a code other than "0000", shows no content and no
				// toast, so the WebView stays empty.
				try {
					JSONObject json = new JSONObject(new String(response));
					if (json.has("retcode")) {
						if (json.getString("retcode").equals("0000")) {
							mData = json.getJSONObject("data").getString("econtract");
							showView();
						} 
					}
				} catch (Exception e1) {
					Config.hideProgress();
					Toast.makeText(getContext(), R.string.ayb_treaty_fail_txt,
							Toast.LENGTH_LONG).show();
					e1.printStackTrace();
				}
			}

			public void onFailure(int statusCode, Header[] headers,
                                  byte[] arg2, Throwable error) {
				error.printStackTrace();
				Config.showThrowableMsg(error, getApplicationContext());
				Config.hideProgress();
				Toast.makeText(getContext(), R.string.ayb_treaty_fail_txt,
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}
		});

	}
	
	final void showView() {
		// Renders mData as UTF-8 HTML with about:blank as its base. mWebView must already be
		// bound, and onCreate binds it before either path can reach here.
		mWebView.loadDataWithBaseURL("about:blank", mData,
				"text/html", "utf-8", null);
	}

	public void onClickEvent(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_treaty_content_ayb);
		// Bound before the branch because the cached-content path calls showView straight away.
		mWebView = (WebView) findViewById(R.id.aybwv_treaty);

		if (getTreatyContent() == null || getTreatyContent().length() == 0) {
			/** 需要重新获取合同内容 **/
			getTreatContent();
		} else {
			mData = getTreatyContent();
			showView();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
