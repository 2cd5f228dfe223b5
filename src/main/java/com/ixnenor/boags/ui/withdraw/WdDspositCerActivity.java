/*
 * Collects a withdrawal identity certificate: name, an 18-character ID number, a date and two
 * cropped photos of the card (front and back), then hands uploads to UploadService. Each photo
 * goes through a source dialog, a camera or gallery activity, a crop activity and a background
 * upload. Results come back as handler messages that update the slot and record the server path.
 * Form values and image paths live in WdDepositBaseActivity getters and setters, so onResume can
 * rebuild the screen from them. The Next button is re-evaluated by posting message 2 after every
 * change.
 */
package com.ixnenor.boags.ui.withdraw;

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
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.XihaUploadProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The two photo slots are keyed by the decimal string of their view ids, R.id.ImgView_Card_obverse
 * and R.id.ImgView_Card_back; the same strings travel through Intent extras and handler messages.
 */
public class WdDspositCerActivity extends WdDepositBaseActivity {
	/**
	 * Request codes that onActivityResult uses to tell apart the gallery, camera and crop results.
	 */
	public static final int REQUEST_PICK_IMAGE = 4001;
	public static final int REQUEST_TAKE_PHOTO = 4002;
	public static final int REQUEST_CROP = 4003;

	/**
	 * Action that registBroadCast registers the upload receiver for.
	 */
	public static final String BROADCAST_UPLOAD_FILTER_WD = "com.ixnenor.wallet.broadcast.upload.wd";
	public static final String BROADCAST_UPLOAD_PROGRESS = "progressCount";

	/**
	 * Extra keys; EXTRA_IMAGE_ID_STR carries the slot id string that the handler and
	 * setImageResource_ use to pick a slot.
	 */
	public static final String EXTRA_IMAGE_UPLOAD_DONE = "doneMsg";
	public static final String EXTRA_IMAGE_UPLOAD_ERROR = "errorMag";

	public static final String EXTRA_CERDATA_UPLOAD_DONE = "uploadCerDataDone";
	public static final String EXTRA_CERDATA_UPLOAD_ERROR = "uploadCerDataAfterError";
	public static final String EXTRA_IMAGE_ID_STR = "imageId";

	ImageView mPhotoImg1;
	ImageView mPhotoImg2;
	ImageView mDelImg1;
	ImageView mDelImg2;
	ImageView mImageDetailImage;
	RelativeLayout mImageDetailLayout;

	Button mBtnNext;
	EditText mEditName;
	EditText mEditId;

	TextView mDateText;
	/**
	 * Slot id passed to takePhoto or pickPicture; onActivityResult forwards it to startPhotoZoom.
	 */
	private String mCurrCorpImageId;
	/**
	 * Temp file the camera writes to; the REQUEST_TAKE_PHOTO result crops from here.
	 */
	private String mPhotoPath;
	/**
	 * Output file of the most recent crop; it is both the slot's local image and the file sent to
	 * UploadService.
	 */
	private String mPhotoPathCrop;
	/**
	 * Slot id recorded when the source dialog opens; the crop result is routed by this value.
	 */
	String mCurrImgId = "";

	/**
	 * Seed date for the picker: today from initView, then the last picked date.
	 */
	int year;
	int month;
	int day;

	XihaUploadProgressBar mProgressBar1;
	XihaUploadProgressBar mProgressBar2;
	View mMaskingView1;
	View mMaskingView2;

	boolean messageFromBroadCastFlag = true;
	// imageUpload fail : false;
	boolean mFlagImgError = true;

	AlertDialog mTakeDialog;

	/**
	 * A fresh receiver replaces this one on every onStart, and onStop unregisters whichever is
	 * current.
	 */
	private UploadBroadCastReceive mUploadBroadCastReceive = new UploadBroadCastReceive(
			this);

