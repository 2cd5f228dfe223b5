/*
 * Shows a web page whose address comes from the launching intent's "url" extra. onCreate sets the
 * layout and then calls Init, which wires up the QR overlay, installs ShareUrlWebViewClient,
 * prepares a share-icon path on external storage and loads the page. The client and QrShowListener
 * work through this activity's package-visible fields (mShareUrl, mImgPath, mQrImg, mQrLayout,
 * listener). The client writes mShareUrl, and the listener reads it later.
 */
package com.ixnenor.boags;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

public class Web extends Activity {

	private WebView traineeWebId;
	private String mLoadUrl;

	private Intent intent;
	ImageView mQrImg;
	RelativeLayout mQrLayout;
	String mImgPath;
	private String FILE_PATH_TEMP = "";
	String mShareUrl;

	/**
	 * Both helpers are built with this activity when the object is created, but they only touch
	 * its views and paths when called. By then Init has assigned those views and paths.
	 */
	WebViewClient client = new ShareUrlWebViewClient(this);

	View.OnClickListener listener = new QrShowListener(this);

	private void Init() {
		intent=getIntent();
		mLoadUrl = intent.getStringExtra("url");
		traineeWebId = (WebView) findViewById(R.id.traineeWebId);
		mQrImg = (ImageView) findViewById(R.id.qr_image);
		mQrLayout = (RelativeLayout) findViewById(R.id.qr_layout);
		// Tapping the overlay hides it again, while QrShowListener is what makes it visible.
		mQrLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mQrLayout.setVisibility(View.GONE);
			}
		});
		traineeWebId.setWebViewClient(client);

		// FILE_PATH_TEMP must be assigned before the next line, because getFILE_PATH_TEMP reads it
		// to build mImgPath.
		FILE_PATH_TEMP=Environment
				.getExternalStorageDirectory().toString() + "/xihapayTempFolder";
		mImgPath =getFILE_PATH_TEMP()+"/shareIcon.png";
		WebSettings settings = traineeWebId.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		traineeWebId.loadUrl(mLoadUrl);
	}

	/**
	 * If no directory exists at the temp path, this creates it and then returns the path
	 * unchanged.
	 */
	public String getFILE_PATH_TEMP() {
		File file=new File(FILE_PATH_TEMP);
		if (!file.isDirectory()) {
			file.mkdir();
		}

		return FILE_PATH_TEMP;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		// Init has to run after setContentView, because it finds its views in that layout.
		Init();

	}


}
