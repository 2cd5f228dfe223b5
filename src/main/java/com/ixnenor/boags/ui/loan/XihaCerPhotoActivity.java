/*
 * Collects certificate details (name, ID number, a date, email and a grade from a popup list) plus
 * three cropped photos, and submits them through UploadService. Each photo goes from the camera or
 * the album into the crop activity, and then to UploadService as an image upload. The activity
 * gets progress, per-image results and the final data result back through a broadcast receiver,
 * which updates the slot's progress bar, mask, delete icon and stored server path. Any change to a
 * field or slot posts message 2 to the handler, which rechecks the form and sets mFlagImgError.
 * The next button reads that flag and only then starts the text upload, whose success broadcast
 * moves on to the waiting screen.
 */
package com.ixnenor.boags.ui.loan;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.media.UriPathUtils;
import com.ixnenor.boags.R;
import com.ixnenor.boags.push.Utils;
import com.ixnenor.boags.service.UploadService;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.XihaUploadProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 证书录入
 */
public class XihaCerPhotoActivity extends XihaPayBaseActivity {
	/**
	 * Grade list popup, built once in initPopupWindow; the grade text and the numerically
	 * looked-up view both toggle it.
	 */
	PopupWindow mPopupWindow;

	/**
	 * Camera-or-album chooser for a photo slot; takePhotoListener dismisses it after any of its
	 * three options is tapped.
	 */
	AlertDialog mTakeDialog;
	/**
	 * Request codes that let onActivityResult tell an album pick, a camera shot and a crop result
	 * apart; the first two lead to a crop, and the crop result starts the upload.
	 */
	public static final int REQUEST_PICK_IMAGE = 4001;
	public static final int REQUEST_TAKE_PHOTO = 4002;
	public static final int REQUEST_CROP = 4003;
	
	/*===================service broadcast=====================*/
	public static final String BROADCAST_UPLOAD_FILTER = "com.ixnenor.wallet.broadcast.upload";
	/**
	 * Extra keys read by UploadBroadCastReceive; the receiver branches on which of these extras is
	 * present, and the image id extra says which photo slot a result belongs to.
	 */
	public static final String BROADCAST_UPLOAD_PROGRESS = "progressCount";
	public static final String EXTRA_IMAGE_UPLOAD_DONE = "doneMsg";
	public static final String EXTRA_IMAGE_UPLOAD_ERROR = "errorMag";
	public static final String EXTRA_IMAGE_ID_STR = "imageId";
	public static final String EXTRA_CERDATA_UPLOAD_DONE = "uploadCerDataDone";
	public static final String EXTRA_CERDATA_UPLOAD_ERROR = "uploadCerDataAfterError";
	/**
	 * Replaced by a new instance every time registBroadCast runs, so onStop always unregisters the
	 * receiver registered most recently.
	 */
	private UploadBroadCastReceive mUploadBroadCastReceive = new UploadBroadCastReceive();
	/**
	 * 广播接收
	 *
	 */
	private class UploadBroadCastReceive extends BroadcastReceiver {
		/**
		 * Extras are tested in a fixed order: data done, data error, image error, image done, and
		 * otherwise progress. An intent carrying several of them is handled only by the first
		 * match, and one carrying none of them is treated as a progress update.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getStringExtra(EXTRA_CERDATA_UPLOAD_DONE) != null) {
				successAll();
			}else if (intent.getStringExtra(EXTRA_CERDATA_UPLOAD_ERROR) != null) {
				showToast(XihaCerPhotoActivity.this, getString(R.string.upload_net_error));
			}else if (intent.getStringExtra(EXTRA_IMAGE_UPLOAD_ERROR) != null) {
				// On an image failure the slot's bar and mask are hidden, then delPhoto2 clears
				// that slot's stored path and image and makes it tappable again. Any id other than
				// the first two strings is handled as the third slot.
				String xhFail = intent.getStringExtra(EXTRA_IMAGE_ID_STR);
				showToast(XihaCerPhotoActivity.this, getString(R.string.upload_net_error));
				if (xhFail.equals("2131494455")) {
					mProgressBar1.setVisibility(View.INVISIBLE);
					mMaskingView1.setVisibility(View.INVISIBLE);
				}else if (xhFail.equals("2131494460")) {
					mProgressBar2.setVisibility(View.INVISIBLE);
					mMaskingView2.setVisibility(View.INVISIBLE);
				}else {
					mProgressBar3.setVisibility(View.INVISIBLE);
					mMaskingView3.setVisibility(View.INVISIBLE);
				}
				// delPhoto2 also posts message 2, so the next button is restyled once the failed
				// image is gone.
				delPhoto2(xhFail);
			}else if (intent.getStringExtra(EXTRA_IMAGE_UPLOAD_DONE) != null){
				// The image-done extra carries the server's JSON reply, which uploadImageEvent
				// parses for the return code and file path.
				String imageIdStr = intent.getStringExtra(EXTRA_IMAGE_ID_STR);
				String jsonResponse = intent.getStringExtra(EXTRA_IMAGE_UPLOAD_DONE);
				uploadImageEvent(imageIdStr, jsonResponse);
			}else {
				// Progress branch: the id string picks the bar, again with the third bar as the
				// fallback for any unmatched id.
				String xhWaiting = intent.getStringExtra(EXTRA_IMAGE_ID_STR);
				XihaUploadProgressBar progressBar;
				if (xhWaiting.equals("2131494455")) {
					progressBar = mProgressBar1;
				}else if (xhWaiting.equals("2131494460")) {
					progressBar = mProgressBar2;
				}else {
					progressBar = mProgressBar3;
				}
				long currentCount = intent.getLongExtra(BROADCAST_UPLOAD_PROGRESS, 0);
				long all = getResources().getDisplayMetrics().widthPixels-
						TypedValue.complexToDimensionPixelSize(80, getResources().getDisplayMetrics());
				// Fraction of the track drawn is currentCount divided by 5000000, times the track
				// width all. For example, a count of 2500000 on a 1000 px track gives 0.5 × 1000 =
				// 500 px. Counts above 5000000 give a width larger than the track.
				float infoWidth = (Float.valueOf(String.valueOf(currentCount))/5000000) * all;
				progressBar.setInfoWidth((int)infoWidth);
				progressBar.invalidate();
			}
		}
	}
	
	/**
	 * Safe to call repeatedly from onCreate, onStart and onResume. The previous receiver is
	 * unregistered first, and the IllegalArgumentException raised when it was never registered is
	 * swallowed.
	 */
	private void registBroadCast() {
		if (mUploadBroadCastReceive != null) {
			try {
				unregisterReceiver(mUploadBroadCastReceive);
			} catch (IllegalArgumentException e) {
				// 尚未注册
			}
		}
		// A fresh receiver object is registered each time, so the instance that onStop unregisters
		// is always the one currently registered.
		mUploadBroadCastReceive = new UploadBroadCastReceive();
		IntentFilter iFilter = new IntentFilter(BROADCAST_UPLOAD_FILTER);
		// From API 33 (TIRAMISU) a runtime receiver must declare whether it is exported;
		// RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mUploadBroadCastReceive, iFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mUploadBroadCastReceive, iFilter);
		}
	};

