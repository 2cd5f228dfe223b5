/*
 * Shows a recorded video's thumbnail, sends the video to UploadService and reacts to the progress,
 * error and completion broadcasts the service sends back. A receiver registered between onStart
 * and onStop turns each broadcast into a Handler message. The handler updates the progress bar or
 * shows a retry dialog on failure. On a successful server reply it stores the returned file path
 * and starts a second service call that reports that path with the order number. A broadcast
 * carrying the after-upload done extra ends the flow by stopping the service and opening the
 * verification-wait screen. Video and cover paths are read and written through the base class's
 * getters and setters, so later visits to this screen can reuse them.
 */
package com.ixnenor.boags.ui.loan;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Video.Thumbnails;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.service.UploadService;
import com.ixnenor.boags.ui.loan.XihaFlowActivity.FlowEnum;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.XihaUploadProgressBar;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class XihaPayVideoUploadActivity extends XihaPayBaseActivity {
	private ImageView mPlayIcon;
	private FrameLayout mFrameLayout;
	private ImageView mImageDoneImg;
	private RelativeLayout mRetakeLayout;
	private View mMaskView;
	XihaUploadProgressBar mProView;
	private String mVideoPath;
	AlertDialog mAlertDialog;

	private Button mCommitBtn;
	/**
	 * Base name of the PNG thumbnail written into the temp directory; getVideoScreen appends
	 * ".png".
	 */
	private String VIDEO_SCREEN_ICON_NAME= "videoDonetemp";
	/**
	 * Starts the upload the same way as the retry dialog's reload button.
	 */
	public void OnClickEvent(View view){
		startService_();

	}

	/**
	 * Registered in onStart and unregistered in onStop, so broadcasts reach this screen only while
	 * it is started.
	 */
	private BroadcastReceiver receiver = new UploadVideoBroadCastReceive();
	/**
	 * Single action the receiver listens for; the extra keys below tell progress, errors and the
	 * two completion stages apart.
	 */
	public static final String BROADCAST_UPLOAD_VIDEO_FILTER = "com.ixnenor.wallet.broadcast.video.upload";
	public static final String BROADCAST_UPLOAD_VIDEO_PROGRESS = "VideoProgressCount";
	public static final String EXTRA_VIDEO_UPLOAD_ERROR = "errorMagVideo";
	public static final String EXTRA_VIDEO_UPLOAD_DONE = "doneMsgVideo";
	public static final String EXTRA_VIDEO_AFTER_UPLOAD_DONE = "uploadVideoAfterDone";
	public static final String EXTRA_VIDEO_AFTER_UPLOAD_ERROR = "uploadVideoAfterError";

	public static final String EXTRA_VIDEO_PATH = "videoPath";
	public static final String EXTRA_VIDEO_TAKING_FLAG = "videoTaking";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiha_pay_video_upload);

		initView();
		initDialog();
		changeTextColor((TextView) findViewById(R.id.xiha_video_desc), R.color.color_text_blueish, 10, 14);	
		// A stored cover path with no taking flag in the intent means a video from an earlier
		// visit: reuse the stored path, show the saved cover and unlock retake and commit.
		// Otherwise the new recording's path comes from the intent extra.
		if(getVideoCoverPath()!=null&&getIntent().getStringExtra(EXTRA_VIDEO_TAKING_FLAG)==null){
			mVideoPath = getVideoPath();
			getVideoScreen(getVideoPath());
			mImageDoneImg.setImageURI(Uri.fromFile(new File(getVideoCoverPath())));
			uploadDoneView();
		}else{
			mVideoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
			getVideoScreen(mVideoPath);
		}
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
	private void getVideoScreen(String path){
		mImageDoneImg.setScaleType(ScaleType.CENTER_CROP);
		Bitmap videoCover = ThumbnailUtils.createVideoThumbnail(path, Thumbnails.MINI_KIND);
		if(videoCover !=null){
			File mFile = new File(getFILE_PATH_TEMP());
			String mPath = mFile.getPath()+"/"+VIDEO_SCREEN_ICON_NAME+".png";
			File mFileTem = new File(mPath);
			if (!mFileTem.exists()) {
				try {
					mFileTem.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				FileOutputStream fo = new FileOutputStream(mFileTem);
				// PNG is lossless, so the quality value of 90 has no effect on the output.
				videoCover.compress(Bitmap.CompressFormat.PNG, 90, fo);
				fo.flush();
				fo.close();
			} catch (Exception e) {
				e.printStackTrace();
			}	
			mImageDoneImg.setImageBitmap(videoCover);
			if(getVideoPath() == null){
				setVideoPath(mVideoPath);
			}
			if(getVideoCoverPath() == null){
				setVideoCoverPath(mPath);
			}
		}
	}


	/**
	 * Retry dialog for failed uploads: reload restarts the upload, while the other button
	 * dismisses it and unlocks the screen as after a finished upload. It is not cancelable, so one
	 * of the two must be chosen.
	 */
	private void initDialog(){
		Builder mBuilderGps = new AlertDialog.Builder(getContext());
		mBuilderGps.setMessage(getResources().getString(R.string.xiha_upload_again_video))
		.setCancelable(false)
		.setPositiveButton(getResources().getString(R.string.xiha_upload_again_video_reload),new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						startService_();
					}
				})
		.setNegativeButton(getResources().getString(R.string.xiha_carera_next),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						mAlertDialog.dismiss();
						uploadDoneView();
						
					}
				});
		mAlertDialog = mBuilderGps.create();
	}
	private void initView(){
		mCommitBtn =  (Button) findViewById(R.id.xiha_next_btn);
		mPlayIcon = (ImageView) findViewById(R.id.xiha_video_paly_icon);
		mMaskView = findViewById(R.id.xiha_video_mask);
		mProView = (XihaUploadProgressBar) findViewById(R.id.xiha_upload_progressBar);
		mImageDoneImg = (ImageView) findViewById(R.id.xiha_video_view_imag);
		mRetakeLayout = (RelativeLayout) findViewById(R.id.xiha_old);
		mFrameLayout = (FrameLayout) findViewById(R.id.xiha_video_view_layout);
		mFrameLayout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Opens the player screen, which looks up the recorded file in the temp directory.
				startActivity(new Intent(getContext(),XihaPayVideoViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
			}
		});
		mRetakeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Clearing both paths lets getVideoScreen store the paths of the next recording.
				setVideoPath(null);
				setVideoCoverPath(null);
				startActivity(new Intent(getContext(),XihaPayTakeVideo.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
			}
		});
		findViewById(R.id.back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Returns to the flow screen positioned at the video step.
				setFlowNum(FlowEnum.VIDEO);
				startActivity(new Intent(getContext(),XihaFlowActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
			}
		});
		
	}
	private void registerBroadCast(){
		IntentFilter filter = new IntentFilter(BROADCAST_UPLOAD_VIDEO_FILTER);
		registerReceiver(receiver, filter);	
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the flow screen at the video step and still passes the key on to the default
		// handling.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			setFlowNum(FlowEnum.VIDEO);
			startActivity(new Intent(getContext(),XihaFlowActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		registerBroadCast();
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
        // Skips a null or empty stored cover path; otherwise reloads the cover image each time the
        // screen resumes.
        if(getVideoCoverPath()!=null&&getVideoCoverPath().length() != 0)
        mImageDoneImg.setImageURI(Uri.fromFile(new File(getVideoCoverPath())));
	}
	@Override
	protected void onStop() {
		super.onStop();
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}
	/**
	 * Called on every broadcast: locks the commit button and the preview tap and shows the mask
	 * and progress bar.
	 */
	final void uploadingView(){
		updateCommitUnUse();
		mMaskView.setVisibility(View.VISIBLE);
		mProView.setVisibility(View.VISIBLE);
		mPlayIcon.setVisibility(View.GONE);
		mFrameLayout.setClickable(false);

	}
	/**
	 * Reverses uploadingView and also re-enables the retake control that startService_ disabled.
	 */
	final void uploadDoneView(){
		mRetakeLayout.setClickable(true);
		((TextView)mRetakeLayout.findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.color_text_blue));
		findViewById(R.id.icon).setBackgroundResource(R.drawable.btn_icon_retake_2x);
		updateCommitUse();
		mMaskView.setVisibility(View.GONE);
		mProView.setVisibility(View.GONE);
		mPlayIcon.setVisibility(View.VISIBLE);
		mFrameLayout.setClickable(true);
	}
	/**
	 * Second service call: sends the server-side path saved from the upload reply together with
	 * the order number; its done or error broadcast finishes the flow or brings up the retry
	 * dialog.
	 */
	final void uploadVideoAfterDate(){
		Intent intent = new Intent(getContext(),UploadService.class);
		intent.putExtra("uploadType", UploadService.TYPE_TEXT_VIDEO_AFTER);
		intent.putExtra("videoPathServer", getVideoPathFromServer());
		intent.putExtra("videoOrderNo", getApplyMoneyNo());
		startService(intent);
	}
	/**
	 * Disables retake for the length of the upload and sends the local path with TYPE_VIDEO; the
	 * rest of the UI locks when the first broadcast arrives.
	 */
	final void startService_(){
		mRetakeLayout.setClickable(false);
		((TextView)mRetakeLayout.findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.color_text_66));
		findViewById(R.id.icon).setBackgroundResource(R.drawable.btn_icon_retake_1x);
		Intent intent	= new Intent(getContext(), UploadService.class);
		intent.putExtra("video_path", mVideoPath);
		intent.putExtra(
				"uploadType",
				UploadService.TYPE_VIDEO);
		startService(intent);
	}
	/**
	 * Stops the upload service, moves the flow to its end step and opens the wait-for-verification
	 * screen.
	 */
	final void successAll(){
		stopService(new Intent(getContext(), UploadService.class));
		setFlowNum(FlowEnum.END_CER);
		Intent intent = new Intent(getContext(),XihaPayWaitVertifyActivity.class);
		intent.putExtra("typeValue", XihaPayWaitVertifyActivity.TYPE_FROM_COMMIT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivity(intent);
	}
	private void updateCommitUse(){
		mCommitBtn.setBackgroundResource(R.drawable.button_new_active);
		mCommitBtn.setClickable(true);
	}
	private void updateCommitUnUse(){
		mCommitBtn.setBackgroundResource(R.drawable.button_new_unactive);
		mCommitBtn.setClickable(false);
	}
	class UploadVideoBroadCastReceive extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Every broadcast first switches to the uploading look; the handler's case then
			// decides what follows.
			uploadingView();
			Message msg = new Message();
			// what starts as 1 (progress), and the checks below override it in order, so if both
			// an error and a done extra were present, done (3) wins.
			msg.arg1 = intent.getIntExtra(BROADCAST_UPLOAD_VIDEO_PROGRESS, 0);
			msg.what=1;
			if(intent.getStringExtra(EXTRA_VIDEO_UPLOAD_ERROR)!=null){
				Bundle mBundle = new Bundle();
				mBundle.putString("errorMsg", intent.getStringExtra(EXTRA_VIDEO_UPLOAD_ERROR));
				msg.setData(mBundle);
				msg.what=2;
			}
			if(intent.getStringExtra(EXTRA_VIDEO_UPLOAD_DONE)!=null){
				Bundle mBundle = new Bundle();
				mBundle.putString("serverMsg", intent.getStringExtra(EXTRA_VIDEO_UPLOAD_DONE));
				msg.setData(mBundle);
				msg.what=3;
			}
			// successAll runs right away, and the message is still posted afterwards, as a
			// progress update unless another extra changed it.
			if(intent.getStringExtra(EXTRA_VIDEO_AFTER_UPLOAD_DONE)!=null){
				successAll();
			}
			// Reuses case 2, whose reload button restarts the whole video upload.
			if(intent.getStringExtra(EXTRA_VIDEO_AFTER_UPLOAD_ERROR)!=null){
				msg.what=2;
			}
			handler.sendMessage(msg);

		}

	}
	// what: 1 = progress update, 2 = upload error, 3 = server response after upload
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			// Every message hides the global progress indicator, including the one case 3 shows
			// before the follow-up call.
			Config.hideProgress();
			switch (msg.what) {
			case 1:
				mProView.setProgressNotInUiThread(msg.arg1);
				break;
			case 2:
				// The isShowing check keeps repeated failures from stacking toasts and re-showing
				// the dialog.
				if(!mAlertDialog.isShowing()){
					Toast.makeText(getContext(), msg.getData().getString("errorMsg")+"\n"+getResources().getString(R.string.xiha_upload_pic_error), 1).show();
					mAlertDialog.show();
				}
				break;
			case 3:
				try {
					// Expects a body like {"retcode":"0000","data":{"file_path":...}}; a parse
					// failure or missing key is only printed and leaves the screen in its
					// uploading state.
					JSONObject mJsonObject = new JSONObject(msg.getData().getString("serverMsg"));
					String retCode = mJsonObject.getString("retcode");
					if(retCode.equals("0000")){
						JSONObject mJsonDataObject = mJsonObject.getJSONObject("data");
						String temp_file_path = mJsonDataObject.getString("file_path");
						setVideoPathFromServer(temp_file_path);
						uploadDoneView();
						// Shows a blocking progress indicator that the next handled message hides.
						Config.showProgress(getContext(), R.string.xiha_process_hint);
						uploadVideoAfterDate();
					}else{
						if(!mAlertDialog.isShowing()){
							Toast.makeText(getContext(), getResources().getString(R.string.xiha_upload_pic_error)+"("+retCode, 1).show();
							mAlertDialog.show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		};
	};
}