	/**
	 * Runs on the main thread, so UI changes from upload callbacks go through here. Codes: 1
	 * progress, 2 form check, 3 image upload result, 4 image upload client error, 5 all done, 6
	 * failure toast.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message hides the progress dialog, including the form checks posted by
			// sendMessage_.
			Config.hideProgress();

			// Any message naming a slot puts that slot into its uploading look, with the progress
			// bar and mask shown and the slot locked. After code 4 sets mFlagImgError to false,
			// this block is skipped for the rest of the activity's life.
			if (msg.getData().getString(EXTRA_IMAGE_ID_STR) != null
					&& mFlagImgError) {
				String keyId = msg.getData().getString(EXTRA_IMAGE_ID_STR);

				if (keyId.equals(R.id.ImgView_Card_obverse + "")) {
					mProgressBar1.setVisibility(View.VISIBLE);
					mMaskingView1.setVisibility(View.VISIBLE);
					mDelImg1.setVisibility(View.INVISIBLE);
					mPhotoImg1.setClickable(false);

				} else if (keyId.equals(R.id.ImgView_Card_back + "")) {

					mProgressBar2.setVisibility(View.VISIBLE);
					mMaskingView2.setVisibility(View.VISIBLE);
					mDelImg2.setVisibility(View.INVISIBLE);
					mPhotoImg2.setClickable(false);
				}
			}

			switch (msg.what) {
			// arg1 carries the progress value for the slot named in the data.
			case 1:
				String keyId = msg.getData().getString(EXTRA_IMAGE_ID_STR);
				if (keyId.equals(R.id.ImgView_Card_obverse + "")) {
					mProgressBar1.setProgressNotInUiThread(msg.arg1);

				} else if (keyId.equals(R.id.ImgView_Card_back + "")) {
					mProgressBar2.setProgressNotInUiThread(msg.arg1);

				}

				break;
			// Enables Next only when every check passes. The single | and & operators evaluate all
			// of their operands, but the result is still true if any condition holds: empty name
			// or ID, a trimmed ID length other than 18, either delete icon hidden, or a date text
			// containing the first character of wd_cardId_length.
			case 2:

				// The first character of wd_cardId_length is used as the marker that no date has
				// been picked yet.
				String idStr = getResources().getString(
						R.string.wd_cardId_length).substring(0, 1);

				// A visible delete icon is the marker that the slot's upload succeeded (see
				// serverUpadateUi and onResume), so Next needs both images on the server.
				if (mEditName.getText() == null
						|| mEditName.getText().length() == 0
						|| mEditId.getText() == null
						|| mEditId.getText().length() == 0
						// selcet date
						| (mDateText.getText() != null)
						& mDateText.getText().toString().contains(idStr)
						| mDelImg1.getVisibility() != View.VISIBLE
						|| mDelImg2.getVisibility() != View.VISIBLE
						|| mEditId.getText().toString().trim().length() != 18) {

					mBtnNext.setBackgroundResource(R.drawable.selector_bottom_button_red_gray);
					mBtnNext.setClickable(false);
				} else {
					mBtnNext.setBackgroundResource(R.drawable.selector_bottom_button_red);
					mBtnNext.setClickable(true);
				}

				break;

			// returnMsg is the server's JSON for one image; uploadImageEvent stores the path or
			// clears the slot.
			case 3:
				String returnMsg = msg.getData().getString("returnMsg");
				uploadImageEvent(msg.getData().getString(EXTRA_IMAGE_ID_STR),
						returnMsg);
				sendMessage_();
				break;
			// Resets the named slot to empty so the user can pick again.
			case 4:
				String clientException = msg.getData().getString(
						"clientException");
				mFlagImgError = false;

				showToast(getContext(), //
						clientException + getResources().getString(R.string.fail_send));
				delPhoto2(msg.getData().getString(EXTRA_IMAGE_ID_STR));
				sendMessage_();

				break;
			// Posted once the text data upload has finished.
			case 5:
				successAll();
				break;
			case 6:
				Config.hideProgress();
				showToast(
						getContext(),
						getResources().getString(R.string.fail_send) + "("
								+ msg.getData().getString("clientException"));
				break;
			}

		}
	};

	/**
	 * The picker's month is zero-based. For example, monthOfYear 2 and dayOfMonth 5 give year +
	 * ".03.05", and monthOfYear 10 and day 21 give year + ".11.21".
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			String dateString = null;
			// the picker's month is zero-based
			int monthValue = monthOfYear + 1;

			if (monthValue < 10) {
				dateString = year + "."
						+ ("0" + monthValue).toString()
						+ "."
						+ (dayOfMonth < 10 ? ("0" + dayOfMonth).toString()
								: dayOfMonth + "");

			} else {

				dateString = year
						+ "."
						+ monthValue
						+ "."
						+ (dayOfMonth < 10 ? ("0" + dayOfMonth).toString()
								: dayOfMonth + "");

			}
			// Storing the picked values means the next picker opens on this date.
			WdDspositCerActivity.this.year = year;
			month = monthOfYear;
			day = dayOfMonth;

			mDateText.setTextColor(Color.BLACK);
			mDateText.setText(dateString);

			// The dotted string is kept in the base class; startUploadDataService later passes it
			// through Utils.delCharacter.
			setWdCerDate(dateString);

			sendMessage_();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wd_deposit_depositcer_wd);

		setTitle();

		initView();

		// The first check disables Next, because all fields start empty.
		sendMessage_();
	}

	private void initView() {
		// init DateTime
		try {
			// Any failure leaves year, month and day at 0, and the picker still opens with those
			// values.
			Calendar cal = Calendar.getInstance(Locale.CHINA);
			cal.setTime(new Date(System.currentTimeMillis()));
			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);
		} catch (Exception e) {
			e.printStackTrace();
		}

		ImageView mGoBackImage = (ImageView) findViewById(R.id.goback_img);
		mEditName = (EditText) findViewById(R.id.ed_name);
		mEditId = (EditText) findViewById(R.id.ed_InJianJi);
		mDateText = (TextView) findViewById(R.id.textview_yearTime);
		RelativeLayout dateLayout = (RelativeLayout) findViewById(R.id.linear_selectDate);

		TextView exampleText = (TextView) findViewById(R.id.tv_exampleImg);

		mPhotoImg1 = (ImageView) findViewById(R.id.ImgView_Card_obverse);
		mPhotoImg2 = (ImageView) findViewById(R.id.ImgView_Card_back);

		mDelImg1 = (ImageView) findViewById(R.id.remove_obverse);
		mDelImg2 = (ImageView) findViewById(R.id.remove_back);

		mBtnNext = (Button) findViewById(R.id.btn_certificateNext);
		mImageDetailLayout = (RelativeLayout) findViewById(R.id.layout_imgDetail);
		mImageDetailImage = (ImageView) findViewById(R.id.img_images);

		mProgressBar1 = (XihaUploadProgressBar) findViewById(R.id.upload_progress_bar);
		mProgressBar2 = (XihaUploadProgressBar) findViewById(R.id.upload_progress_bar_2);
		mMaskingView1 = findViewById(R.id.img_find_safeCode_bg);
		mMaskingView2 = findViewById(R.id.img_find_safeCode_bg_2);

		// set Listener
		mEditId.setOnFocusChangeListener(focusChangeListener);
		mEditId.addTextChangedListener(watcherId);

		mEditName.setOnFocusChangeListener(focusChangeListener);
		mEditName.addTextChangedListener(watcherName);
		// The name field gets the filter from Utils.getInputNoBlankFilter except when isMX4() is
		// true.
		if (!isMX4()) {
			mEditName.setFilters(new InputFilter[] {Utils.getInputNoBlankFilter()});
		}

		// set_listener
		dateLayout.setOnClickListener(listener);

		mPhotoImg1.setOnClickListener(listener);
		mPhotoImg2.setOnClickListener(listener);

		mDelImg1.setOnClickListener(listener);
		mDelImg2.setOnClickListener(listener);

		mImageDetailLayout.setOnClickListener(listener);

		exampleText.setOnClickListener(listener);

		mBtnNext.setOnClickListener(listener);

		mGoBackImage.setOnClickListener(listener);
	}

	/**
	 * Routes every clickable view on the screen by its id.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.linear_selectDate) {
				new DatePickerDialog(getContext(), dateSetListener, year, month,
						day).show();
			} else if (v.getId() == R.id.ImgView_Card_obverse
					|| v.getId() == R.id.ImgView_Card_back) {

				// An uploaded slot, marked by its visible delete icon, opens a full-size preview
				// of the local crop instead of the source dialog.
				if (v.getId() == R.id.ImgView_Card_obverse
						&& mDelImg1.getVisibility() == View.VISIBLE) {
					mImageDetailLayout.setVisibility(View.VISIBLE);

					if (getCorpImage1() != null
							&& getCorpImage1().length() != 0) {
						mImageDetailImage.setImageURI(Uri
								.fromFile(new File(getCorpImage1())));
					}
				} else if (v.getId() == R.id.ImgView_Card_back
						&& mDelImg2.getVisibility() == View.VISIBLE) {
					mImageDetailLayout.setVisibility(View.VISIBLE);

					if (getCorpImage2() != null
							&& getCorpImage2().length() != 0) {
						mImageDetailImage.setImageURI(Uri
								.fromFile(new File(getCorpImage2())));
					}
				} else {

					// Recorded before the dialog opens because the crop result later needs to know
					// which slot it belongs to.
					mCurrImgId = v.getId() + "";

					mTakeDialog = new AlertDialog.Builder(getContext()).create();
					mTakeDialog.show();
					Window window = mTakeDialog.getWindow();
					window.setContentView(R.layout.pay_take_photo_dialog);
					TextView tv_canceltTakePhoto = (TextView) window
							.findViewById(R.id.tv_canceltTakePhoto);
					tv_canceltTakePhoto.setText(getResources().getString(
							R.string.plspaysuccess_takephoto));
					// The two source items carry the slot id as a tag, so the shared
					// takePhotoListener can tell which slot was tapped.
					tv_canceltTakePhoto.setTag(v.getId() + "");

					TextView tv_CamerImg = (TextView) window
							.findViewById(R.id.tv_CamerImg);
					tv_CamerImg.setText(getResources().getString(
							R.string.plspaysuccess_selectImg));
					tv_CamerImg.setTag(v.getId() + "");

					TextView tv_canceltChoosePhoto = (TextView) window
							.findViewById(R.id.tv_canceltChoosePhoto);
					tv_canceltChoosePhoto.setText(getResources().getString(
							R.string.plspaysuccess_canceltPic));

					tv_canceltTakePhoto.setOnClickListener(takePhotoListener);
					tv_CamerImg.setOnClickListener(takePhotoListener);
					tv_canceltChoosePhoto.setOnClickListener(takePhotoListener);
				}

			} else if (v.getId() == R.id.remove_obverse
					|| v.getId() == R.id.remove_back) {
				// delPhoto matches the remove_* ids, unlike delPhoto2, which matches the image
				// view ids.
				delPhoto(v.getId() + "");
			} else if (v.getId() == R.id.layout_imgDetail) {
				mImageDetailLayout.setVisibility(View.GONE);

			} else if (v.getId() == R.id.goback_img) {

				finish();

			} else if (v.getId() == R.id.tv_exampleImg) {
				Intent intent = new Intent(getContext(),
						XihaPayCerExampleActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				intent.putExtra(XihaPayCerExampleActivity.TYPE,
						XihaPayCerExampleActivity.TYPE_WD);
				startActivity(intent);
			} else if (v.getId() == R.id.btn_certificateNext) {
				// The progress dialog stays up until the next handler message hides it.
				Config.showProgress(getContext(), R.string.loading_note);

				startUploadDataService();
			}
			// header view
			else if (v.getId() == R.id.goback_img) {
				goBack();
			}
		}
	};

	final void goBack() {
		finish();
	}

	/**
	 * add ID EditText OnFocusChangeListener!
	 */
	View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Fires on both focus gain and focus loss of the ID field, so the toast can appear on
			// entering as well as leaving it.
			if (v.getId() == R.id.ed_InJianJi
					&& mEditId.getText().toString().trim().length() != 18) {
				Toast.makeText(
						getContext(),
						R.string.idcard_length_wrong_tip,
						Toast.LENGTH_LONG).show();
			}
			sendMessage_();

		}
	};

	/**
	 * 添加证件照片 来源 相机、相册、取消
	 */
	View.OnClickListener takePhotoListener = new TakePhotoClickListener(this);

	TextWatcher watcherId = new IdTextWatcher(this);

	TextWatcher watcherName = new NameTextWatcher(this);

	/**
	 * Names the temp file by current milliseconds and records its path before the camera starts,
	 * because the camera result Intent is not used to locate the file.
	 */
	final void takePhoto(String currId) {
		File dirFile = new File(getFILE_PATH_TEMP(), String.format("%s.png",
				System.currentTimeMillis()));
		mPhotoPath = dirFile.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(dirFile));
		mCurrCorpImageId = currId;
		startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	/**
	 * The chosen image comes back as a content Uri; onActivityResult turns it into a file path.
	 */
	final void pickPicture(String currId) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		mCurrCorpImageId = currId;
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	/**
	 * The receiver is registered only between onStart and onStop.
	 */
	private void registBroadCast() {
		mUploadBroadCastReceive = new UploadBroadCastReceive(this);
		IntentFilter intentFilter = new IntentFilter(BROADCAST_UPLOAD_FILTER_WD);
		registerReceiver(mUploadBroadCastReceive, intentFilter);
	}

	/**
	 * Queues a form check (code 2) instead of running it inline, so it runs after the current
	 * event finishes.
	 */
	final void sendMessage_() {
		Message message = new Message();
		message.what = 2;
		handler.sendMessage(message);
	}

	/**
	 * Resets a slot after a failed upload: clears its local path and hides the progress and mask,
	 * unlike delPhoto.
	 */
	final void delPhoto2(String delImageId) {

		if (delImageId.equals(R.id.ImgView_Card_obverse + "")) {
			setWdCorpImag1(null);
			mMaskingView1.setVisibility(View.INVISIBLE);
			mProgressBar1.setVisibility(View.INVISIBLE);
			mPhotoImg1.setImageResource(R.drawable.dashes_upfile);
			mDelImg1.setVisibility(View.INVISIBLE);
			mPhotoImg1.setClickable(true);
		} else if (delImageId.equals(R.id.ImgView_Card_back + "")) {
			setWdCorpImag2(null);
			mMaskingView2.setVisibility(View.INVISIBLE);
			mProgressBar2.setVisibility(View.INVISIBLE);
			mPhotoImg2.setImageResource(R.drawable.dashes_upfile);
			mDelImg2.setVisibility(View.INVISIBLE);
			mPhotoImg2.setClickable(true);
		}

		sendMessage_();

	}

	/**
	 * Success shows the delete icon, which also counts as uploaded for the Next check; failure
	 * clears the slot through delPhoto2.
	 */
	private void serverUpadateUi(boolean serverFlag, String imageId) {
		if ((R.id.ImgView_Card_obverse + "").equals(imageId)) {
			if (serverFlag) {
				mDelImg1.setVisibility(View.VISIBLE);
				mMaskingView1.setVisibility(View.INVISIBLE);
				mProgressBar1.setVisibility(View.INVISIBLE);
				mPhotoImg1.setClickable(true);
			} else {
				delPhoto2(imageId);
			}
		} else if ((R.id.ImgView_Card_back + "").equals(imageId)) {
			if (serverFlag) {
				mDelImg2.setVisibility(View.VISIBLE);
				mMaskingView2.setVisibility(View.INVISIBLE);
				mProgressBar2.setVisibility(View.INVISIBLE);
				mPhotoImg2.setClickable(true);
			} else {
				delPhoto2(imageId);
			}
		}

	}

	/**
	 * Does nothing if the crop file is missing. Otherwise it shows the image, locks the slot and
	 * starts its upload.
	 */
	private void setImageResource_(String currId, Uri imageUri) {

		String filePath = imageUri.getPath();
		File file = new File(filePath);
		if (file.exists()) {

			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at half width and height, so a 480x480 crop shows as 240x240 and uses a
			// quarter of the memory.
			options.inSampleSize = 2;
			Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

			if (currId.equals(R.id.ImgView_Card_obverse + "")) {
				mPhotoImg1.setImageBitmap(bitmap);

				mProgressBar1.setVisibility(View.VISIBLE);
				mMaskingView1.setVisibility(View.VISIBLE);
				mPhotoImg1.setClickable(false);

				// The upload sends mPhotoPathCrop, the same file decoded above.
				Intent intent1 = new Intent(getContext(), UploadService.class);
				intent1.putExtra(EXTRA_IMAGE_ID_STR, R.id.ImgView_Card_obverse + "");
				intent1.putExtra("image_path", mPhotoPathCrop);
				intent1.putExtra("uploadType", UploadService.TYPE_IMAGE_WD);
				startService(intent1);

			} else if (currId.equals(R.id.ImgView_Card_back + "")) {
				mPhotoImg2.setImageBitmap(bitmap);

				mProgressBar2.setVisibility(View.VISIBLE);
				mMaskingView2.setVisibility(View.VISIBLE);
				mPhotoImg2.setClickable(false);

				Intent intent1 = new Intent(getContext(), UploadService.class);
				intent1.putExtra(EXTRA_IMAGE_ID_STR, R.id.ImgView_Card_back + "");
				intent1.putExtra("image_path", mPhotoPathCrop);
				intent1.putExtra("uploadType", UploadService.TYPE_IMAGE_WD);
				startService(intent1);

			}

			sendMessage_();

		}
	}

	private void setTitle() {
		TextView textview = (TextView) this.findViewById(R.id.title_content_tv);
		textview.setText(getResources().getString(R.string.wd_authentication));
	}

	/**
	 * Clears the local path for the slot whose remove icon was tapped. The server path is not
	 * cleared here; a new crop clears it in startPhotoZoom.
	 */
	final void delPhoto(String delImageId) {

		if (delImageId.equals(R.id.remove_obverse + "")) {
			setWdCorpImag1(null);

			mPhotoImg1.setImageResource(R.drawable.dashes_upfile);
			mDelImg1.setVisibility(View.INVISIBLE);
			mPhotoImg1.setClickable(true);

			setWdCorpImag1(null);
		} else if (delImageId.equals(R.id.remove_back + "")) {

			setWdCorpImag2(null);
			mPhotoImg2.setImageResource(R.drawable.dashes_upfile);
			mDelImg2.setVisibility(View.INVISIBLE);
			mPhotoImg2.setClickable(true);

			setWdCorpImag2(null);

		}

		sendMessage_();

	}

	/**
	 * Crops to a size x size square written to a new timestamped temp file.
	 */
	private void startPhotoZoom(Uri uri, int size, String currId) {
		String fileName = String.format("%s.jpg",
				System.currentTimeMillis());
		mPhotoPathCrop = new File(getFILE_PATH_TEMP(), fileName)
				.getAbsolutePath();

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop
		intent.putExtra("crop", "true");
		// X Y
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// cropImage need size
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		// With return-data false, the cropper writes to EXTRA_OUTPUT instead of returning a bitmap
		// in the Intent.
		intent.putExtra("return-data", false);

		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(mPhotoPathCrop)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true);

		// The slot's local path is set and its old server path cleared before the crop result
		// arrives.
		if (currId.equals(R.id.ImgView_Card_obverse + "")) {
			setWdCorpImag1(mPhotoPathCrop);
			setImageServerPath1(null);
		} else if (currId.equals(R.id.ImgView_Card_back + "")) {
			setWdCorpImag2(mPhotoPathCrop);
			setImageServerPath2(null);
		}

		startActivityForResult(intent, REQUEST_CROP);
	}

	/**
	 * Sends the form text and the two server image paths in a single TYPE_TEXT_WD service call.
	 */
	final void startUploadDataService() {
		Intent intent = new Intent(getContext(), UploadService.class);
		intent.putExtra("uploadType", UploadService.TYPE_TEXT_WD);
		intent.putExtra("cerName", getCerName());
		intent.putExtra("cerId", getCerId());

		// A null date is sent as "0".
		intent.putExtra("cerDate", (getCerDate() == null ? "0"
				: Utils.delCharacter(getCerDate())));
		intent.putExtra("cerImage1", getImageServerPath1());
		intent.putExtra("cerImage2", getImageServerPath2());
		startService(intent);
	}

	/**
	 * Stops the upload service and opens the waiting screen with wd_status_key set to
	 * wd_status_wait.
	 */
	final void successAll() {
		Intent intent = new Intent(getContext(), UploadService.class);
		stopService(intent);

		Intent intentWait = new Intent(getContext(), WdWaitVertifyActivity.class);
		intentWait.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		intentWait.putExtra("wd_status_key", "wd_status_wait");
		startActivity(intentWait);
	}

	/**
	 * Expects JSON like {"retcode":"0000","data":{"file_path":"p"}}, which stores p as the slot's
	 * server path.
	 */
	final void uploadImageEvent(String imageId, String retJson) {

		boolean flag;
		String errorMsg = "";
		String returnString = "";
		try {
			// If parsing fails before retcode is read, errorMsg stays "" and the result counts as
			// a failure. If only data is missing, retcode "0000" still succeeds, with an empty
			// path stored.
			JSONObject returnObject = new JSONObject(retJson);
			errorMsg = returnObject.getString("retcode");
			returnString = returnObject.getJSONObject("data").getString(
					"file_path");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (errorMsg.equals("0000")) {
			if (imageId.equals(R.id.ImgView_Card_obverse + "")) {
				setImageServerPath1(returnString);
			} else if (imageId.equals(R.id.ImgView_Card_back + "")) {
				setImageServerPath2(returnString);
			}
			flag = true;
		} else {
			flag = false;
			showToast(getContext(),
					getResources().getString(R.string.fail_send) + "("
							+ errorMsg);
		}

		serverUpadateUi(flag, imageId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A gallery result is handled whenever data is non-null; the other two codes require
		// RESULT_OK.
		if (requestCode == REQUEST_PICK_IMAGE) {
			if (data != null) {

				String imagePath = UriPathUtils.getPath(this, data.getData());

				if (imagePath != null) {
					startPhotoZoom(Uri.fromFile(new File(imagePath)), 480,
							mCurrCorpImageId);
				}
			}
		} else if (requestCode == REQUEST_TAKE_PHOTO) {
			// Crops the file recorded in mPhotoPath by takePhoto.
			if (resultCode == RESULT_OK) {
				startPhotoZoom(Uri.fromFile(new File(mPhotoPath)), 480,
						mCurrCorpImageId);
			}
		} else if (requestCode == REQUEST_CROP) {
			if (resultCode == RESULT_OK) {
				// Crops are requested at 480 pixels square by both the camera and gallery
				// branches.
				if (mPhotoPathCrop != null && new File(mPhotoPathCrop).exists()) {
					setImageResource_(mCurrImgId, Uri.fromFile(new File(
							mPhotoPathCrop)));
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// goBack finishes the activity, and the key is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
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

		// Rebuilds the screen from the values kept in the base class.
		messageFromBroadCastFlag = true;

		// The delete icon returns only if the local crop file still exists and a server path is
		// recorded, so a slot whose upload never finished stays not uploaded.
		if (getCorpImage1() != null && getCorpImage1().length() != 0) {
			if (new File(getCorpImage1()).exists()) {
				mPhotoImg1.setImageURI(Uri.fromFile(new File(getCorpImage1())));

				if (getImageServerPath1() != null
						&& getImageServerPath1().length() != 0) {
					mDelImg1.setVisibility(View.VISIBLE);
				}
			}
		}
		if (getCorpImage2() != null && getCorpImage2().length() != 0) {
			if (new File(getCorpImage2()).exists()) {
				mPhotoImg2.setImageURI(Uri.fromFile(new File(getCorpImage2())));

				if (getImageServerPath2() != null
						&& getImageServerPath2().length() != 0) {
					mDelImg2.setVisibility(View.VISIBLE);
				}

			}
		}

		// Setting text fires the name and ID watchers.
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

		sendMessage_();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The receiver is created and registered here so upload broadcasts reach the handler only
		// while the activity is visible.
		registBroadCast();

	}

	@Override
	protected void onStop() {
		// Unregisters before super.onStop(); onStart registers again.
		if (mUploadBroadCastReceive != null) {
			// onStop is paired with onStart, so the receiver is registered at this point.
			unregisterReceiver(mUploadBroadCastReceive);
		}
		super.onStop();
	}

}
