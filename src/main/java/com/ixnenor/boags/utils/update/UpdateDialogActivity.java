/*
 * Shows an update prompt built from a CheckUpdateEntity, then installs or downloads the APK.
 * onCreate derives the APK path under the app's external xifu folder and checks it against the
 * config's MD5. OK installs a verified file or starts UpdateService to download it. While resumed,
 * the activity observes NotificationCenter id 1 for download progress. In forced mode back, menu
 * and cancel cannot close it.
 */
package com.ixnenor.boags.utils.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.CheckUpdateEntity;
import com.ixnenor.boags.utils.MD5;
import com.ixnenor.boags.utils.NotificationCenter;
import com.ixnenor.boags.utils.NotificationCenter.NotificationCenterDelegate;

import java.io.File;

/**
 * 1. 提示更新 2. 进行后台下载 3. 记住用户是否忽略更新
 */
public class UpdateDialogActivity extends Activity implements NotificationCenterDelegate, View.OnClickListener {
	Button updateClose;
	Button updateOk;
	Button updateCancel;
	Button updateIgnore;
	TextView updateContent;
	CheckBox updateCheck;
	ImageView updateWifiIndicator;
	private static final String IS_FORCE_UPDATE = "force_update";
	private static final String CONFIG = "config";
	private boolean isForceUpdate;
	private CheckUpdateEntity config;
	private ProgressBar mProgressBar;
	private boolean mApkExist = false;
	private String mApkPath;

	public static Intent getIntent(Context context, CheckUpdateEntity updateConfig, boolean isForceUpdate) {
		Intent intent = new Intent(context, UpdateDialogActivity.class);
		intent.putExtra(IS_FORCE_UPDATE, isForceUpdate);
		intent.putExtra(CONFIG, updateConfig);
		return intent;
	}

	/**
	 * 检查本地的是否是同版本安装包，且md5值相等
	 * 
	 * @return
	 */
	private boolean judgeApk(String filePath) {
		// True only when the file exists and its MD5 equals config's md5; a missing file or any
		// exception, such as a null md5 in config, gives false.
		try {
			File file = new File(filePath);
			if (file.exists()) {
				final String md5Local = MD5.calculateMD5(file);
				if (config.getMd5().equals(md5Local)) {
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	private static String apkFileName(String name) {
		// Keeps only the last path segment, so "dir/app" becomes "app" and the APK lands directly
		// in the xifu folder.
		return name == null ? null : new File(name).getName();
	}

	/**
	 * 开始下载
	 * 
	 * @param downloadUrl
	 * @param savePath
	 */
	private void startDownload(String downloadUrl, String savePath) {
		Intent service = new Intent(this, UpdateService.class);
		// The save path passed here is the same mApkPath that judgeApk checks once progress
		// reaches 100.
		service.putExtra("apkUrl", downloadUrl);
		service.putExtra("filePath", savePath);
		startService(service);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.boags_layout_update_dialog);
		// config must be read before mApkPath and judgeApk, because both use it.
		config = getIntent().getParcelableExtra(CONFIG);
		mApkPath = getApplicationContext().getExternalFilesDir("xifu") + File.separator
				+ apkFileName(config.getFile_name()) + ".apk";
		mApkExist = judgeApk(mApkPath);
		mProgressBar = (ProgressBar) findViewById(R.id.update_download_progress);
		isForceUpdate = getIntent().getBooleanExtra(IS_FORCE_UPDATE, false);

		updateWifiIndicator = (ImageView) findViewById(R.id.update_wifi_indicator);
		updateClose = (Button) findViewById(R.id.update_close);
		updateClose.setOnClickListener(this);
		updateContent = (TextView) findViewById(R.id.update_content);
		updateCheck = (CheckBox) findViewById(R.id.update_check);
		updateOk = (Button) findViewById(R.id.update_ok);
		updateOk.setOnClickListener(this);
		updateCancel = (Button) findViewById(R.id.update_cancel);
		updateCancel.setOnClickListener(this);
		updateIgnore = (Button) findViewById(R.id.update_ignore);
		updateIgnore.setOnClickListener(this);
		updateContent.setText(config.getUpdate_log());

		if (isForceUpdate) {
			updateCheck.setVisibility(View.GONE);
		}

		// A verified APK from an earlier download hides the progress bar and relabels OK to
		// install, so no new download is needed.
		if (mApkExist) {
			mProgressBar.setVisibility(View.INVISIBLE);
			updateOk.setText(getResources().getString(R.string.install_apk));
		}

	}
	@Override
	protected void onPause() {
		super.onPause();
		// 1: 下载进度通知
		NotificationCenter.getInstance().removeObserver(this, 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		NotificationCenter.getInstance().addObserver(this, 1);
	}

	@Override
	public void onBackPressed() {
		if (!isForceUpdate) {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 强制更新不能点击返回和菜单键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes back and menu in forced mode; otherwise false leaves the key
			// unhandled.
			return isForceUpdate ? true : false;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return isForceUpdate ? true : false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.update_ok) {
			// The MD5 is checked again at click time, and a running download
			// (UpdateService.isDownloading) blocks install; if any condition fails, a new download
			// to mApkPath starts.
			if (mApkExist && !UpdateService.isDownloading && judgeApk(mApkPath)) {
				File downloadFile = new File(mApkPath);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.parse("file://" + downloadFile.getAbsolutePath()),
						"application/vnd.android.package-archive");
				startActivity(intent);
			} else {
				startDownload(config.getApk_url(), mApkPath);
			}
		} else if (id == R.id.update_cancel) {
			if (isForceUpdate) {
				Toast.makeText(this, "不更新将无法使用app新功能哦。", Toast.LENGTH_LONG).show();
			} else {
				finish();
			}

			// The ignore choice is saved on every cancel click, after finish in the optional case;
			// the checkbox is hidden in forced mode.
			if (updateCheck.isChecked()) {
				UpdateAgent.saveIgnoreVersion(this, config.getVersion());
			}
		}

	}

	@Override
	public void didReceivedNotification(int id, Object... args) {
		// 1: 下载进度通知
		if (id == 1) {
			// args[0] is a progress percentage. At 100 the file is verified again and OK switches
			// to install only if the MD5 matches; otherwise OK keeps its label and the next click
			// downloads again.
			int updateText = Integer.parseInt(args[0].toString());
			mProgressBar.setProgress(updateText);
			if (updateText == 100) {
				mApkExist = judgeApk(mApkPath);
				mProgressBar.setVisibility(View.INVISIBLE);
				if (mApkExist) {
					updateOk.setText(getResources().getString(R.string.install_apk));
				}
			}
		}

	}
}
