package com.ixnenor.boags.ui.loan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/**
 * Video step of the old credit-line flow: records the applicant's video with the camera into the
 * temp folder (file mVideoName) and hands it to XihaPayVideoUploadActivity; leaving the camera
 * without a video goes back.
 */
public class XihaPayTakeVideo extends XihaPayBaseActivity {
	public static final String mVideoName = "xiha_video.mp4";
	static final int REQUEST_VIDEO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On re-creation the camera is not started again. The pending result still arrives in
		// onActivityResult.
		if (savedInstanceState != null) return;
		File dir = new File(getFILE_PATH_TEMP());
		// The folder must exist for the camera to write the output file. If it already exists,
		// mkdirs just returns false.
		dir.mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, mVideoName)));
		// The limit is in seconds, so at most 10 s of video.
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
		startActivityForResult(intent, REQUEST_VIDEO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		File video = new File(getFILE_PATH_TEMP(), mVideoName);
		// The file is checked as well, since RESULT_OK alone does not prove the video was written.
		if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && video.exists()) {
			startActivity(new Intent(getContext(), XihaPayVideoUploadActivity.class)
					.putExtra(XihaPayVideoUploadActivity.EXTRA_VIDEO_PATH, video.getAbsolutePath())
					.putExtra(XihaPayVideoUploadActivity.EXTRA_VIDEO_TAKING_FLAG, "1")
					.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
		}
		// Finishes in every case, so a cancelled recording returns to the previous screen.
		finish();
	}
}