	/**
	 * Slot id string (the tapped view's id as text) saved when the camera or album is launched,
	 * and passed to startPhotoZoom when that activity returns.
	 */
	private String mCurrCorpImageId;
	/**
	 * Camera output file chosen in takePhoto and read back when REQUEST_TAKE_PHOTO returns OK.
	 */
	private String mPhotoPath;
	/**
	 * Crop output path set by startPhotoZoom. It is also the file handed to UploadService in
	 * setImageResource_, so it must still point at the latest crop when the crop result arrives.
	 */
	private String mPhotoPathCrop;
	/**
	 * Slot id string set when the chooser opens. The crop result uses it to decide which ImageView
	 * gets the bitmap and which id is sent to the service.
	 */
	private String mCurrImgId = "";
	
	Button mBtnNext;
	EditText mEditName, mEditId, mEditMail;
	TextView mDataText;
	
	TextView mTextGrade;

	ImageView mPhotoImg1, mPhotoImg2, mPhotoImg3, mDelImg1, mDelImg2, mDelImg3;
	RelativeLayout mImageDetailLayout;
	private ImageView mImageDetailImage;

	/**
	 * The three text watchers post message 2 only while this is true; onResume sets it back to
	 * true.
	 */
	boolean messageFromBroadCastFlag = true;
	/**
	 * The next button only starts the data upload while this is true. Message 2 sets it: every
	 * field and image filled in and no image still uploading.
	 */
	boolean mFlagImgError = true; // 判断当前页是否可以继续
	/**
	 * Starting date for the date picker, set to today in initView. The listener's own year, month
	 * and day parameters shadow these fields, so picking a date leaves them unchanged.
	 */
	int year, month, day;

	//进度条
	XihaUploadProgressBar mProgressBar1;
	XihaUploadProgressBar mProgressBar2;
	XihaUploadProgressBar mProgressBar3;
	/**
	 * Masks laid over a photo while it uploads; they are shown together with the matching progress
	 * bar and hidden on success or failure.
	 */
	View mMaskingView1, mMaskingView2, mMaskingView3;
	
