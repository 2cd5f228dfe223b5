/*
 * Collects an identity name, an 18-character ID number, a date and two cropped photos, then
 * submits them through UploadService. Each photo runs through three steps: pick from the gallery
 * or shoot with the camera, a square crop, then an upload started from setImageResource_. The
 * upload's progress, reply or error is handled by the main-thread handler. Every input change
 * posts message 2, which enables Next only when all fields are filled and both photos show their
 * delete icon. The receiver is registered in onStart and unregistered in onStop.
 */
package com.ixnenor.boags.ui.certification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrafen.media.UriPathUtils;
import com.ixnenor.boags.R;
import com.ixnenor.boags.push.Utils;
import com.ixnenor.boags.service.UploadService;
import com.ixnenor.boags.ui.loan.XihaPayCerExampleActivity;
import com.ixnenor.boags.ui.withdraw.WdWaitVertifyActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.XihaUploadProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class CerIndependentActivity extends CerInBaseSPActivity {
	EditText mEditName, mEditId;
	TextView mDateText;
	ImageView mImageDetailImage;
	Button mBtnNext;
	RelativeLayout mImageDetailLayout;
	AlertDialog mTakeDialog;
	/**
	 * View id of the photo slot last tapped, as a decimal string; the crop result is shown in this
	 * slot.
	 */
	String mCurrImgId = ""; // 当前图片ID
	/**
	 * Seed values for the date dialog; month is zero-based as in Calendar, so it is stored
	 * unadjusted.
	 */
	int year, month, day;
	boolean messageFromBroadCastFlag = true;
	/**
	 * Gates the progress-showing preamble in the handler; case 4 clears it, and nothing in this
	 * class sets it back to true.
	 */
	boolean mFlagImgError = true;

	public static final String BROADCAST_UPLOAD_FILTER_IND = "com.ixnenor.wallet.broadcast.upload.wd"; // 监听上传图片服务
	public static final String EXTRA_IMAGE_UPLOAD_DONE = "doneMsg";
	public static final String EXTRA_IMAGE_UPLOAD_ERROR = "errorMag";
	public static final String EXTRA_CERDATA_UPLOAD_DONE = "uploadCerDataDone"; // 身份数据上传成功
	public static final String EXTRA_CERDATA_UPLOAD_ERROR = "uploadCerDataAfterError"; // 身份数据上传失败
	public static final String EXTRA_IMAGE_ID_STR = "imageId";
	public static final String BROADCAST_UPLOAD_PROGRESS = "progressCount";
	/**
	 * Replaced by a fresh instance in each registBroadCast call, so the field always holds the
	 * instance most recently registered.
	 */
	private UploadBroadCastReceive mUploadBroadCastReceive = new UploadBroadCastReceive(
			this); // 监听图片服务的Receiver

	/**
	 * Request codes that onActivityResult uses to tell gallery, camera and crop results apart.
	 */
	public static final int REQUEST_PICK_IMAGE = 4001;
	public static final int REQUEST_TAKE_PHOTO = 4002;
	public static final int REQUEST_CROP = 4003;

	// 上传图片的按钮
	ImageView mPhotoImg1, mPhotoImg2;
	XihaUploadProgressBar mProgressBar1, mProgressBar2;
	View mMaskingView1, mMaskingView2; // 上传添加蒙版提醒
	// 删除图片按钮
	ImageView mDelImg1, mDelImg2;

	@SuppressLint({ "RtlHardcoded", "HandlerLeak" })
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Config.hideProgress();
			// Any message carrying an image id first switches that slot into uploading mode:
			// progress and mask shown, delete hidden, taps disabled.
			if (msg.getData().getString(EXTRA_IMAGE_ID_STR) != null
					&& mFlagImgError) {
				String imageId = msg.getData().getString(EXTRA_IMAGE_ID_STR);

				if (imageId.equals("" + R.id.img_photo_1)) {
					mProgressBar1.setVisibility(View.VISIBLE);
					mMaskingView1.setVisibility(View.VISIBLE);
					mDelImg1.setVisibility(View.INVISIBLE);
					mPhotoImg1.setClickable(false);
				} else if (imageId.equals("" + R.id.img_photo_2)) {
					mProgressBar2.setVisibility(View.VISIBLE);
					mMaskingView2.setVisibility(View.VISIBLE);
					mDelImg2.setVisibility(View.INVISIBLE);
					mPhotoImg2.setClickable(false);
				}
			}
			switch (msg.what) {
			// Upload progress: arg1 goes to the bar of the slot named by the image id.
			case 1:
				String imageId = msg.getData().getString(EXTRA_IMAGE_ID_STR);
				if (imageId.equals("" + R.id.img_photo_1)) {
					mProgressBar1.setProgressNotInUiThread(msg.arg1);
				} else if (imageId.equals("" + R.id.img_photo_2)) {
					mProgressBar2.setProgressNotInUiThread(msg.arg1);
				}
				break;
			// Form check. The date counts as unset while its text still contains the first
			// character of the intro string. A photo counts as present only when its delete icon
			// is visible, which serverUpadateUi sets after a successful upload.
			case 2:
				String firstWord = getResources().getString(
						R.string.activity_cerInAN_intro).substring(0, 1);
				if (mEditName.getText() == null
						|| mEditName.getText().length() == 0
						|| mEditId.getText() == null
						|| mEditId.getText().length() == 0
						|| (mDateText.getText() == null
								| mDateText.getText().toString()
										.contains(firstWord))
						|| mDelImg1.getVisibility() != View.VISIBLE
						|| mDelImg2.getVisibility() != View.VISIBLE
						|| mEditId.getText().toString().trim().length() != 18) {
					mBtnNext.setBackgroundResource(R.drawable.bg_loan_shape);
					mBtnNext.setClickable(false);
				} else {
					mBtnNext.setBackgroundResource(R.drawable.bg_btn_shape);
					mBtnNext.setClickable(true);
				}
				break;
			// Upload reply: the JSON is parsed and applied to the slot, then the form is rechecked
			// because a delete icon may have appeared.
			case 3:
				String json = msg.getData().getString("returnMsg");
				uploadImageEvent(msg.getData().getString(EXTRA_IMAGE_ID_STR),
						json);
				sendMessage_();
				break;
			// Image upload failure: the preamble is turned off for later messages, the toast shows
			// the client error text, and the slot is reset.
			case 4:
				String msgError = msg.getData().getString("clientException");
				mFlagImgError = false;
				showToast(
						CerIndependentActivity.this.getContext(),
						msgError
								+ getResources().getString(
										R.string.loan_perfer_error_judgetype));
				delPhoto2(msg.getData().getString(EXTRA_IMAGE_ID_STR));
				sendMessage_();
				break;
			// Posted when the whole submission is done; moves on to the waiting screen.
			case 5:
				successAll();
				break;
			case 6:
				// Submission error: hides the progress dialog opened by the Next button and shows
				// the error text after an opening bracket.
				Config.hideProgress();
				String errorMsg = msg.getData().getString("clientException");
				showToast(
						CerIndependentActivity.this.getContext(),
						getResources().getString(
								R.string.loan_perfer_error_judgetype)
								+ "(" + errorMsg);
			default:
				break;
			}
		}
	};

	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String month, day;
			// Converts the zero-based month to a two-digit calendar month; for example
			// selectedMonth 2 becomes "03", and day 7 becomes "07".
			month = selectedMonth + 1 < 10 ? "0" + (selectedMonth + 1) : ""
					+ (selectedMonth + 1);
			day = (selectedDay < 10) ? "0" + selectedDay : "" + selectedDay;
			// Year, month and day are joined with dots; this text is both shown and stored through
			// setCerCerDate.
			String result = "" + selectedYear + "." + month + "." + day;
			year = selectedYear;
			// The raw zero-based month is kept so the next dialog opens on the chosen date.
			CerIndependentActivity.this.month = selectedMonth;
			CerIndependentActivity.this.day = selectedDay;
			mDateText.setTextColor(Color.BLACK);
			mDateText.setText(result);
			setCerCerDate(result);
			sendMessage_();
		}
	};

	/**
	 * 点击事件监听
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.lyt_date) {
				// 日期选择
				new DatePickerDialog(CerIndependentActivity.this
						.getContext(), dateSetListener, year, month, day).show();
			}
			// 点击选择图片
			else if (v.getId() == R.id.img_photo_1
					|| v.getId() == R.id.img_photo_2) {
				// 放大显示图片
				if (v.getId() == R.id.img_photo_1) {
					if (mDelImg1.getVisibility() == View.VISIBLE) {
						mImageDetailLayout.setVisibility(View.VISIBLE);
						if (getCorpImage1() != null
								&& getCorpImage1().length() != 0) {
							mImageDetailImage.setImageURI(Uri
									.fromFile(new File(getCorpImage1())));
						}
						return;
					}
				}
				if (v.getId() == R.id.img_photo_2) {
					if (mDelImg2.getVisibility() == View.VISIBLE) {
						mImageDetailLayout.setVisibility(View.VISIBLE);
						if (getCorpImage2() != null
								&& getCorpImage2().length() != 0) {
							mImageDetailImage.setImageURI(Uri
									.fromFile(new File(getCorpImage2())));
						}
						return;
					}
				}
				// 选择图片来源
				mCurrImgId = "" + v.getId();
				mTakeDialog = new AlertDialog.Builder(getContext()).create();
				mTakeDialog.show();
				Window win = mTakeDialog.getWindow();
				// The content view is set after show(), when the dialog window is available.
				win.setContentView(R.layout.layout_dialog_photo);
				TextView pickAlbum = (TextView) win
						.findViewById(R.id.tv_photo_gallery);
				pickAlbum.setText(CerIndependentActivity.this
						.getResources().getString(
								R.string.activity_loan_choose_from_gallery));
				pickAlbum.setTag("" + v.getId());
				TextView takePhoto = (TextView) win
						.findViewById(R.id.tv_photo_take);
				takePhoto
						.setText(CerIndependentActivity.this
								.getResources()
								.getString(
										R.string.activity_loan_choose_from_card_by_camera));
				takePhoto.setTag("" + v.getId());
				TextView cancelView = (TextView) win
						.findViewById(R.id.tv_photo_cancel);
				cancelView.setText(CerIndependentActivity.this
						.getResources().getString(R.string.activity_cancel));
				// 点击事件
				pickAlbum.setOnClickListener(takePhotoListener);
				takePhoto.setOnClickListener(takePhotoListener);
				cancelView.setOnClickListener(takePhotoListener);
			}
			// 删除图片
			else if (v.getId() == R.id.img_photo_del_1
					|| v.getId() == R.id.img_photo_del_2) {
				// Receives the delete button's id, not the photo's id; delPhoto matches on the
				// delete ids.
				delPhoto("" + v.getId());
			}
			// 关闭显示图片
			else if (v.getId() == R.id.lyt_show_image) {
				mImageDetailLayout.setVisibility(View.GONE);
			}
			// 返回
			else if (v.getId() == R.id.base_back_iv) {
				finish();
			}
			// 示例
			else if (v.getId() == R.id.upload_identity_tv) {
				Intent intent = new Intent(getContext(),
						XihaPayCerExampleActivity.class);
				intent.putExtra(XihaPayCerExampleActivity.TYPE,
						XihaPayCerExampleActivity.TYPE_WD);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(intent);
				// 提交
			} else if (v.getId() == R.id.btn_cerin_next) {
				// The progress dialog stays up until handler case 6 hides it or the screen moves
				// on through case 5.
				Config.showProgress(getContext(),
						R.string.activity_certification_submiting);
				startUploadDataService();
			} else if (v.getId() == R.id.base_back_iv) {
				finish();
			}
		}
	};

	/**
	 * 选择图片来源时的点击事件
	 */
	View.OnClickListener takePhotoListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Every choice, cancel included, closes the dialog first; cancel does nothing else.
			if (mTakeDialog != null) {
				mTakeDialog.dismiss();
			}
			if (v.getId() == R.id.tv_photo_gallery) {
				// The tag carries the slot id; a missing tag gives an empty id, which matches
				// neither slot later.
				pickPicture(v.getTag() != null ? v.getTag().toString() : "");
			} else if (v.getId() == R.id.tv_photo_take) {
				takePhoto(v.getTag() != null ? v.getTag().toString() : "");
			}
		}
	};

	/**
	 * 失去焦点的监听事件
	 */
	View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Runs on both gaining and losing focus, so the warning also appears when the field is
			// first entered with a wrong length.
			if (v.getId() == R.id.edit_id) {
				if (mEditId.getText().toString().trim().length() != 18) {
					Toast.makeText(
							CerIndependentActivity.this.getContext(),
							R.string.common_fill_correct_id,
							Toast.LENGTH_LONG).show();
				}
			}
			// Both fields share this listener, and every focus change rechecks the form.
			sendMessage_();
		}
	};

	/**
	 * 除去照片
	 * 
	 * @param idStr
	 */
	final void delPhoto(String idStr) {
		// Resets the slot to the placeholder and makes it tappable again; hiding the delete icon
		// is what makes handler case 2 treat the photo as missing.
		if (idStr.equals("" + R.id.img_photo_del_1)) {
			setCerCorpImag1(null);
			mPhotoImg1.setImageResource(R.drawable.bg_loan_take_photo);
			mDelImg1.setVisibility(View.INVISIBLE);
			mPhotoImg1.setClickable(true);
			setCerCorpImag1(null);
		} else if (idStr.equals("" + R.id.img_photo_del_2)) {
			setCerCorpImag2(null);
			mPhotoImg2.setImageResource(R.drawable.bg_loan_take_photo);
			mDelImg2.setVisibility(View.INVISIBLE);
			mPhotoImg2.setClickable(true);
			setCerCorpImag2(null);
		}
		sendMessage_();
	}

	/**
	 * 除去照片
	 * 
	 * @param idStr
	 */
	final void delPhoto2(String idStr) {
		// Matches photo ids, not delete ids, because it is called from upload results. It also
		// hides the mask and progress bar left by the upload.
		if (idStr.equals("" + R.id.img_photo_1)) {
			setCerCorpImag1(null);
			mMaskingView1.setVisibility(View.INVISIBLE);
			mProgressBar1.setVisibility(View.INVISIBLE);
			mPhotoImg1.setImageResource(R.drawable.bg_loan_take_photo);
			mDelImg1.setVisibility(View.INVISIBLE);
			mPhotoImg1.setClickable(true);
		} else if (idStr.equals("" + R.id.img_photo_2)) {
			setCerCorpImag2(null);
			mMaskingView2.setVisibility(View.INVISIBLE);
			mProgressBar2.setVisibility(View.INVISIBLE);
			mPhotoImg2.setImageResource(R.drawable.bg_loan_take_photo);
			mDelImg2.setVisibility(View.INVISIBLE);
			mPhotoImg2.setClickable(true);
		}
		sendMessage_();
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		// 初始化日历
		try {
			// Seeds the date dialog with today's date the first time it opens.
			Calendar c = Calendar.getInstance(Locale.CHINA);
			c.setTime(new Date(System.currentTimeMillis()));
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH); // 0-11
			day = c.get(Calendar.DAY_OF_MONTH);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageView baseBackIV = (ImageView) findViewById(R.id.base_back_iv);
		mEditName = (EditText) findViewById(R.id.edit_name);
		mEditId = (EditText) findViewById(R.id.edit_id);
		mDateText = (TextView) findViewById(R.id.text_date);
		RelativeLayout layoutDate = (RelativeLayout) findViewById(R.id.lyt_date);
		TextView exampleCerTv = (TextView) findViewById(R.id.upload_identity_tv);
		mPhotoImg1 = (ImageView) findViewById(R.id.img_photo_1);
		mPhotoImg2 = (ImageView) findViewById(R.id.img_photo_2);
		mDelImg1 = (ImageView) findViewById(R.id.img_photo_del_1);
		mDelImg2 = (ImageView) findViewById(R.id.img_photo_del_2);
		mBtnNext = (Button) findViewById(R.id.btn_cerin_next);
		mImageDetailLayout = (RelativeLayout) findViewById(R.id.lyt_show_image);
		mImageDetailImage = (ImageView) findViewById(R.id.img_big_show);
		mProgressBar1 = (XihaUploadProgressBar) findViewById(R.id.progress_bar_1);
		mProgressBar2 = (XihaUploadProgressBar) findViewById(R.id.progress_bar_2);
		mMaskingView1 = findViewById(R.id.mask_view_1);
		mMaskingView2 = findViewById(R.id.mask_view_2);
		// 添加监听
		mEditId.setOnFocusChangeListener(focusChangeListener);
		mEditId.addTextChangedListener(watcherId);
		mEditName.setOnFocusChangeListener(focusChangeListener);
		mEditName.addTextChangedListener(watcherName);
		// The Utils no-blank filter is applied to the name field only when isMX4() returns false.
		if(!isMX4()){
			mEditName.setFilters(new InputFilter[]{Utils.getInputNoBlankFilter()});
		}
		
		layoutDate.setOnClickListener(listener);
		mPhotoImg1.setOnClickListener(listener);
		mPhotoImg2.setOnClickListener(listener);
		mDelImg1.setOnClickListener(listener);
		mDelImg2.setOnClickListener(listener);
		mImageDetailLayout.setOnClickListener(listener);
		exampleCerTv.setOnClickListener(listener);
		mBtnNext.setOnClickListener(listener);
		baseBackIV.setOnClickListener(listener);
	}

	/**
	 * 选择图片
	 * 
	 * @param imgID
	 */
	final void pickPicture(String imgID) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Remembers the slot so that onActivityResult can pass it to startPhotoZoom.
		mCurrCorpImageId = imgID;
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	/**
	 * 注册广播
	 */
	private void registBroadCast() {
		// A new receiver for each onStart pairs with the unregister in onStop.
		mUploadBroadCastReceive = new UploadBroadCastReceive(this);
		IntentFilter intentFilter = new IntentFilter(
				BROADCAST_UPLOAD_FILTER_IND);
		registerReceiver(mUploadBroadCastReceive, intentFilter);
	}

	/**
	 * 发送通知消息
	 */
	final void sendMessage_() {
		// Only posts message 2; the actual check runs later on the main thread in the handler.
		Message msg = new Message();
		msg.what = 2;
		handler.sendMessage(msg);
	}

	/**
	 * 对上传服务器返回给予UI显示
	 * 
	 * @param flag
	 * @param viewId
	 */
	private void serverUpadateUi(boolean flag, String viewId) {
		// flag true means the server accepted the image, so the delete icon appears and the photo
		// counts toward the form check. false removes the photo entirely.
		if (("" + R.id.img_photo_1).equals(viewId)) {
			if (flag) {
				mDelImg1.setVisibility(View.VISIBLE);
				mMaskingView1.setVisibility(View.INVISIBLE);
				mProgressBar1.setVisibility(View.INVISIBLE);
				mPhotoImg1.setClickable(true);
			} else {
				delPhoto2(viewId); // 去除进度条，删除图片
			}
		} else if (("" + R.id.img_photo_2).equals(viewId)) {
			if (flag) {
				mDelImg2.setVisibility(View.VISIBLE);
				mMaskingView2.setVisibility(View.INVISIBLE);
				mProgressBar2.setVisibility(View.INVISIBLE);
				mPhotoImg2.setClickable(true);
			} else {
				delPhoto2(viewId);
			}
		}
	}

	/**
	 * 设置ImageView控件显示
	 * 
	 * @param viewId
	 * @param uri
	 */
	private void setImageResource_(String viewId, Uri uri) {
		String path = uri.getPath();
		File f = new File(path);
		// A missing file is skipped, so no upload starts and no recheck is posted.
		if (f.exists()) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Decodes at half width and height; a 480 by 480 crop shows as 240 by 240. The upload
			// still sends the full crop file.
			opts.inSampleSize = 2;
			Bitmap bp = BitmapFactory.decodeFile(path, opts);
			if (viewId.equals("" + R.id.img_photo_1)) {
				mPhotoImg1.setImageBitmap(bp);
				mProgressBar1.setVisibility(View.VISIBLE);
				mMaskingView1.setVisibility(View.VISIBLE);
				mPhotoImg1.setClickable(false);

				// The upload sends the crop file path along with the slot id, so the reply can be
				// matched back to the slot.
				Intent intent = new Intent(CerIndependentActivity.this
						.getContext(), UploadService.class);
				intent.putExtra(EXTRA_IMAGE_ID_STR, "" + R.id.img_photo_1);
				intent.putExtra("image_path", mPhotoPathCrop);
				intent.putExtra("uploadType", UploadService.TYPE_IMAGE_IND);
				startService(intent);
			} else if (viewId.equals("" + R.id.img_photo_2)) {
				mPhotoImg2.setImageBitmap(bp);
				mProgressBar2.setVisibility(View.VISIBLE);
				mMaskingView2.setVisibility(View.VISIBLE);
				mPhotoImg2.setClickable(false);
				Intent intent = new Intent(CerIndependentActivity.this
						.getContext(), UploadService.class);
				intent.putExtra(EXTRA_IMAGE_ID_STR, "" + R.id.img_photo_2);
				intent.putExtra("image_path", mPhotoPathCrop);
				intent.putExtra("uploadType", UploadService.TYPE_IMAGE_IND);
				startService(intent);
			}
			sendMessage_();
		}
	}

	/**
	 * 设置Title
	 */
	private void setTitle() {
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(getResources().getString(
				R.string.activity_certification_title));
	}

	private String mCurrCorpImageId;
	private String mPhotoPath;
	private String mPhotoPathCrop;

	/**
	 * 裁剪照片
	 * 
	 * @param uri
	 * @param cropLength
	 * @param viewId
	 */
	private void startPhotoZoom(Uri uri, int cropLength, String viewId) {
		// Names the crop output by the current millisecond time in the temp directory, so each
		// crop writes a new file.
		File fileCrop = new File(getFILE_PATH_TEMP(), String.format(
				"%s.jpg", System.currentTimeMillis()));
		mPhotoPathCrop = fileCrop.getAbsolutePath();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// Equal aspect values with equal output sizes give a square crop of cropLength pixels per
		// side; callers pass 480.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", cropLength);
		intent.putExtra("outputY", cropLength);
		// return-data is false so the cropper writes to EXTRA_OUTPUT instead of returning a
		// bitmap; onActivityResult reads that file.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
				mPhotoPathCrop)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		// The crop path is recorded in the base class before the crop returns, so onResume can
		// reload the image from it.
		if (viewId.equals("" + R.id.img_photo_1)) {
			setCerCorpImag1(mPhotoPathCrop);
		} else if (viewId.equals("" + R.id.img_photo_2)) {
			setCerCorpImag2(mPhotoPathCrop);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivityForResult(intent, REQUEST_CROP);
	}

	/**
	 * 启动服务
	 */
	final void startUploadDataService() {
		Intent intent = new Intent(getContext(),
				UploadService.class);
		intent.putExtra("uploadType", UploadService.TYPE_TEXT_IND);
		intent.putExtra("cerName", mEditName.getText().toString().trim());
		intent.putExtra("cerId", mEditId.getText().toString().trim());
		// A missing date is sent as "0"; otherwise the stored dotted date passes through
		// Utils.delCharacter.
		intent.putExtra("cerDate",
				getCerDate() == null ? 0 + "" : Utils.delCharacter(getCerDate()));
		// These are the server paths saved by uploadImageEvent after a "0000" reply, not the local
		// file paths.
		intent.putExtra("cerImage1", getImageServerPath1());
		intent.putExtra("cerImage2", getImageServerPath2());
		startService(intent);
	}

	/**
	 * 全部提交成功
	 */
	final void successAll() {
		Log.e("fuck", "successAll");
		// Stopping the service first, then opening the waiting screen with the wait status.
		stopService(new Intent(CerIndependentActivity.this
				.getContext(), UploadService.class)); // 关闭上传图片服务
		Intent intent = new Intent(getContext(),
				WdWaitVertifyActivity.class);
		intent.putExtra("wd_status_key", "wd_status_wait");
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivity(intent);
	}

	/**
	 * 拍照
	 * 
	 * @param imageId
	 */
	final void takePhoto(String imageId) {
		// The camera writes its full image to this timestamped file, and mPhotoPath keeps the path
		// for the crop step.
		File fileOrigin = new File(getFILE_PATH_TEMP(), String.format(
				"%s.png", System.currentTimeMillis()));
		mPhotoPath = fileOrigin.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileOrigin));
		mCurrCorpImageId = imageId;
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	/**
	 * 上传图片成功事件
	 * 
	 * @param imageId
	 * @param json
	 */
	final void uploadImageEvent(String imageId, String json) {
		String imagePath = "";
		String resultCode = "";
		// If parsing fails, resultCode stays empty and the reply is treated as a failure. The
		// toast then shows an opening bracket with no code.
		try {
			JSONObject jsonObject = new JSONObject(json);
			resultCode = jsonObject.getString("retcode");
			imagePath = jsonObject.getJSONObject("data").getString("file_path");
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean flagDone = false;
		// Only "0000" counts as success, and only then is the returned file_path stored for the
		// slot.
		if (resultCode.equals("0000")) {
			if (imageId.equals("" + R.id.img_photo_1)) {
				setImageServerPath1(imagePath);
			} else if (imageId.equals("" + R.id.img_photo_2)) {
				setImageServerPath2(imagePath);
			}
			flagDone = true;
		} else {
			flagDone = false;
			showToast(
					CerIndependentActivity.this.getContext(),
					getResources().getString(
							R.string.loan_perfer_error_judgetype)
							+ "(" + resultCode);
		}

		// The UI is updated on both outcomes: success shows the delete icon, failure clears the
		// slot.
		serverUpadateUi(flagDone, imageId); // UI刷新
	}

	/**
	 * Name输入监控
	 */
	TextWatcher watcherName = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Any edit to the name, including text set by onResume, posts a form recheck.
			sendMessage_();
		}
	};

	/**
	 * 身份证输入监控
	 */
	TextWatcher watcherId = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Any edit to the ID posts a recheck; the 18-character rule itself is enforced in
			// handler case 2.
			sendMessage_();
		}
	};

	/**
	 * 照片的回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 选择图库结果
		if (requestCode == REQUEST_PICK_IMAGE) {
			// Cancelling the gallery yields null data, and a URI that UriPathUtils cannot resolve
			// yields a null path; both are ignored.
			if (data != null) {
				String imgPath = UriPathUtils.getPath(this, data.getData());
				if (imgPath != null) {
					startPhotoZoom(Uri.fromFile(new File(imgPath)), 480,
							mCurrCorpImageId);
				}
			}
		} else if (requestCode == REQUEST_TAKE_PHOTO) {
			// The camera result carries no data; the image is read back from mPhotoPath once the
			// result is RESULT_OK.
			if (resultCode == Activity.RESULT_OK) {
				startPhotoZoom(Uri.fromFile(new File(mPhotoPath)), 480,
						mCurrCorpImageId);
			}
		} else if (requestCode == REQUEST_CROP) {
			if (resultCode == Activity.RESULT_OK) {
				// The crop is shown and uploaded only if the cropper actually produced the file at
				// mPhotoPathCrop.
				if (mPhotoPathCrop != null && new File(mPhotoPathCrop).exists()) {
					setImageResource_(mCurrImgId,
							Uri.fromFile(new File(mPhotoPathCrop)));
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certification_independent);
		setTitle();
		initView();
		// Runs the first form check so Next starts disabled.
		sendMessage_();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		messageFromBroadCastFlag = true;
		// Restores a saved crop only if its file exists and the slot is tappable; a slot disabled
		// mid-upload keeps its progress view.
		if (getCorpImage1() != null && getCorpImage1().length() != 0
				&& new File(getCorpImage1()).exists()
				&& mPhotoImg1.isClickable()) {
			mPhotoImg1.setImageURI(Uri.fromFile(new File(getCorpImage1())));
			mDelImg1.setVisibility(View.VISIBLE);
		}
		if (getCorpImage2() != null && getCorpImage2().length() != 0
				&& new File(getCorpImage2()).exists()
				&& mPhotoImg2.isClickable()) {
			mPhotoImg2.setImageURI(Uri.fromFile(new File(getCorpImage2())));
			mDelImg2.setVisibility(View.VISIBLE);
		}
		// setText on the fields fires the text watchers, which post extra rechecks; the explicit
		// post below covers the date and photos.
		if (getCerName() != null) {
			mEditName.setText(getCerName());
		}
		if (getCerId() != null) {
			mEditId.setText(getCerId());
		}
		if (getCerDate() != null) {
			mDateText.setText(getCerDate());
			mDateText.setTextColor(Color.BLACK);
		}
		sendMessage_(); // 发送消息写更新UI

		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		registBroadCast();
	}

	@Override
	protected void onStop() {
		if (mUploadBroadCastReceive != null) {
			// Unregistering in onStop pairs with registering in onStart, so a receiver is never
			// registered twice.
			unregisterReceiver(mUploadBroadCastReceive);
		}
		super.onStop();
	}

}
