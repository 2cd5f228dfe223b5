/*
 * Downloads an update package in the background. onStartCommand reads the URL and target path from
 * the intent, refuses to start while a download is running, and runs download on its own thread.
 * download streams into a ".part" file, renames it onto the target only when it is complete, and
 * reports through a listener. The listener posts progress as notification 1, and when the download
 * ends it clears isDownloading and stops the service.
 */
package com.ixnenor.boags.utils.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixnenor.boags.utils.NotificationCenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's package ("apkUrl") to "filePath" in the background and posts its
 * progress (0-100) as notification 1; 100 is posted when the file is complete.
 */
public class UpdateService extends Service {

	public static final int DOWNLOAD_SUCCESS = 0;
	public static final int DOWNLOAD_FAIL = 1;

	/**
	 * The field is static and volatile so the main thread's check sees the worker thread's reset.
	 * It stays true from the start of a download until onFinished or onFailure.
	 */
	public static volatile boolean isDownloading = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, or a second start while a download is running, returns without doing any
		// work.
		if (intent == null || isDownloading) {
			return START_NOT_STICKY;
		}
		final String apkUrl = intent.getStringExtra("apkUrl");
		final String filePath = intent.getStringExtra("filePath");
		isDownloading = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(apkUrl, filePath, new UpdateDownloadListener() {
					@Override
					public void onStarted() {
						NotificationCenter.getInstance().postNotificationName(1, 0);
					}

					@Override
					public void onProgressChanged(int progress, String downloadUrl) {
						NotificationCenter.getInstance().postNotificationName(1, progress);
					}

					@Override
					public void onFinished(int downloadStatus, String path) {
						isDownloading = false;
						stopSelf();
					}

					@Override
					public void onFailure(String reason) {
						isDownloading = false;
						stopSelf();
					}
				});
			}
		}, "update-download").start();
		return START_NOT_STICKY;
	}

	static void download(String apkUrl, String filePath, UpdateDownloadListener listener) {
		File target = new File(filePath);
		// Writing to a side file means filePath never holds a half-written package, and any
		// failure deletes the side file.
		File part = new File(filePath + ".part");
		try {
			listener.onStarted();
			if (target.getParentFile() != null) {
				target.getParentFile().mkdirs();
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			long total = conn.getContentLengthLong();
			long done = 0;
			int last = -1;
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) > 0) {
					out.write(buffer, 0, len);
					done += len;
					// Progress is capped at 99 until the rename succeeds, e.g. 1,000,000 of
					// 2,000,000 bytes gives 50. When the content length is unknown, progress stays
					// at 0.
					int progress = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
					// Only changes are reported, so each percent is posted at most once.
					if (progress != last) {
						last = progress;
						listener.onProgressChanged(progress, apkUrl);
					}
				}
			} finally {
				conn.disconnect();
			}
			if (!part.renameTo(target)) {
				throw new java.io.IOException("cannot write " + target);
			}
			listener.onProgressChanged(100, apkUrl);
			listener.onFinished(DOWNLOAD_SUCCESS, filePath);
		} catch (Exception e) {
			part.delete();
			listener.onFailure(String.valueOf(e.getMessage()));
		}
	}
}
