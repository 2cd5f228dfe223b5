/*
 * Runs the version check and routes its result to UpdateDialogActivity, in forced or optional
 * mode. An optional update is skipped when its version matches the one saved by saveIgnoreVersion,
 * which the dialog writes on cancel. The ignore flag, the downloaded APK path and the downloaded
 * version code all share the xifu_update preferences file.
 */
package com.ixnenor.boags.utils.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixnenor.boags.bean.CheckUpdateEntity;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.NormalHttpModel;
import com.ixnenor.boags.invokeitem.CheckVersionUpdate;
import com.ixnenor.boags.utils.Config;

import java.io.File;

public class UpdateAgent {
	public static final String SHARED_PREFERENCES_NAME = "xifu_update";
	private static final String DOWNLOADED_APK_PATH = "downloaded_apk_path";
	private static final String DOWNLOADED_VERSION_CODE = "downloaded_version_code";

	private static final String IGNORE_VERSION = "saveIgnoreVersion";

	/**
	 * 检查更新
	 * 
	 * @param context
	 */
	public static void checkUpdate(final Context context) {
		CheckVersionUpdate update = new CheckVersionUpdate(Config.getVerName(context.getApplicationContext()));
		// Config.hideProgress runs on failure, on finish and at the end of success, so every
		// callback path clears the progress indicator.
		new NormalHttpModel<>().invoke(update, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {
			@Override
			public void onFailure(NormalResultEntity entity) {
				Config.hideProgress();
			}

			@Override
			public void onFinish() {
				Config.hideProgress();
			}

			@Override
			public void onSuccess(NormalResultEntity entity) {
				// Only retcode "000000" is acted on; any other code, or an empty is_forced, shows
				// no dialog.
				if (entity.getRetcode().equals("000000")) {
					CheckUpdateEntity updateConfig = JSON.parseObject(entity.getData(), CheckUpdateEntity.class);
					if (!TextUtils.isEmpty(updateConfig.getIs_forced())) {
						// is_forced "1" opens the forced dialog even for an ignored version; any
						// other non-empty value opens the optional dialog unless that version was
						// ignored.
						if (updateConfig.getIs_forced().equals("1")) {
							showForceUpdate(context, updateConfig);
						} else if (!isIgnoreVersion(context, updateConfig.getVersion())) {
							showUpdateDialog(context, updateConfig);
						}
					}
				}
				Config.hideProgress();
			}
		}), "");
	}

	/**
	 * 提示升级
	 * 
	 * @param context
	 * @param updateConfig
	 */
	public static void showUpdateDialog(Context context, CheckUpdateEntity updateConfig) {
		Intent intent = UpdateDialogActivity.getIntent(context, updateConfig, false);
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
		// start the dialog.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 强制升级
	 * 
	 * @param context
	 * @param updateConfig
	 */
	public static void showForceUpdate(Context context, CheckUpdateEntity updateConfig) {
		Intent intent = UpdateDialogActivity.getIntent(context, updateConfig, true);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 获取已下载的Apk文件
	 * 
	 * @param context
	 * @param versionCode
	 * @return
	 */
	private static File getDownloadApkFile(Context context, int versionCode) {
		try {
			SharedPreferences sp = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

			// The file is returned only when the saved version code equals versionCode and the
			// saved path is an existing regular file; any exception also yields null.
			if (versionCode == sp.getInt(DOWNLOADED_VERSION_CODE, 0)) {
				String path = sp.getString(DOWNLOADED_APK_PATH, "");
				File file = new File(path);
				if (file.isFile()) {
					return file;
				}
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	/**
	 * 安装Apk
	 * 
	 * @param context
	 * @param downloadedApkUri
	 */
	private static void promptInstall(Context context, Uri downloadedApkUri) {
		// The package-archive MIME type makes the system route the URI to its installer.
		Intent promptInstall = new Intent(Intent.ACTION_VIEW).setDataAndType(downloadedApkUri,
				"application/vnd.android.package-archive");
		promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(promptInstall);
	}

	public static boolean isIgnoreVersion(Context context, String version) {
		final SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		String ignoreVersion = sp.getString(IGNORE_VERSION, "");
		// Only one ignored version is stored, so a match needs a non-empty saved value equal to
		// version, and saving another version replaces it.
		if (!TextUtils.isEmpty(ignoreVersion) && version.equals(ignoreVersion)) {
			return true;
		}
		return false;
	}

	public static void saveIgnoreVersion(Context context, String version) {
		final SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(IGNORE_VERSION, version);
		// commit writes synchronously, so isIgnoreVersion sees the new value as soon as this
		// returns.
		editor.commit();
	}
}
