/*
 * Takes four camera pictures into a new timestamped folder, uploads them together once every slot
 * holds a file, and keeps the server paths through the base activity's setters. It then starts
 * UploadService with those paths and the form fields. The reply arrives as a broadcast to the
 * receiver registered in onCreate and unregistered in onDestroy. A parsed reply opens the ready
 * screen when retcode is "0000" and the waiting screen otherwise; an unusable reply or photo
 * result opens the error screen. Each camera request uses the slot index as its request code, so
 * onActivityResult maps the picture back to its slot and view.
 */
package com.ixnenor.boags.faceplus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.faceplus.utils.Constant;
import com.ixnenor.boags.network.HttpUploadSampleTask;
import com.ixnenor.boags.service.UploadService;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewBaseActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewReadTreadyActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewUploadErrorActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewWaitVertifyActivity;
import com.ixnenor.boags.utils.Config;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Photo step of the new credit-line certification: the four pictures (ID front, ID back, holding
 * the ID, student card) are taken with the camera into one folder under Constant.dirName, sent
 * one by one (HttpUploadSampleTask), and then the form with their server paths goes through
 * UploadService. A failed step opens XihaNewUploadErrorActivity, which retries it.
 */
public class BiMainActivity extends XihaNewBaseActivity {
	/**
	 * Index i here is also the camera request code, the slot in mPhotos, the file photo(i+1).jpg
	 * and the server path setter i+1, so these orders must stay aligned.
	 */
	static final int[] PHOTO_IDS = { R.id.bimain_photo1, R.id.bimain_photo2, R.id.bimain_photo3, R.id.bimain_photo4 };
	/**
	 * Recreated on every onCreate; every file this screen captures or uploads lives directly in
	 * it.
	 */
	File mCaptureDir;
	int mCurrentPhoto = -1;
	/**
	 * Slot i stays null until the camera returns RESULT_OK and its file exists; submit needs all
	 * four slots filled.
	 */
	final File[] mPhotos = new File[4];
	/** A failed request is answered twice (its error, then an empty reply): only the first one moves on. */
	boolean mAnswered;

