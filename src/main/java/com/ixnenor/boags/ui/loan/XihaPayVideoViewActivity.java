/*
 * Plays the recorded video with media controls and closes the screen when playback completes. It
 * scans the temp directory for the file named by XihaPayTakeVideo.mVideoName; if the directory
 * can't be listed or no file matches, nothing plays.
 */
package com.ixnenor.boags.ui.loan;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ixnenor.boags.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class XihaPayVideoViewActivity extends XihaPayBaseActivity {
	private VideoView mVideo;
	private MediaController mMediaco;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiha_pay_video_view);
		mVideo = (VideoView) findViewById(R.id.video);
		mMediaco = new MediaController(this);
		mVideo.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				finish();
			}
		});
		File videoFile = new File(getFILE_PATH_TEMP());
		File[] subFile = videoFile.listFiles();
		// listFiles returns null when the path is not a readable directory.
		if (subFile == null) {
			return;
		}
		for(File  curFile:subFile){
			if(curFile.getName().equals(XihaPayTakeVideo.mVideoName)){
					playVideo(curFile);
			}
		}
	}
	
	private void playVideo(File video){
		if(video.exists()){
			mVideo.setVideoPath(video.getAbsolutePath());
			mVideo.setMediaController(mMediaco);
			// Controller and view are linked both ways so the controls drive this VideoView.
			mMediaco.setMediaPlayer(mVideo);
			mVideo.requestFocus();
			mVideo.start();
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