	/**
	 * Runs on the main thread, so message 2 may read and restyle views. It is the single place
	 * where mFlagImgError is computed.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				break;
			// Message 2 recomputes whether every field and all three images are filled in, and
			// styles the next button to match. mFlagImgError also needs no image still uploading
			// (a slot is unclickable while its upload runs).
			case 2:
				boolean flagOneX = true;
				if (mEditName.getText().toString().length() == 0) {
					flagOneX = false;
				}else if (!isLegalStr(mEditName.getText().toString())){
					flagOneX = false;
				}
				
				if (mEditId.getText().toString().length() == 0) {
					flagOneX = false;
				}else if (Utils.getIdError(mEditId.getText().toString()) != null) {
					flagOneX = false;
				}
				
				if (mDataText.getText().toString().length() == 0) {
					flagOneX = false;
				}

				if (!isLegalEmail(mEditMail.getText().toString())) {
					flagOneX = false;
				}
				
				if (!(mTextGrade.getText() != null && mTextGrade.getText().toString().length() != 0)) {
					flagOneX = false;
				}
				
				if (getCorpImage1() == null || getCorpImage1().length() == 0) {
					flagOneX = false;
				}
				
				if (getCorpImage2() == null || getCorpImage2().length() == 0) {
					flagOneX = false;
				}

				if (getCorpImage3() == null || getCorpImage3().length() == 0) {
					flagOneX = false;
				}
				

				mFlagImgError = flagOneX && mPhotoImg1.isClickable() && mPhotoImg2.isClickable()
						&& mPhotoImg3.isClickable();
				// The button's look follows flagOneX alone. A form that is complete while an image
				// still uploads therefore looks ready, but the next button shows the wait toast
				// because mFlagImgError is false.
				if (!flagOneX) {
					mBtnNext.setBackgroundColor(getResources().getColor(
							R.color.loan_white));
					mBtnNext.setTextColor(getResources().getColor(
							R.color.orange));

				} else {
					mBtnNext.setBackgroundResource(R.drawable.xiha_sumbit_shape);

					mBtnNext.setTextColor(getResources().getColor(
							R.color.loan_white));
				}

				break;
			default:
				break;
			}
		};
	};
	TextWatcher watchMail = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// onTextChanged only schedules the check; the handler runs it later and reads the
			// EditText directly, not the value stored in afterTextChanged.
			if (messageFromBroadCastFlag) {
				sendMessage_();
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Each keystroke is written through to the base activity's stored value, which
			// onResume reads back to refill the field.
			setCerMail(mEditMail.getText().toString());
		}
	};

	TextWatcher watcherId = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (messageFromBroadCastFlag) {
				sendMessage_();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			String mStrId = mEditId.getText().toString();
			setXhCerId(mStrId);

		}
	};


	TextWatcher watcherName = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (messageFromBroadCastFlag) {
				sendMessage_();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			setXhCerName(mEditName.getText().toString());
		}
	};

	/**
	 * Any gain or loss of focus on the three edit fields posts a form check, with no flag
	 * condition, unlike the watchers.
	 */
	View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			sendMessage_();
		}
	};

	// 选择拍照或相册
	View.OnClickListener takePhotoListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The chooser's views carry the slot id string as their tag. Cancel matches neither id
			// and only reaches the dismiss below.
			if (v.getId() == R.id.xh_proveSelect_camera) {
				takePhoto(String.valueOf(v.getTag()));
			} else if (v.getId() == R.id.xh_proveSelect_photo) {
				pickPicture(String.valueOf(v.getTag()));
			}
			if (mTakeDialog != null) {
				mTakeDialog.dismiss();
			}
		}
	};


	/**
	 * Shared click handler for the back icon, the three photo slots and the three delete icons,
	 * presumably wired from the layout.
	 */
	public void onClickEvent(View view) {
		switch (view.getId()) {
			case R.id.xiha_status_efficency_back_iv:
				startActivity(new Intent(getContext(),
						XihaFlowActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));

				break;
			case R.id.xh_cerphoto_imgPhoto1:
			case R.id.xh_cerphoto_imgPhoto2:
			case R.id.xh_cerphoto_imgPhoto3:
				// A visible delete icon marks a filled slot, so tapping it opens the full-screen
				// preview of the stored crop file instead of the chooser.
				if ((view.getId() == R.id.xh_cerphoto_imgPhoto1 && mDelImg1.getVisibility() == View.VISIBLE)) {
					mImageDetailLayout.setVisibility(View.VISIBLE);
					if (getCorpImage1() != null && getCorpImage1().length() != 0) {
						mImageDetailImage.setImageURI(Uri.fromFile(new File(getCorpImage1())));
					}
				}else if ((view.getId() == R.id.xh_cerphoto_imgPhoto2 && mDelImg2.getVisibility() == View.VISIBLE)) {
					mImageDetailLayout.setVisibility(View.VISIBLE);
					if (getCorpImage2() != null && getCorpImage2().length() != 0) {
						mImageDetailImage.setImageURI(Uri.fromFile(new File(getCorpImage2())));
					}
				}else if ((view.getId() == R.id.xh_cerphoto_imgPhoto3 && mDelImg3.getVisibility() == View.VISIBLE)) {
					mImageDetailLayout.setVisibility(View.VISIBLE);
					if (getCorpImage3() != null && getCorpImage3().length() != 0) {
						mImageDetailImage.setImageURI(Uri.fromFile(new File(getCorpImage3())));
					}
				}else {
					// Empty slot: remember the slot as a string for the crop result and open the
					// chooser. The camera and album options carry the same slot string as their
					// tag, which reaches takePhoto or pickPicture.
					mCurrImgId = view.getId() + "";
					mTakeDialog = new AlertDialog.Builder(this).create();
					mTakeDialog.show();
					Window window = mTakeDialog.getWindow();
					window.setContentView(R.layout.xiha_dialog_select_grade);
					TextView tvTake = (TextView) window.findViewById(R.id.xh_proveSelect_camera);
					// takePhotoListener dispatches by view id, not by label.
					tvTake.setText(getResources().getString(R.string.loan_photo_take_photo));
					tvTake.setTag(view.getId() + "");
					TextView tvPic = (TextView) window.findViewById(R.id.xh_proveSelect_photo); 
					tvPic.setText(getResources().getString(R.string.loan_photo_pick_photo));
					tvPic.setTag(view.getId() + "");
					TextView tvCancel = (TextView) window.findViewById(R.id.xh_proveSelect_cancel);
					tvCancel.setText(getResources().getString(R.string.loan_cancel));
					
					tvTake.setOnClickListener(takePhotoListener);
					tvPic.setOnClickListener(takePhotoListener);
					tvCancel.setOnClickListener(takePhotoListener);
				}
				break;
			case R.id.xh_cerphoto_imgDel1:
			case R.id.xh_cerphoto_imgDel2:
			case R.id.xh_cerphoto_imgDel3:
				delPhoto(view.getId() + "");
				break;
			}
	}

	/**
	 * Resets one slot to the default picture: stored path cleared, delete icon hidden and the slot
	 * tappable. An id matching none of the three strings changes nothing, but a form check is
	 * still posted.
	 */
	private void delPhoto(String id) {
		if (id.equals("2131494458")) {
			setXhCorpImag1(null);
			mPhotoImg1.setImageResource(R.drawable.xiha_photo_default);
			mDelImg1.setVisibility(View.INVISIBLE);
			mPhotoImg1.setClickable(true);
			setXhCorpImag1(null);
		}else if (id.equals("2131494463")) {
			setXhCorpImag2(null);
			mPhotoImg2.setImageResource(R.drawable.xiha_photo_default);
			mDelImg2.setVisibility(View.INVISIBLE);
			mPhotoImg2.setClickable(true);
			setXhCorpImag2(null);
		}else if (id.equals("2131494537")) {
			setCorpImag3(null);
			mPhotoImg3.setImageResource(R.drawable.xiha_photo_default);
			mDelImg3.setVisibility(View.INVISIBLE);
			mPhotoImg3.setClickable(true);
			setCorpImag3(null);
		}
		// A form check is posted after the reset, so the next button loses its ready look when a
		// required image is removed.
		sendMessage_();
	}
	/**
	 * Failure reset used after a failed upload. Unlike delPhoto, it also hides the slot's mask and
	 * progress bar, and it keys on the upload id strings.
	 */
	void delPhoto2(String id) {
		if (id.equals("2131494455")) {
			setXhCorpImag1(null);
			mMaskingView1.setVisibility(View.INVISIBLE);
			mProgressBar1.setVisibility(View.INVISIBLE);
			mPhotoImg1.setImageResource(R.drawable.xiha_photo_default);
			mDelImg1.setVisibility(View.INVISIBLE);
			mPhotoImg1.setClickable(true);
		}else if (id.equals("2131494460")) {
			setXhCorpImag2(null);
			mMaskingView2.setVisibility(View.INVISIBLE);
			mProgressBar2.setVisibility(View.INVISIBLE);
			mPhotoImg2.setImageResource(R.drawable.xiha_photo_default);
			mDelImg2.setVisibility(View.INVISIBLE);
			mPhotoImg2.setClickable(true);
		}else if (id.equals("2131494534")) {
			setCorpImag3(null);
			mMaskingView3.setVisibility(View.INVISIBLE);
			mProgressBar3.setVisibility(View.INVISIBLE);
			mPhotoImg3.setImageResource(R.drawable.xiha_photo_default);
			mDelImg3.setVisibility(View.INVISIBLE);
			mPhotoImg3.setClickable(true);
		}
		sendMessage_();
	}
	// 检验邮箱是否合法
	boolean isLegalEmail(String emailStr) {
		return isLegalStr(emailStr) && emailStr.length() > 6 && emailStr.length() < 60 && Utils.isNormalCharacterEmail(emailStr);
	}

	// 选择系统图片
	void pickPicture(String imgId) {
		// The slot id is saved before launching, because the result only comes back through
		// onActivityResult.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		mCurrCorpImageId = imgId;
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	/**
	 * Every form recheck goes through the handler as message 2, so all callers, including
	 * background broadcasts, share one recheck path.
	 */
	void sendMessage_() {
		Message msg = new Message();
		msg.what = 2;
		handler.sendMessage(msg);
	}

	// 拍照
	void takePhoto(String imgId) {
		// The file name is the current millisecond time with .png, in the temp directory, so
		// successive shots get different names. Its path is kept in mPhotoPath for the result.
		File file = new File(getFILE_PATH_TEMP(), String.format("%s.png",
				System.currentTimeMillis()));
		mPhotoPath = file.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		mCurrCorpImageId = imgId;
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	/**
	 * 上传服务器返回
	 * @param resultImageId
	 * @param jsonResponse
	 */
	void uploadImageEvent(String resultImageId, String jsonResponse){
		// If parsing throws, retCode stays empty, which never equals "0000". The reply is then
		// treated as a failure, and the toast shows the message followed by "(" with nothing after
		// it.
		String retCode = "";
		boolean resultFlag = false;
		String imagePath = "";
		try {
			JSONObject jsonObject = new JSONObject(jsonResponse);
			retCode = jsonObject.getString("retcode");
			JSONObject obj = jsonObject.getJSONObject("data");
			imagePath = obj.getString("file_path");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only "0000" counts as success. The slot's server path is stored for
		// startUploadDataService, with any id other than the first two stored as the third path.
		if (retCode.equals("0000")) {
			resultFlag= true;
			if (resultImageId.equals("2131494455")) {
				setImageServerPath1(imagePath);
			}else if (resultImageId.equals("2131494460")) {
				setImageServerPath2(imagePath);
			}else {
				setImageServerPath3(imagePath);
			}

		}else {
			resultFlag = false;
			showToast(getContext(), getResources().getString(R.string.upload_net_error)
					+ "(" + retCode);
		}
		serverUpadateUi(resultFlag, resultImageId);
	}
	
	/**
	 * 更新界面
	 * @param resultFlag
	 */
	private void serverUpadateUi(boolean resultFlag, String imageId) {
		// Success shows the delete icon, hides the progress bar and mask, and makes the slot
		// tappable again, which lets mFlagImgError become true. Failure resets the slot through
		// delPhoto2.
		if ("2131494455".equals(imageId)) {
			if (resultFlag) {
				mDelImg1.setVisibility(View.VISIBLE);

				mMaskingView1.setVisibility(View.INVISIBLE);
				mProgressBar1.setVisibility(View.INVISIBLE);
				mPhotoImg1.setClickable(true);
				
			}else {
				delPhoto2(imageId);
			}
		}else if ("2131494460".equals(imageId)) {
			if (resultFlag) {
				mDelImg2.setVisibility(View.VISIBLE);
				mMaskingView2.setVisibility(View.INVISIBLE);
				mProgressBar2.setVisibility(View.INVISIBLE);
				mPhotoImg2.setClickable(true);
			}else {
				delPhoto2(imageId);
			}

		}else if ("2131494534".equals(imageId)) {
			if (resultFlag) {
				mDelImg3.setVisibility(View.VISIBLE);
				mMaskingView3.setVisibility(View.INVISIBLE);
				mProgressBar3.setVisibility(View.INVISIBLE);
				mPhotoImg3.setClickable(true);
			}else {
				delPhoto2(imageId);
			}

		}
		sendMessage_();
	}
	
	/**
	 * Runs only when the crop file exists. It shows a preview and locks the slot: while the slot
	 * is unclickable, message 2 keeps mFlagImgError false until a result broadcast unlocks it.
	 */
	private void setImageResource_(String currentId, Uri imagePath) {
		String path = imagePath.getPath();

		File file = new File(path);
		if (file.exists()) {
			BitmapFactory.Options opt = new BitmapFactory.Options();  
			// inSampleSize 2 decodes at half the width and height, a quarter of the pixels, which
			// is enough for the preview.
			opt.inSampleSize = 2;
			Bitmap bt = BitmapFactory.decodeFile(path,opt);
			if (currentId.equals("2131494455")) {
				mPhotoImg1.setImageBitmap(bt);
				
				mProgressBar1.setVisibility(View.VISIBLE);
				mMaskingView1.setVisibility(View.VISIBLE);
				mPhotoImg1.setClickable(false);
				
				// 开启服务
				Intent intent = new Intent(getContext(), UploadService.class);
				intent.putExtra(EXTRA_IMAGE_ID_STR, "2131494455");
				// The service uploads mPhotoPathCrop, not the imagePath argument; the two are the
				// same file when called from the crop result.
				intent.putExtra("image_path", mPhotoPathCrop);
				intent.putExtra("uploadType", UploadService.TYPE_IMAGE);
				startService(intent);
			}else if (currentId.equals("2131494460")) {
				mPhotoImg2.setImageBitmap(bt);
				
				mProgressBar2.setVisibility(View.VISIBLE);
				mMaskingView2.setVisibility(View.VISIBLE);
				mPhotoImg2.setClickable(false);
				
				// 开启服务
				Intent intent = new Intent(getContext(), UploadService.class);
				intent.putExtra(EXTRA_IMAGE_ID_STR, "2131494460");
				intent.putExtra("image_path", mPhotoPathCrop);
				intent.putExtra("uploadType", UploadService.TYPE_IMAGE);
				startService(intent);

			}else if (currentId.equals("2131494534")) {
				mPhotoImg3.setImageBitmap(bt);
				
				mProgressBar3.setVisibility(View.VISIBLE);
				mMaskingView3.setVisibility(View.VISIBLE);
				mPhotoImg3.setClickable(false);

				// 开启服务
				Intent intent = new Intent(getContext(), UploadService.class);
				intent.putExtra(EXTRA_IMAGE_ID_STR, "2131494534");
				intent.putExtra("image_path", mPhotoPathCrop);
				intent.putExtra("uploadType", UploadService.TYPE_IMAGE);
				startService(intent);
			}
			// The form check here runs only when the file existed; otherwise the method does
			// nothing at all.
			sendMessage_();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver is registered before the views exist; broadcasts are delivered on the main
		// thread, so they cannot arrive until onCreate returns. initView must run before the first
		// message 2, because the handler reads every field it sets.
		setContentView(R.layout.xiha_activity_cer_main);		
		
		registBroadCast();
		initView();
		initPopupWindow();
		sendMessage_();
	}

	private void initView(){
		mImageDetailLayout = (RelativeLayout) findViewById(R.id.image_detail_layout);
		mImageDetailImage = (ImageView) findViewById(R.id.image_detail_image);
		mProgressBar1 =  (XihaUploadProgressBar) findViewById(R.id.xhcerphoto_ll_progressBar1);
		mProgressBar2 =  (XihaUploadProgressBar) findViewById(R.id.xhcerphoto_ll_progressBar2);
		mProgressBar3 =  (XihaUploadProgressBar) findViewById(R.id.xhcerphoto_ll_progressBar3);
		//蒙板层
		mMaskingView1 = findViewById(R.id.xhcerphoto_ll_picture_maskingView1);
		mMaskingView2 = findViewById(R.id.xhcerphoto_ll_picture_maskingView2);
		mMaskingView3 = findViewById(R.id.xhcerphoto_ll_picture_maskingView3);

		mBtnNext = (Button) findViewById(R.id.xh_cerphoto_btnnext);

		mDataText = (TextView) findViewById(R.id.xh_cerphoto_textBorn);

		mPhotoImg1 = (ImageView) findViewById(R.id.xh_cerphoto_imgPhoto1);
		mPhotoImg2 = (ImageView) findViewById(R.id.xh_cerphoto_imgPhoto2);
		mPhotoImg3 = (ImageView) findViewById(R.id.xh_cerphoto_imgPhoto3);

		mDelImg1 = (ImageView) findViewById(R.id.xh_cerphoto_imgDel1);
		mDelImg2 = (ImageView) findViewById(R.id.xh_cerphoto_imgDel2);
		mDelImg3 = (ImageView) findViewById(R.id.xh_cerphoto_imgDel3);

		mEditName = (EditText)findViewById(R.id.xh_cerphoto_editName);
		mEditId = (EditText)findViewById(R.id.xh_cerphoto_editId);
		mTextGrade = (TextView)findViewById(R.id.xh_cerphoto_textDegree);
		mEditMail = (EditText) findViewById(R.id.xh_cerphoto_editMail);


		try {
			// Reads today's date for the date picker defaults; any exception leaves year, month
			// and day at 0.
			Calendar calendar = Calendar.getInstance(Locale.CHINA);
			Date currenttime = new Date(System.currentTimeMillis());
			calendar.setTime(currenttime);
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// View looked up by a numeric id; like the grade text, it toggles the grade popup open or
		// closed.
		findViewById(2131494453).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!mPopupWindow.isShowing()) {
					showPopupWindow();
				}else {
					mPopupWindow.dismiss();
				}
			}
		});
		// Each tap creates a new picker opened at the date saved in initView.
		findViewById(R.id.xh_cerphoto_layoutBorn).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerDialog dpDialog=new DatePickerDialog(getContext(), 
						dateSetListener, 
						year,month,day);
				dpDialog.show() ;
			}
		});
		mBtnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uploads the text data only when the last form check passed; otherwise it shows a
				// wait-and-retry toast.
				if (mFlagImgError) {
					startUploadDataService();
				}else {
					showToast(getContext(), getResources().getString(R.string.loan_upImage_wait_reflesh));
				}
			}
		});

		mImageDetailLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mImageDetailLayout.setVisibility(View.GONE);
			}
		});
		// Every edit field gets both the focus listener and its own watcher, so focus changes and
		// typing both trigger a form check.
		mEditId.setOnFocusChangeListener(focusChangeListener);
		mEditId.addTextChangedListener(watcherId);
		mEditName.setOnFocusChangeListener(focusChangeListener);
		mEditName.addTextChangedListener(watcherName);
		mEditMail.setOnFocusChangeListener(focusChangeListener);
		mEditMail.addTextChangedListener(watchMail);
		mTextGrade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!mPopupWindow.isShowing()) {
					showPopupWindow();
				}else {
					mPopupWindow.dismiss();
				}
			}
		});
		
		// Unless isMX4() returns true, the name field gets the no-blank input filter from Utils.
		if (!isMX4()) {
			mEditName.setFilters(new InputFilter[]{Utils.getInputNoBlankFilter()});
		}

	}

	// 上传证书资料
	void startUploadDataService() {
		// Sends the stored text values and the three server paths from the image uploads, not
		// local files. Completion is reported back by the EXTRA_CERDATA broadcasts.
		Intent intent = new Intent(getContext(), UploadService.class);
		intent.putExtra("uploadType", UploadService.TYPE_TEXT);

		intent.putExtra("cerName", getCerName());
		intent.putExtra("cerId", getCerId());
		// A missing date is sent as "0"; otherwise the stored date goes through Utils.delCharacter
		// first.
		intent.putExtra("cerDate", getCerDate() == null ? "0" : Utils.delCharacter(getCerDate()));
		intent.putExtra("cerMail", getCerMail());
		intent.putExtra("cerGrade", getCerGrade());
		intent.putExtra("cerImage1", getImageServerPath1());
		intent.putExtra("cerImage2", getImageServerPath2());
		intent.putExtra("cerImage3", getImageServerPath3());
		startService(intent);

	} 
	
	/**
	 * Called only from the data-done broadcast. It stops the upload service, records the flow step
	 * as MSG_CER, then opens the waiting screen.
	 */
	void successAll() {
		// 服务停止 
		stopService(new Intent(getContext(), UploadService.class));
		
		XihaCerPhotoActivity.this.setFlowNum(XihaFlowActivity.FlowEnum.MSG_CER);
		Intent intentNext = new Intent(getContext(), XihaPayWaitVertifyActivity.class);
		intentNext.putExtra("typeValue", XihaPayWaitVertifyActivity.TYPE_FROM_COMMIT);
		startActivity(new Intent(getContext(), XihaPayWaitVertifyActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// In the album branch, resultCode is not checked, only data. A pick with no file path
		// found is ignored.
		if (requestCode == REQUEST_PICK_IMAGE) {
			// 从相册选形象照
			if (data != null) {
				// A null from UriPathUtils, such as a picked item with no resolvable file path, is
				// ignored.
				String picturePath = UriPathUtils.getPath(this, data.getData());
				if (picturePath != null) {
					File file = new File(picturePath);
					startPhotoZoom(Uri.fromFile(file), 480, mCurrCorpImageId);
				}
			}
		} else if (requestCode == REQUEST_TAKE_PHOTO) {
			// 拍照
			if (resultCode == RESULT_OK) {
				// The camera was told to write to mPhotoPath, so that file becomes the crop input.
				File file = new File(mPhotoPath);
				startPhotoZoom(Uri.fromFile(file), 480, mCurrCorpImageId);
			}
		} else if (requestCode == REQUEST_CROP) {
			// 图片裁剪
			if (resultCode == RESULT_OK && mPhotoPathCrop != null) {
				// The crop path is checked for existence because a crop reported as OK may still
				// have written no file.
				if (new File(mPhotoPathCrop).exists()) {
					setImageResource_(mCurrImgId,
							Uri.fromFile(new File(mPhotoPathCrop)));
				}
			}
		}

	}

	/**
	 * 照片裁剪
	 * 
	 * @param uri
	 * @param size
	 */
	private void startPhotoZoom(Uri uri, int size, String id) {
		// The crop output path is created here, and the slot's stored image is set to it before
		// cropping starts. The stored path is therefore non-null even if the crop is later
		// cancelled, and the file existence checks guard its use.
		mPhotoPathCrop = new File(getFILE_PATH_TEMP(), String.format("%s.jpg",
				System.currentTimeMillis())).getAbsolutePath();

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// A 1:1 aspect with outputX and outputY equal to size gives a square crop; callers pass
		// 480, so 480×480.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(mPhotoPathCrop)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true);
		// Slot mapping for the stored crop path; any id other than the first two strings goes to
		// the third slot.
		if (id.equals("2131494455")) {
			setXhCorpImag1(mPhotoPathCrop);
		} else if (id.equals("2131494460")) {
			setXhCorpImag2(mPhotoPathCrop);
		} else {
			setCorpImag3(mPhotoPathCrop);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivityForResult(intent, REQUEST_CROP);
	}

	// 选择等级
	void showPopupWindow() {
		// The drop-down is shifted right by a tenth of the screen width, so a popup 80% wide sits
		// horizontally centred.
		mPopupWindow.showAsDropDown(findViewById(R.id.xh_cerphoto_selectGrade), (int)(getMetrics().widthPixels*0.1), 0);
	}

	DatePickerDialog.OnDateSetListener dateSetListener =new DatePickerDialog.OnDateSetListener(){
		@Override
		public void onDateSet(DatePicker view, int year, int month,
				int dayOfMonth) {
			// Date(int,int,int) takes the year minus 1900 and a 0-based month, the same as
			// DatePicker. For example, 1995, 5, 12 becomes Date(95, 5, 12), which is 12 June 1995.
			Date date=new Date(year - 1900,month,dayOfMonth);
			mDataText.setText(LoanDates.formatToshort(date));
			mDataText.setTextColor(getResources().getColor(R.color.black));
			setXhCerDate(LoanDates.formatToshort(date));
			sendMessage_();
		}
	};

	/**
	 * Builds the popup once; it is reused for every showing, and the item click dismisses it after
	 * saving a choice.
	 */
	private void initPopupWindow(){
		// 初始化popupWindow 
		View popupView = LayoutInflater.from(getContext()).inflate(
				R.layout.xiha_dialog_pay_wait_list, null);
		ListView listView = (ListView) popupView
				.findViewById(R.id.xiha_dialog_pay_wait_lv);
		GradeAdapter adapter = new GradeAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mTextGrade.setText(mGradeData[position]);
				mTextGrade.setTextColor(getResources().getColor(R.color.black));
				// Grade is stored 1-based. Position 0 is saved as "1", and onResume maps it back
				// with parseInt minus 1 to index 0.
				setCerGrade((position+1)+"");
				mPopupWindow.dismiss();
				sendMessage_();
			}
		});
		mPopupWindow = new PopupWindow(getContext());
		// The popup is 80% of the screen width wide and 80% of the screen height tall; the
		// variable names are swapped relative to what they hold.
		int len = (int)(getMetrics().widthPixels*0.8);
		int width = (int)(getMetrics().heightPixels*0.8);
		mPopupWindow.setWidth(len);
		mPopupWindow.setHeight(width);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setContentView(popupView);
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
		
		// Re-registers the receiver and resets the watcher flag, then refills the views from the
		// base activity's stored values.
		registBroadCast();
		
		messageFromBroadCastFlag = true;

		// A stored image is shown only if its file still exists and its slot is not locked by an
		// upload in progress.
		if (getCorpImage1() != null && getCorpImage1().length() != 0 && new File(getCorpImage1()).exists()
				&& mPhotoImg1.isClickable()) {
			mPhotoImg1.setImageURI(Uri.fromFile(new File(getCorpImage1())));
			mDelImg1.setVisibility(View.VISIBLE);
		}
		if (getCorpImage2() != null && getCorpImage2().length() != 0 && new File(getCorpImage2()).exists()
				&& mPhotoImg2.isClickable()) {
			mPhotoImg2.setImageURI(Uri.fromFile(new File(getCorpImage2())));
			mDelImg2.setVisibility(View.VISIBLE);
		}
		if (getCorpImage3() != null && getCorpImage3().length() != 0 && new File(getCorpImage3()).exists()
				&& mPhotoImg3.isClickable()) {
			mPhotoImg3.setImageURI(Uri.fromFile(new File(getCorpImage3())));
			mDelImg3.setVisibility(View.VISIBLE);
		}
		// setText fires the watchers, which post form checks and store the same value again.
		if (getCerName() != null) {
			mEditName.setText(getCerName());
		}
		if (getCerId() != null) {
			mEditId.setText(getCerId());
		}
		if (getCerDate() != null) {
			mDataText.setText(getCerDate());
			mDataText.setTextColor(Color.BLACK);
		}
		if (getCerMail() != null) {
			mEditMail.setText(getCerMail());
		}
		if (getCerGrade() != null) {
			mTextGrade.setTextColor(Color.BLACK);
			// The stored grade must be a number from 1 to 12 (mGradeData's length), or indexing
			// the array fails.
			mTextGrade.setText(mGradeData[Integer.parseInt(getCerGrade())-1]);
		}

		sendMessage_();
	}


	@Override
	protected void onStart() {
		// Pairs with onStop's unregister, so the receiver is registered again whenever the
		// activity becomes visible.
		super.onStart();
		registBroadCast();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Unregisters the instance created by the latest registBroadCast call.
		if (mUploadBroadCastReceive != null) {
			unregisterReceiver(mUploadBroadCastReceive);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the flow screen, then the default key handling still runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(getContext(),
					XihaFlowActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 选择等级Adapter
	 *
	 */
	private class GradeAdapter extends BaseAdapter{
		/**
		 * Grade rows count, item and id come straight from mGradeData, and the item id is just the
		 * position.
		 */
		@Override
		public int getCount() {
			return mGradeData.length;
		}

		@Override
		public Object getItem(int position) {
			return mGradeData[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new TextView is built for every row, 40 dp high with 10 dp left padding;
			// convertView is not reused.
			TextView timetextIV = new TextView(getContext());
			timetextIV.setSingleLine(true);
			timetextIV.setHeight(Config.dip2px(getContext(), 40));
			timetextIV.setGravity(Gravity.CENTER_VERTICAL);
			timetextIV.setPadding(Config.dip2px(getContext(), 10), 0, 0, 0);
			timetextIV.setText(getItem(position).toString());
			timetextIV.setTextColor(getResources().getColor(R.color.black));

			return timetextIV;
		}
	}

	/**
	 * Twelve grade labels. Their index plus one is the grade value stored and uploaded, so
	 * changing the order changes the meaning of saved values.
	 */
	public static String[] mGradeData = new String[] {
		"大一", "大二", "大三", "大四", "研一", "研二", "研三", "博一", "博二", "博三", "博四",
		"博五", 
	};
}