	/**
	 * Hides the progress dialog that upload() left showing, then moves to the next screen.
	 */
	final BroadcastReceiver mUploadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// mAnswered is never reset, so once one broadcast is handled every later one, even a
			// valid result, is ignored for the life of this activity.
			if (mAnswered) return;
			mAnswered = true;
			Config.hideProgress();
			// A missing or rejected extra, or JSON without retcode or retmsg (getString throws
			// JSONException), falls through to the text-error screen.
			String done = intent.getStringExtra(XihaNewUploadErrorActivity.BROADCAST_UPLOAD_BIMAIN_FILTER_DONE);
			try {
				if (isLegalStr(done)) {
					JSONObject json = new JSONObject(done);
					showToast(getContext(), json.getString("retmsg"));
					// Example: {"retcode":"0000","retmsg":"ok"} toasts "ok" and opens
					// XihaNewReadTreadyActivity; any other retcode, such as "0001", opens
					// XihaNewWaitVertifyActivity.
					startActivity(new Intent(getContext(), "0000".equals(json.getString("retcode"))
							? XihaNewReadTreadyActivity.class : XihaNewWaitVertifyActivity.class)
							.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
					finish();
					// Returning here skips the failure screen below.
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			failed(XihaNewUploadErrorActivity.EXTRA_ERROR_FROM_TEXT);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bi_main);
		IntentFilter filter = new IntentFilter(XihaNewUploadErrorActivity.BROADCAST_UPLOAD_BIMAIN_FILTER);
		// From Android 13 (TIRAMISU) the flag is passed so the receiver is not exported and only
		// broadcasts from this app reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mUploadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mUploadReceiver, filter);
		}
		// one capture folder at a time: the retry screen uploads the first folder it finds
		File root = new File(Constant.dirName);
		// deleteAll also removes root itself; mkdirs on the new child recreates it.
		deleteAll(root);
		// The millisecond timestamp gives each opening of this screen its own folder name.
		mCaptureDir = new File(root, String.valueOf(System.currentTimeMillis()));
		mCaptureDir.mkdirs();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mUploadReceiver);
	}

	public void onClickEvent(View v) {
		// Photo buttons are matched first by their position in PHOTO_IDS; any other id falls
		// through to submit or back.
		for (int i = 0; i < PHOTO_IDS.length; i++) {
			if (v.getId() == PHOTO_IDS[i]) {
				takePhoto(i);
				return;
			}
		}
		if (v.getId() == R.id.bimain_submit) {
			// A file deleted after it was captured also blocks submit, because existence is
			// checked again here.
			for (File f : mPhotos) {
				if (f == null || !f.exists()) {
					showToast(getContext(), getString(R.string.bimain_photos_missing));
					return;
				}
			}
			upload();
		} else if (v.getId() == R.id.id_titleBack) {
			finish();
		}
	}

	final void takePhoto(int index) {
		mCurrentPhoto = index;
		// The name is fixed per slot, so retaking a photo overwrites the earlier file for that
		// slot.
		File out = new File(mCaptureDir, "photo" + (index + 1) + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Android 7+ refuses a file: address to another app; the camera writes through the app's FileProvider
		intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", out));
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		// The slot index goes out as the request code and comes back as requestCode.
		startActivityForResult(intent, index);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled captures and request codes outside 0 to 3 leave the slot as it was.
		if (resultCode != RESULT_OK || requestCode < 0 || requestCode >= mPhotos.length) return;
		// The path is rebuilt from the request code because the camera wrote to the file given in
		// EXTRA_OUTPUT; the result intent is not read.
		File out = new File(mCaptureDir, "photo" + (requestCode + 1) + ".jpg");
		// A camera that reports OK without writing the file leaves the slot empty.
		if (!out.exists()) return;
		mPhotos[requestCode] = out;
		((ImageView) findViewById(PHOTO_IDS[requestCode])).setImageBitmap(BitmapFactory.decodeFile(out.getAbsolutePath()));
	}

	final void upload() {
		Config.showProgress(getContext(), getString(R.string.dlg_waiting_message));
		ArrayList<String> list = new ArrayList<String>();
		// The list follows slot order, and msg reads the replies back by the same indexes.
		for (File f : mPhotos) list.add(f.getAbsolutePath());
		HttpUploadSampleTask task = new HttpUploadSampleTask(getContext(), Config.BASE_URL + Config.XIHA_URL_FILE, list);
		task.setCallBackError(new HttpUploadSampleTask.CallBackError() {
			@Override
			public void error(String error) {
			}
		});
		task.setCallBackMsg(new HttpUploadSampleTask.CallBackMsg() {
			@Override
			public void msg(ArrayList<String> resultList) {
				try {
					// Each reply must look like {"data":{"file_path":...}}; fewer than four
					// replies or a missing key goes to the catch.
					setXihaNewCerImage1Path(new JSONObject(resultList.get(0)).getJSONObject("data").getString("file_path"));
					setXihaNewCerImage2Path(new JSONObject(resultList.get(1)).getJSONObject("data").getString("file_path"));
					setXihaNewCerImage3Path(new JSONObject(resultList.get(2)).getJSONObject("data").getString("file_path"));
					setXihaNewCerImage4Path(new JSONObject(resultList.get(3)).getJSONObject("data").getString("file_path"));
				} catch (JSONException | IndexOutOfBoundsException e) {
					Config.hideProgress();
					setXihaNewCerImage1Path(null);
					failed(XihaNewUploadErrorActivity.EXTRA_ERROR_FROM_PHOTO);
					return;
				}
				// The progress dialog stays visible here; the broadcast receiver hides it once the
				// service answers.
				Intent service = new Intent(getContext(), UploadService.class);
				service.putExtra(UploadService.EXTRA_UPLOAD_TYPE, UploadService.TYPE_TEXT_NEWLOAD);
				service.putExtra(UploadService.EXTRA_TEXT_NAME, getXihaNewCerName());
				service.putExtra(UploadService.EXTRA_TEXT_ID, getXihaNewcERId());
				service.putExtra(UploadService.EXTRA_TEXT_GRADE, getGrandForServer(getXihaNewCerGrand()));
				service.putExtra(UploadService.EXTRA_NEWXIHA_YEAR, getXihaNewCerYear());
				service.putExtra(UploadService.EXTRA_TEXT_IMAGE1, getXihaNewCerImage1Pat());
				service.putExtra(UploadService.EXTRA_TEXT_IMAGE2, getXihaNewCerImage2Pat());
				service.putExtra(UploadService.EXTRA_TEXT_IMAGE3, getXihaNewCerImage3Pat());
				service.putExtra(UploadService.EXTRA_TEXT_IMAGE4, getXihaNewCerImage4Pat());
				startService(service);
			}
		});
		// THREAD_POOL_EXECUTOR runs this task in parallel with other AsyncTasks instead of queuing
		// it on the default serial executor.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * which is an extra key set to "1", which tells the error screen whether the photo step or the
	 * text step failed.
	 */
	final void failed(String which) {
		startActivity(new Intent(getContext(), XihaNewUploadErrorActivity.class).putExtra(which, "1")
				.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
		finish();
	}

	/**
	 * Children are removed before their directory, because File.delete fails on a non-empty one;
	 * listFiles returns null for a plain file or a missing path, and that ends the recursion.
	 */
	static void deleteAll(File f) {
		File[] children = f.listFiles();
		if (children != null) for (File c : children) deleteAll(c);
		f.delete();
	}
}
