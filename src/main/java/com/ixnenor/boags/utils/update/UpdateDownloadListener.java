package com.ixnenor.boags.utils.update;

/**
 * 下载更新的回调
 */
public interface UpdateDownloadListener {
	/**
	 * 开始下载
	 */
	void onStarted();

	/**
	 * 下载进度
	 * 
	 * @param progress
	 * @param downloadUrl
	 */
	void onProgressChanged(int progress, String downloadUrl);

	/**
	 * 下载结束
	 * 
	 * @param downloadStatus
	 * @param filePath
	 */
	void onFinished(int downloadStatus, String filePath);

	/**
	 * 失败
	 * 
	 * @param reason
	 */
	void onFailure(String reason);
}
