/*
 * Handles the screen shown after a certification upload fails, offering a retry button and a
 * re-verify button. Both buttons find the failed part the same way: first the text extra, then the
 * photo extra, then whether any of the four stored image paths is empty. A photo retry uploads the
 * files of the first folder under Constant.dirName with HttpUploadSampleTask, stores the returned
 * server paths, and then sends the text fields to UploadService. UploadBroadCastReceive is
 * registered in onCreate and unregistered in onDestroy. It hides the progress dialog and, once a
 * reply parses, clears the upload-error flag set in onCreate.
 */
package com.ixnenor.boags.ui.loan.newxiha.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.ixnenor.boags.R;
import com.ixnenor.boags.faceplus.BiMainActivity;
import com.ixnenor.boags.faceplus.utils.Constant;
import com.ixnenor.boags.network.HttpUploadSampleTask;
import com.ixnenor.boags.network.HttpUploadSampleTask.CallBackError;
import com.ixnenor.boags.network.HttpUploadSampleTask.CallBackMsg;
import com.ixnenor.boags.service.UploadService;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.utils.Config;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class XihaNewUploadErrorActivity extends XihaNewBaseActivity {
	private Button mSubmitBtn;
	private Button mReVerity;
	/**
	 * These extras name the step that failed. Only whether they hold a legal string is checked,
	 * never their value.
	 */
	public static final String EXTRA_ERROR_FROM_TEXT = "errorFromText";
	public static final String EXTRA_ERROR_FROM_PHOTO = "errorFromPhoto";

	/**
	 * This is the action the receiver listens on. The reply JSON is read from the extra named by
	 * BROADCAST_UPLOAD_BIMAIN_FILTER_DONE.
	 */
	public static final String BROADCAST_UPLOAD_BIMAIN_FILTER = "uploadBiMianFilter";
	public static final String BROADCAST_UPLOAD_BIMAIN_FILTER_DONE = "uploadBiMianDone";
	public static final String BROADCAST_UPLOAD_BIMAIN_FILTER_ERROR = "uploadBiMianError";
	private UploadBroadCastReceive uploadBroadCastReceive;
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// The text extra wins over the photo extra. For example, with neither extra set and
			// image 3's path empty, the photos are uploaded again, and that upload then sends the
			// text as well.
			if (v.getId() == R.id.natra_btn_new_xiha_upload_error_submit) {
				if (isLegalStr(getIntent().getStringExtra(EXTRA_ERROR_FROM_TEXT))) {
					// Passing true opens the dialog here, because no upload has opened one yet.
					uploadTxtData(true);
				} else if (isLegalStr(getIntent().getStringExtra(
						EXTRA_ERROR_FROM_PHOTO))) {
					uploadDataToServer();
				} else {
					// 根据图片路径是否为空判断上传失败的部分
					if (!isLegalStr(getXihaNewCerImage1Pat())
							|| !isLegalStr(getXihaNewCerImage2Pat())
							|| !isLegalStr(getXihaNewCerImage3Pat())
							|| !isLegalStr(getXihaNewCerImage4Pat())) {
						uploadDataToServer();
					} else {
						uploadTxtData(true);
					}
				}

			} else if (v.getId() == R.id.natra_btn_new_xiha_upload_reverity) {

				// This follows the same decision as the retry, but it reopens a capture screen
				// instead of uploading: the text case goes to XihaNewCerActivity and the photo
				// case to BiMainActivity.
				if (isLegalStr(getIntent().getStringExtra(EXTRA_ERROR_FROM_TEXT))) {
					startActivity(new Intent(getContext(),
							XihaNewCerActivity.class).addFlags(
							Intent.FLAG_ACTIVITY_NO_USER_ACTION));
				} else if (isLegalStr(getIntent().getStringExtra(
						EXTRA_ERROR_FROM_PHOTO))) {
					startActivity(new Intent(getContext(),
							BiMainActivity.class).addFlags(
							Intent.FLAG_ACTIVITY_NO_USER_ACTION));
				} else {
					// 根据图片路径是否为空判断上传失败的部分
					if (!isLegalStr(getXihaNewCerImage1Pat())
							|| !isLegalStr(getXihaNewCerImage2Pat())
							|| !isLegalStr(getXihaNewCerImage3Pat())
							|| !isLegalStr(getXihaNewCerImage4Pat())) {
						startActivity(new Intent(getContext(),
								BiMainActivity.class).addFlags(
								Intent.FLAG_ACTIVITY_NO_USER_ACTION));
					} else {
						startActivity(new Intent(getContext(),
								XihaNewCerActivity.class).addFlags(
								Intent.FLAG_ACTIVITY_NO_USER_ACTION));
					}
				}

			}

		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiha_upload_error);
		mSubmitBtn = (Button) findViewById(R.id.natra_btn_new_xiha_upload_error_submit);
		mReVerity = (Button) findViewById(R.id.natra_btn_new_xiha_upload_reverity);
		mSubmitBtn.setOnClickListener(listener);
		mReVerity.setOnClickListener(listener);
		// Registering on create lets a reply to a retry started here be caught. The flag set next
		// stays true until the receiver parses a reply.
		registBroadCast();
		this.setXihaNewUploadErrorFlag(true);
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


	/**
	 * Sends the user to the home screen, just as the back key does.
	 */
	public void onClickEvent(View v) {
		goBack();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		// After the home screen is started, the event still goes to super for its default
		// handling.
		return super.onKeyDown(keyCode, event);
	}

	private void goBack() {
		Intent i = new Intent(getContext(), FiveMainActivity.class);
		i.putExtra("tab_index", 0);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivity(i);
	}

	private void registBroadCast() {
		uploadBroadCastReceive = new UploadBroadCastReceive(XihaNewUploadErrorActivity.this);
		IntentFilter uploadectorFilter = new IntentFilter(BROADCAST_UPLOAD_BIMAIN_FILTER);
		// RECEIVER_NOT_EXPORTED exists from API 33 on and keeps other apps from delivering this
		// action. Older versions register without a flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(uploadBroadCastReceive, uploadectorFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(uploadBroadCastReceive, uploadectorFilter);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is only unregistered if registBroadCast created it.
		if (uploadBroadCastReceive != null) {
			unregisterReceiver(uploadBroadCastReceive);
		}
	}

	/**
	 * 上传文件至服务器
	 */
	final void uploadDataToServer() {
		// The dialog stays open until an error path hides it or, on success, until the receiver
		// hides it after the text upload.
		Config.showProgress(getContext(), getString(R.string.dlg_waiting_message));
		// 得到需要上传的文件
		File dirFiles = new File(Constant.dirName);
		// Takes the first entry of the directory listing; listFiles() returns null if the
		// directory is missing, which is reported as an upload error.
		File[] dirs = dirFiles.listFiles();
		File[] files = (dirs == null || dirs.length == 0) ? null : dirs[0].listFiles();
		if (files == null) {
			showToast(getContext(), getString(R.string.toast_server_prompt));
			Config.hideProgress();
			return;
		}
		// The listing comes in no set order; sorted by name, photo1 to photo4 are sent for the
		// slots they were taken for.
		Arrays.sort(files);
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < files.length; i++) {
			// Any file whose name contains "Log" is skipped, so four photos plus one log file give
			// a list of four paths.
			if (!files[i].getName().contains("Log")) {
				list.add(files[i].getAbsolutePath());
			}
		}
		// The task is given path strings, and it posts them to the base URL joined with the file
		// endpoint.
		HttpUploadSampleTask uploadTask = new HttpUploadSampleTask(
				getContext(), Config.BASE_URL + Config.XIHA_URL_FILE,
				list);
		uploadTask.setCallBackError(new CallBackError() {

			@Override
			public void error(String error) {
				// Called on the upload's worker thread, where a toast cannot be made.
				runOnUiThread(() -> showToast(getContext(), error));
				Config.hideProgress();
			}
		});

		uploadTask.setCallBackMsg(new CallBackMsg() {

			@Override
			public void msg(ArrayList<String> resultList) {

				// Results are read by index 0 to 3 onto image paths 1 to 4, so the server must
				// return at least four results in that order; fewer throws
				// IndexOutOfBoundsException, which this catch reports as an error.
				try {
					// Each result must be JSON with data.file_path. That server path replaces the
					// stored image path, so uploadTxtData then sends the server paths.
					setXihaNewCerImage1Path(
							new JSONObject(resultList.get(0))
									.getJSONObject("data").getString(
											"file_path"));
					setXihaNewCerImage2Path(
							new JSONObject(resultList.get(1))
									.getJSONObject("data").getString(
											"file_path"));
					setXihaNewCerImage3Path(
							new JSONObject(resultList.get(2))
									.getJSONObject("data").getString(
											"file_path"));
					setXihaNewCerImage4Path(
							new JSONObject(resultList.get(3))
									.getJSONObject("data").getString(
											"file_path"));

					// This passes false because the dialog opened at the start of this upload is
					// still showing.
					uploadTxtData(false);

				} catch (JSONException | IndexOutOfBoundsException e) {
					// A bad reply ends the flow here, and nothing is sent to UploadService.
					showToast(getContext(), getString(R.string.toast_server_prompt));
					Config.hideProgress();
					e.printStackTrace();
				}
			}
		});
		// THREAD_POOL_EXECUTOR runs the task alongside other AsyncTasks instead of queueing it on
		// the default serial executor.
		uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}


	/**
	 * 上传开始
	 */
	final void uploadTxtData(boolean ifShowDialog) {
		// Callers that already show a dialog pass false so that a second one is not opened.
		if (ifShowDialog) {
			Config.showProgress(getContext(), getString(R.string.dlg_waiting_message));
		}
		Intent newXihaIntent = new Intent(getContext(),
				UploadService.class);
		newXihaIntent.putExtra("uploadType", UploadService.TYPE_TEXT_NEWLOAD);
		newXihaIntent.putExtra("cerName", getXihaNewCerName());
		newXihaIntent.putExtra("cerId", getXihaNewcERId());
		// The grade is sent after conversion by getGrandForServer. The image extras hold server
		// paths after a photo upload, or the stored paths when only the text is retried.
		newXihaIntent.putExtra("cerGrade",
				getGrandForServer(getXihaNewCerGrand()));
		newXihaIntent.putExtra("newXihaYear", getXihaNewCerYear());
		newXihaIntent.putExtra("cerImage1", getXihaNewCerImage1Pat());
		newXihaIntent.putExtra("cerImage2", getXihaNewCerImage2Pat());
		newXihaIntent.putExtra("cerImage3", getXihaNewCerImage3Pat());
		newXihaIntent.putExtra("cerImage4", getXihaNewCerImage4Pat());
		// For this request, the dialog is hidden only by UploadBroadCastReceive, which is
		// registered for BROADCAST_UPLOAD_BIMAIN_FILTER.
		startService(newXihaIntent);
	}
}
