/*
 * Runs a two-photo identity certification form: a name, an 18-character ID number, a date from a
 * picker, and two cropped photos, each uploaded to the server on its own. A photo goes from a
 * camera or gallery intent, through a 480-pixel square crop, to UploadService. The service reports
 * back through a broadcast that UploadBroadCastReceive turns into handler messages, and the
 * handler updates the overlays and stores the returned server paths. Form values, crop paths and
 * server paths are kept through the GrantDataActivity getters and setters, which is why onResume
 * can restore them. Every field change posts message 2, which enables the commit button only when
 * the form is complete; committing sends the text and both server paths to the service, and its
 * success broadcast moves on to the waiting screen.
 */
package com.ixnenor.boags.ui.grant;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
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

public class GrantCerActivity extends GrantDataActivity {
	
	//图片选择相关常量
	public static final int REQUEST_PICK_IMAGE 	= 4001;
	public static final int REQUEST_TAKE_PHOTO 	= 4002;
	public static final int REQUEST_CROP 		= 4003;
	
	//广播用到的常量
	public static final String BROADCAST_UPLOAD_FILTER_GRANT = "com.ixnenor.wallet.broadcast.upload.wd";
	public static final String BROADCAST_UPLOAD_PROGRESS = "progressCount";
	public static final String EXTRA_IMAGE_ID_STR = "imageId";
	public static final String EXTRA_IMAGE_UPLOAD_DONE = "doneMsg";
	public static final String EXTRA_IMAGE_UPLOAD_ERROR = "errorMag";
	public static final String EXTRA_CERDATA_UPLOAD_DONE = "uploadCerDataDone";
	public static final String EXTRA_CERDATA_UPLOAD_ERROR = "uploadCerDataAfterError";
	
	//图片相关
	private String mPhotoPath;				//拍照保存路径
	/**
	 * Absolute path of the current crop output. startPhotoZoom sets it, and the crop result check
	 * and the upload request in setImageResource_ both read it.
	 */
	private String mPhotoPathCrop;			//拍照剪裁图片存放路径
	/**
	 * Photo view id, as a decimal string, recorded by takePhoto and pickPicture and then passed to
	 * startPhotoZoom.
	 */
	private String mCurrCorpImageId;		//当前的图片id
	/**
	 * Photo view id recorded when the chooser dialog opens. The crop result uses this one, not
	 * mCurrCorpImageId, to pick which view to fill.
	 */
	String mCurrImgId = "";					//当前的图片id
	
	//时间相关
	int year;
	int month;
	int day;
	
	//上传相关
	private GrantCerActivity.UploadBroadCastReceive mUploadBroadCastReceive = new UploadBroadCastReceive();
	/**
	 * Tracks registration so the three lifecycle calls to registBroadCast register only once, and
	 * so onStop unregisters only what was registered.
	 */
	private boolean mReceiverRegistered = false;	//广播是否已注册
	boolean messageFromBroadCastFlag = true; 	//标志handler接收到的消息是否来自广播
	/**
	 * Once case 4 sets this to false, nothing in this class sets it back, so later messages that
	 * carry an image id no longer switch the progress overlay on.
	 */
	boolean mFlagImgError = true; 				//上传图片出错后置为false，handler不再显示上传进度
	
	//认证证书UI相关
	EditText mEditId;
	EditText mEditName;
	TextView mDateText;
	ImageView mPhotoImg1;
	ImageView mPhotoImg2;
	Button mBtnNext;
	ImageView mDelImg1;
	ImageView mDelImg2;
	RelativeLayout mImageDetailLayout;
	ImageView mImageDetailImage;
	View mMaskingView1;
	View mMaskingView2;
	XihaUploadProgressBar mProgressBar1;
	XihaUploadProgressBar mProgressBar2;
	AlertDialog mTakeDialog;
	
	/**
	 * 单独链接服务上传图片事件
	 * @param imageId 给予上传图片的控件id，用以对图片进行分类和给控件加标识
	 * @param returnMsg 服务器返回数据
	 * */
	final void uploadImageEvent(String imageId, String returnMsg){
		// Parses the service reply as JSON and reads retcode and then data.file_path. If parsing
		// fails before retcode is read, retcode stays empty and the reply takes the error branch.
		String error = "";
		String retcode = "";
		String imgePath = "";
		try {
			JSONObject json = new JSONObject(returnMsg);
			retcode = json.getString("retcode");
			JSONObject dataJson = json.getJSONObject("data");
			imgePath = dataJson.getString("file_path");
		}catch (Exception e) {
			e.printStackTrace();
		}
		boolean doneFlag = false;
		// On "0000" the returned path is stored as the server path for photo 1 or 2, chosen by
		// comparing against the view id turned to a string. The same string form is sent to the
		// service as the imageId extra and comes back in the broadcast.
		if(retcode.equals("0000")){
			if(imageId.equals(R.id.cer_photo_1_grant_cer+"")){
				setGrantImageServerPath1(imgePath);
			}else if(imageId.equals(R.id.cer_photo_2_grant_cer+"")){
				setGrantImageServerPath2(imgePath);
			}
			doneFlag = true;
		}else{
			// Any other retcode shows a toast, and serverUpadateUi then resets that photo slot
			// through delPhoto2.
			error = getResources().getString(R.string.upload_image_server_error)+"("+retcode;
			showToast(getContext(), error);
		}
		serverUpadateUi(doneFlag, imageId);
	}
	
	/**
	 * 删除图片除了释放bitmap内存和置图片控件图标
	 * @param imageId 给予上传图片的控件id，用以对图片进行分类和标识，取消mDelImg管理图片显示
	 * */
	final void delPhoto(String imageId){
		// Keyed by the delete icon ids, not the photo ids. It clears the stored crop path,
		// restores the placeholder and hides the delete icon, which alone makes the commit check
		// in message 2 fail. The stored server path is left untouched.
		if(imageId.equals(R.id.delete_1_grant_cer+"")){
			//释放内存
			setGrantCorpImage1(null);
			mPhotoImg1.setImageResource(R.drawable.takephotos);
			mDelImg1.setVisibility(View.INVISIBLE);
			mPhotoImg1.setClickable(true);
			setGrantCorpImage1(null);
		}else if(imageId.equals(R.id.delete_2_grant_cer+"")){
			//释放内存
			setGrantCorpImage2(null);
			mPhotoImg2.setImageResource(R.drawable.takephotos);
			mDelImg2.setVisibility(View.INVISIBLE);
			mPhotoImg2.setClickable(true);
			setGrantCorpImage2(null);
		}
		sendMessage_();
	}
	
	/**
	 * 取消上传
	 * @param imageId 给予上传图片的控件id，用以对图片进行分类和标识，此处特别控制mProgressBar,mMaskingView控制显示
	 * */
	final void delPhoto2(String imageId){
		// Keyed by the photo view ids, as sent by the service and serverUpadateUi. Besides what
		// delPhoto does, it hides the mask and progress bar, so it also resets a slot that is
		// still uploading.
		if(imageId.equals(R.id.cer_photo_1_grant_cer+"")){
			//释放内存
			setGrantCorpImage1(null);
			mMaskingView1.setVisibility(View.INVISIBLE);
			mProgressBar1.setVisibility(View.INVISIBLE);
			
			mPhotoImg1.setImageResource(R.drawable.takephotos);
			mDelImg1.setVisibility(View.INVISIBLE);
			mPhotoImg1.setClickable(true);
			
		}else if(imageId.equals(R.id.cer_photo_2_grant_cer+"")){
			//释放内存
			setGrantCorpImage2(null);
			
			mMaskingView2.setVisibility(View.INVISIBLE);
			mProgressBar2.setVisibility(View.INVISIBLE);
			
			mPhotoImg2.setImageResource(R.drawable.takephotos);
			mDelImg2.setVisibility(View.INVISIBLE);
			mPhotoImg2.setClickable(true);
		}
		sendMessage_();
	}
	
	/**
	 * handler处理
	 * */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Config.hideProgress();
			//attr0: 更新控件
			if(msg.getData().getString(EXTRA_IMAGE_ID_STR)!=null){
				if(mFlagImgError){
					String flag = msg.getData().getString(EXTRA_IMAGE_ID_STR);
					//更新控件部分
					if(flag.equals(R.id.cer_photo_1_grant_cer+"")){
						mProgressBar1.setVisibility(View.VISIBLE);
						mMaskingView1.setVisibility(View.VISIBLE);
						mDelImg1.setVisibility(View.INVISIBLE);
						mPhotoImg1.setClickable(false);
					}else if(flag.equals(R.id.cer_photo_2_grant_cer+"")){
						mProgressBar2.setVisibility(View.VISIBLE);
						mMaskingView2.setVisibility(View.VISIBLE);
						mDelImg2.setVisibility(View.INVISIBLE);
						mPhotoImg2.setClickable(false);
					}
				}
			}
			//attr1:根据信息更新数据
			switch (msg.what) {
				// Progress update: arg1 is passed to the matching slot's progress bar through its
				// off-UI-thread setter.
				case 1:{
					String imageId = msg.getData().getString(EXTRA_IMAGE_ID_STR);
					if(imageId.equals(R.id.cer_photo_1_grant_cer+"")){
						mProgressBar1.setProgressNotInUiThread(msg.arg1);
					}else if(imageId.equals(R.id.cer_photo_2_grant_cer+"")){
						mProgressBar2.setProgressNotInUiThread(msg.arg1);
					}
				}
				break;
				//设置按钮状态
				case 2: {
					// The date text must not contain the first character of the
					// checking_id_correct string. Both delete icons must be visible, meaning both
					// uploads finished successfully.
					String checking_id = getResources().getString(R.string.checking_id_correct);
					checking_id = checking_id.substring(0, 1);
					boolean allOk = mEditName.getText()!=null&&mEditName.getText().length()!=0
									&&mEditId.getText()!=null&&mEditId.getText().length()!=0
									&&(mDateText.getText()!=null&!mDateText.getText().toString().contains(checking_id))
									&&mDelImg1.getVisibility()==View.VISIBLE&&mDelImg2.getVisibility()==View.VISIBLE
									&&mEditId.getText().toString().trim().length()==18;
					if(allOk){
						mBtnNext.setBackgroundResource(R.drawable.loan_up_ok_btn);
						mBtnNext.setClickable(true);
					}else{
						mBtnNext.setBackgroundResource(R.drawable.loan_up_no_btn);
						mBtnNext.setClickable(false);
					}
				}
				break;
				//根据服务器返回结果信息更新UI
				case 3: {
					// Image upload done: the reply is processed, then a follow-up message 2
					// rechecks the form, because the delete icon visibility may have just changed.
					String returnMsg = msg.getData().getString("returnMsg");
					//处理服务器返回的数据
					uploadImageEvent(msg.getData().getString(EXTRA_IMAGE_ID_STR), returnMsg);
					//更新按钮状态
					sendMessage_();
				}
				break;
				//更新ui ，处理上传出现错误事件，取消下次上传
				case 4:{
					// Image upload failed: the toast is built from the exception text plus the
					// error string, and the slot is reset through delPhoto2.
					String clientException = msg.getData().getString("clientException");
					mFlagImgError = false;
					showToast(getContext(), clientException+getResources().getString(R.string.upload_image_server_error));
					delPhoto2(msg.getData().getString(EXTRA_IMAGE_ID_STR));
					sendMessage_();
				}
				break;
				//上传结束跳转
				case 5:
					successAll();
					break;
				// Certification data upload failed: only a toast is shown. The form stays as it
				// is, so the user can commit again.
				case 6: {
					Config.hideProgress();
					String clientException = msg.getData().getString("clientException");
					showToast(getContext(), getResources().getString(R.string.upload_image_server_error)+"("+clientException);
				}
				break;
			}
		};
	};
	
	/**
	 * 上传结束跳转
	 * */
	final void successAll(){
		Log.e("fuck", "successAll");
		//关闭服务
		Intent mService = new Intent(getContext(), UploadService.class);
		stopService(mService);
		
		Intent intent = new Intent(getContext(), WdWaitVertifyActivity.class);
		intent.putExtra("wd_status_key", "wd_status_wait");
		intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
		startActivity(intent);
	}
	
	/**
	 * 发送状态改变消息，主要是navigation上边提示文字和按钮状态<br>
	 * */
	final void sendMessage_() {
		// Posts rather than checks directly, so the completeness check runs after the current
		// callback returns, for example once a text change or a visibility change has been
		// applied.
		Message message = new Message();
		message.what = 2;
		handler.sendMessage(message);
	}

	/**
	 * 日历控件
	 * */
	DatePickerDialog.OnDateSetListener  dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override  
		public void onDateSet(DatePicker view, int year_, int monthOfYear, int dayOfMonth) {
			String month_ = "";
			if((monthOfYear+1)<10){
				month_ = "0"+(monthOfYear+1);
			}else{
				month_ = (monthOfYear+1)+"";
			}
			String day_ = "";
			if(dayOfMonth<10){
				day_ = "0"+dayOfMonth;
			}else{
				day_= dayOfMonth +"";
			}
			
			String date_= year_+"."+month_+"."+day_;
			year = year_;
			// Stored zero-based so the next DatePickerDialog opens on the chosen date.
			month = monthOfYear;
			day = dayOfMonth;
			mDateText.setTextColor(0xff000000);
			mDateText.setText(date_);
			setGrantCerDate(date_);
			sendMessage_();
		} 
	};
	
	/**
	 * 点击事件
	 * */
	OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.checkcontainer_grant_cer){
				new DatePickerDialog(getContext(), dateSetListener, year, month, day).show();
			}else if(v.getId()==R.id.cer_photo_1_grant_cer||v.getId()==R.id.cer_photo_2_grant_cer){
				// A photo whose delete icon is visible has finished uploading; tapping it shows
				// the stored crop file in the full-screen detail layout instead of choosing a new
				// picture.
				if(v.getId()==R.id.cer_photo_1_grant_cer&&mDelImg1.getVisibility()==View.VISIBLE){
					mImageDetailLayout.setVisibility(View.VISIBLE);
					if(getGrantCorpImage1()!=null&&getGrantCorpImage1().length()!=0){
						mImageDetailImage.setImageURI(Uri.fromFile(new File(getGrantCorpImage1())));
					}
				}else if(v.getId()==R.id.cer_photo_2_grant_cer&&mDelImg2.getVisibility()==View.VISIBLE){
					mImageDetailLayout.setVisibility(View.VISIBLE);
					if(getGrantCorpImage2()!=null&&getGrantCorpImage2().length()!=0){
						mImageDetailImage.setImageURI(Uri.fromFile(new File(getGrantCorpImage2())));
					}
				}else{
					// Otherwise the chooser dialog opens. The photo view id is saved here for the
					// crop result and also set as the tag on both dialog options, so
					// takePhotoListener knows which slot to fill.
					mCurrImgId = v.getId()+"";
					mTakeDialog = new AlertDialog.Builder(getContext()).create();
					mTakeDialog.show();
					Window window = mTakeDialog.getWindow();
					window.setContentView(R.layout.take_photo_choose);
					TextView takePhotoText = (TextView)window.findViewById(R.id.take_photo_1);
					takePhotoText.setText(getResources().getString(R.string.select_take_photo));
					takePhotoText.setTag(v.getId()+"");
					TextView pickPhotoText = (TextView)window.findViewById(R.id.take_photo_2);
					pickPhotoText.setText(getResources().getString(R.string.select_pick_photo));
					pickPhotoText.setTag(v.getId()+"");
					TextView cancelText = (TextView)window.findViewById(R.id.take_photo_3);
					cancelText.setText(getResources().getString(R.string.cancel));
					takePhotoText.setOnClickListener(takePhotoListener);
					pickPhotoText.setOnClickListener(takePhotoListener);
					cancelText.setOnClickListener(takePhotoListener);
				}
			}else if(v.getId()==R.id.delete_1_grant_cer||v.getId()==R.id.delete_2_grant_cer){
				delPhoto(v.getId()+"");
			}else if(v.getId()==R.id.image_detail_layout_grant_cer){
				mImageDetailLayout.setVisibility(View.GONE);
			}else if(v.getId()==R.id.back_btn_navigationbar_boag){
				finish();
			}else if(v.getId()==R.id.example_cer_grant_cer){
				Intent intent = new Intent(getContext(), XihaPayCerExampleActivity.class);
				intent.putExtra(XihaPayCerExampleActivity.TYPE, XihaPayCerExampleActivity.TYPE_WD);
				intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
				startActivity(intent);
			}else if(v.getId()==R.id.commit_corp_grant_cer){
				// The progress dialog stays up until the handler receives its next message,
				// normally 5 or 6 from the data upload broadcast.
				Config.showProgress(getContext(), R.string.uploading);
				//读取文本框数据
				startUploadDataService();
			}else if(v.getId() == R.id.back_btn_navigationbar_boag){
				finish();
			}
		}

	};

	/**
	 * 编辑框焦点监听事件
	 * */
	OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if(v.getId()==R.id.cer_id_grant_cer){
				// Runs both when the ID field gains focus and when it loses it, so any length
				// other than 18 brings up the toast in either case.
				if(mEditId.getText().toString().trim().length()!=18){
					Toast.makeText(getContext(), R.string.checking_idnumber, Toast.LENGTH_LONG).show();
				}
			}
			sendMessage_();
		}
	};
	
	private void setTitle(){
		TextView title = (TextView)findViewById(R.id.title_navigationbar_boag);
		title.setText(getResources().getString(R.string.grant_cer_title));
	}
	
	private void initView(){
		//attr0:获取日期
		try{
			// Seeds the picker with the current date, with a zero-based month.
			Calendar rightNow = Calendar.getInstance(Locale.CHINA);
			Date date = new Date(System.currentTimeMillis());
			rightNow.setTime(date);
			year = rightNow.get(Calendar.YEAR) ;
			month = rightNow.get(Calendar.MONTH);
			day = rightNow.get(Calendar.DAY_OF_MONTH);
		}catch (Exception e) {
			e.printStackTrace();
		}
		//attr1:布局
		ImageView back = (ImageView)findViewById(R.id.back_btn_navigationbar_boag);
		mEditName = (EditText)findViewById(R.id.name_grant_cer);
		mEditId = (EditText)findViewById(R.id.cer_id_grant_cer);
		mDateText = (TextView)findViewById(R.id.date_grant_cer);
		RelativeLayout mCheckContainer = (RelativeLayout)findViewById(R.id.checkcontainer_grant_cer);
		TextView mText2 = (TextView)findViewById(R.id.example_cer_grant_cer);
		mPhotoImg1 = (ImageView)findViewById(R.id.cer_photo_1_grant_cer);
		mPhotoImg2= (ImageView)findViewById(R.id.cer_photo_2_grant_cer);
		mDelImg1 = (ImageView)findViewById(R.id.delete_1_grant_cer);
		mDelImg2 = (ImageView)findViewById(R.id.delete_2_grant_cer);
		mBtnNext = (Button)findViewById(R.id.commit_corp_grant_cer);
		mImageDetailLayout = (RelativeLayout)findViewById(R.id.image_detail_layout_grant_cer);
		mImageDetailImage = (ImageView)findViewById(R.id.image_detail_grant_cer);
		mProgressBar1 = (XihaUploadProgressBar)findViewById(R.id.progress_bar_1_grant_cer);
		mProgressBar2 = (XihaUploadProgressBar)findViewById(R.id.progress_bar_2_grant_cer);
		mMaskingView1 = findViewById(R.id.maskinglayer_1_grant_cer);
		mMaskingView2 = findViewById(R.id.maskinglayer_2_grant_cer);
		//attr2:绑定变更事件
		mEditId.setOnFocusChangeListener(focusChangeListener);
		mEditId.addTextChangedListener(watcherId);
		mEditName.setOnFocusChangeListener(focusChangeListener);
		mEditName.addTextChangedListener(watcherName);
		// Unless isMX4() returns true, the name field gets the input filter from
		// Utils.getInputNoBlankFilter().
		if(!isMX4()){
			mEditName.setFilters(new InputFilter[] { Utils.getInputNoBlankFilter() });
		}
		mCheckContainer.setOnClickListener(listener);
		mPhotoImg1.setOnClickListener(listener);
		mPhotoImg2.setOnClickListener(listener);
		mDelImg1.setOnClickListener(listener);
		mDelImg2.setOnClickListener(listener);
		mImageDetailLayout.setOnClickListener(listener);
		mText2.setOnClickListener(listener);
		mBtnNext.setOnClickListener(listener);
		back.setOnClickListener(listener);
	}
	
	/**
	 * 启动图片选择
	 */
	final void pickPicture(String currCornId) {
		// Opens the gallery; the chosen URI returns to onActivityResult under REQUEST_PICK_IMAGE.
		Intent album = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		mCurrCorpImageId = currCornId;
		album.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
		this.startActivityForResult(album, REQUEST_PICK_IMAGE);
	}
	
	/**
	 * 启动拍照
	 * */
	final void takePhoto(String currCornId) {
		// The camera writes to a new file in the temp folder, named by the current millisecond
		// time. The path is kept in mPhotoPath because the result intent is not used to find the
		// picture.
		File file = new File(getFILE_PATH_TEMP(), String.format("%s.png", System.currentTimeMillis()));
		mPhotoPath = file.getAbsolutePath();
		Intent album = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		album.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		mCurrCorpImageId = currCornId;
		album.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
		this.startActivityForResult(album, REQUEST_TAKE_PHOTO);
	}
	
	/**
	 * 拍照监听事件
	 * */
	OnClickListener takePhotoListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.take_photo_1){
				takePhoto(((TextView)v).getTag()+"");
			}else if(v.getId()==R.id.take_photo_2){
				pickPicture(((TextView)v).getTag()+"");
			}else if(v.getId()==R.id.take_photo_3){
			}
			// Each option, including cancel, closes the chooser dialog.
			mTakeDialog.dismiss();
		}
	};
	
	/**
	 * 注册广播用来监听服务器上传事件
	 * */
	private void registBroadCast(){
		if(mReceiverRegistered){
			return;
		}
		// A new receiver instance is created for each registration, so onStop always unregisters
		// the instance that was last registered.
		mUploadBroadCastReceive=new UploadBroadCastReceive();
		IntentFilter mFilter = new IntentFilter(BROADCAST_UPLOAD_FILTER_GRANT);
		registerReceiver(mUploadBroadCastReceive, mFilter);
		mReceiverRegistered = true;
	}
	
	/**
	 * 剪裁图片
	 * */
	private void startPhotoZoom(Uri uri, int outputSize, String currId) {
		// Asks the system crop activity for a 1:1 square of outputSize pixels a side, written as a
		// file to a new millisecond-named path rather than returned in the intent.
		mPhotoPathCrop = new File(getFILE_PATH_TEMP(), String.format("%s.jpg",System.currentTimeMillis()))
				.getAbsolutePath();
		
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");

		// aspectX aspectY 是剪裁框的宽高比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// outputX outputY 是剪裁图片的宽高
		intent.putExtra("outputX", outputSize);
		intent.putExtra("outputY", outputSize);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(mPhotoPathCrop)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true);
		
		// The crop path is stored for the slot before the crop finishes. onResume shows it only if
		// the file exists, so a cancelled crop leaves no image behind.
		if(currId.equals(R.id.cer_photo_1_grant_cer+"")){
			setGrantCorpImage1(mPhotoPathCrop);
		}else if(currId.equals(R.id.cer_photo_2_grant_cer+"")){
			setGrantCorpImage2(mPhotoPathCrop);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
		this.startActivityForResult(intent, REQUEST_CROP);
	}
	
	/**
	 * 设置图片imageView的更新
	 * */
	private void setImageResource_(String currId, Uri uri) {
		// Returns without showing or uploading anything if the crop file is missing.
		String path = uri.getPath();
		if (!new File(path).exists())
			return;
		Options opts = new Options();
		// Decodes at half size in each dimension, so a 480 by 480 crop is shown as 240 by 240. The
		// upload still sends the full file at mPhotoPathCrop.
		opts.inSampleSize = 2;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		
		if(currId.equals(R.id.cer_photo_1_grant_cer+"")){
			mPhotoImg1.setImageBitmap(bitmap);
			mProgressBar1.setVisibility(View.VISIBLE);
			mMaskingView1.setVisibility(View.VISIBLE);
			// The photo stays unclickable during the upload. onResume relies on this and will not
			// replace the image while it is unclickable.
			mPhotoImg1.setClickable(false);
			
			// Starts one image upload. The imageId extra comes back in the broadcast and routes
			// the reply to this slot.
			Intent mService = new Intent(getContext(), UploadService.class);
			mService.putExtra("imageId", R.id.cer_photo_1_grant_cer+"");
			mService.putExtra("image_path", mPhotoPathCrop);
			mService.putExtra("uploadType", UploadService.TYPE_IMAGE_GRANT);
			startService(mService);
		}else if(currId.equals(R.id.cer_photo_2_grant_cer+"")){
			mPhotoImg2.setImageBitmap(bitmap);
			mProgressBar2.setVisibility(View.VISIBLE);
			mMaskingView2.setVisibility(View.VISIBLE);
			mPhotoImg2.setClickable(false);
			
			Intent mService = new Intent(getContext(), UploadService.class);
			mService.putExtra("imageId", R.id.cer_photo_2_grant_cer+"");
			mService.putExtra("image_path", mPhotoPathCrop);
			mService.putExtra("uploadType", UploadService.TYPE_IMAGE_GRANT);
			startService(mService);
		}
		
		sendMessage_();
	}
	
	/**
	 * 服务器上传获取图片地址信息后的UI更新
	 * @param succ 是否成功
	 * @param imgeId 控件id
	 * */
	private void serverUpadateUi(boolean succ, String imgeId){
		// On success the delete icon appears and the photo becomes clickable again, which lets the
		// detail view and the commit check both treat the slot as done. On failure the slot goes
		// back to the placeholder.
		if((R.id.cer_photo_1_grant_cer+"").equals(imgeId)){
			if(succ){
				mDelImg1.setVisibility(View.VISIBLE);
				mMaskingView1.setVisibility(View.INVISIBLE);
				mProgressBar1.setVisibility(View.INVISIBLE);
				mPhotoImg1.setClickable(true);
			}else{
				delPhoto2(imgeId);
			}
		}else if((R.id.cer_photo_2_grant_cer+"").equals(imgeId)){
			if(succ){
				mDelImg2.setVisibility(View.VISIBLE);
				mMaskingView2.setVisibility(View.INVISIBLE);
				mProgressBar2.setVisibility(View.INVISIBLE);
				mPhotoImg2.setClickable(true);
			}else{
				delPhoto2(imgeId);
			}
		}
	}
	
	/**
	 * 单独链接服务上传数据
	 * */
	final void startUploadDataService(){
		// Sends the trimmed name and ID, the date and both server paths returned by the image
		// uploads. The reply arrives as the CERDATA broadcasts.
		Intent mService = new Intent(getContext(), UploadService.class);
		mService.putExtra("uploadType", UploadService.TYPE_TEXT_GRANT);
		mService.putExtra("cerName", mEditName.getText().toString().trim());
		mService.putExtra("cerId", mEditId.getText().toString().trim());
		String date = getGrantCerDate();
		// With no date chosen, "0" is sent; otherwise the stored date goes through
		// Utils.delCharacter first.
		if(date==null){
			date = "0";
		}else{
			date = Utils.delCharacter(date);
		}
		mService.putExtra("cerDate", date);
		mService.putExtra("cerImage1", getGrantImageServerPath1());
		mService.putExtra("cerImage2", getGrantImageServerPath2());
		startService(mService);
	}
	
	/**
	 * textchangedlistener
	 * */
	TextWatcher watcherId = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) { 
			// Every edit to the ID or name rechecks the commit button through message 2.
			sendMessage_();
		}
	};
	
	/**
	 * textchangedlistener
	 * */
	TextWatcher watcherName = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			sendMessage_();
		} 
	};
	
	/**
	 * 广播内部类，主要用来接收上传服务信息
	 * */
	class UploadBroadCastReceive extends BroadcastReceiver {
		/**
		 * The four checks are independent, so an intent carrying several extras queues several
		 * messages, which run in the order of these checks.
		 */
		@Override
		public void onReceive(Context arg0, Intent intent) {
			//成功上传图片
			if(intent.getStringExtra(EXTRA_IMAGE_UPLOAD_DONE)!=null){
				Bundle bundle = new Bundle();
				bundle.putString("returnMsg", intent.getStringExtra(EXTRA_IMAGE_UPLOAD_DONE));
				bundle.putString(EXTRA_IMAGE_ID_STR, intent.getStringExtra(EXTRA_IMAGE_ID_STR));
				Message msg = handler.obtainMessage(3);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
			//上传图片错误
			if(intent.getStringExtra(EXTRA_IMAGE_UPLOAD_ERROR)!=null){
				Bundle bundle = new Bundle();
				bundle.putString("clientException", intent.getStringExtra(EXTRA_IMAGE_UPLOAD_ERROR));
				bundle.putString(EXTRA_IMAGE_ID_STR, intent.getStringExtra(EXTRA_IMAGE_ID_STR));
				Message msg = handler.obtainMessage(4);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
			//上传证件数据成功
			if(intent.getStringExtra(EXTRA_CERDATA_UPLOAD_DONE)!=null){
				handler.sendEmptyMessage(5);
			}
			//上传证件数据错误
			if(intent.getStringExtra(EXTRA_CERDATA_UPLOAD_ERROR)!=null){
				Bundle bundle = new Bundle();
				bundle.putString("clientException", intent.getStringExtra(EXTRA_CERDATA_UPLOAD_ERROR));
				Message msg = handler.obtainMessage(6);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}
	}
	
	/**
	 * 真名认证界面主函数
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initView looks up views, and registration must happen
		// before any upload can report back. The final message sets the initial button state.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grant_cer_activity);
		setTitle();
		initView();
		registBroadCast();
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
		// Also registers the receiver again, since onStop unregistered it. Afterwards the form is
		// restored from the stored values; the setText calls also trigger the text watchers.
		registBroadCast();
		
		messageFromBroadCastFlag =true;
		if(getGrantCorpImage1()!=null&&getGrantCorpImage1().length()!=0){
			File mFile = new File(getGrantCorpImage1());
			// An unclickable photo is uploading and already shows its decoded bitmap, so it is
			// restored only when the file exists and the photo is clickable.
			if(mFile.exists()&&mPhotoImg1.isClickable()){
				mPhotoImg1.setImageURI(Uri.fromFile(new File(getGrantCorpImage1())));
				mDelImg1.setVisibility(View.VISIBLE);
			}
		}
		if(getGrantCorpImage2()!=null&&getGrantCorpImage2().length()!=0){
			File mFile = new File(getGrantCorpImage2());
			if(mFile.exists()&&mPhotoImg2.isClickable()){
				mPhotoImg2.setImageURI(Uri.fromFile(new File(getGrantCorpImage2())));
				mDelImg2.setVisibility(View.VISIBLE);
			}
		}
		if(getGrantCerName()!=null){
			mEditName.setText(getGrantCerName());
		}
		if(getGrantCerId()!=null){
			mEditId.setText(getGrantCerId());
		}
		if(getGrantCerDate()!=null){
			mDateText.setText(getGrantCerDate());
			mDateText.setTextColor(0xff000000);
		}
		sendMessage_();
		MobclickAgent.onResume(this); 
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		registBroadCast();
	}
	
	@Override
	protected void onStop() {
		// While stopped, the activity receives no upload broadcasts.
		if(mUploadBroadCastReceive!=null&&mReceiverRegistered){
			unregisterReceiver(mUploadBroadCastReceive);  
			mReceiverRegistered = false;
		}
		super.onStop();
	}
	
	/**
	 * 页面跳转返回信息
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Gallery results are checked only for null data, which also covers a cancel. A URI that
		// UriPathUtils cannot map to a path is ignored.
		if (requestCode == REQUEST_PICK_IMAGE) {
			if (data != null) {
				String original = UriPathUtils.getPath(this, data.getData());
				if(original != null){
					startPhotoZoom(Uri.fromFile(new File(original)), 480,mCurrCorpImageId);
				}
			}
		} else if (requestCode == REQUEST_TAKE_PHOTO) {
			if (resultCode == RESULT_OK) {
				// The camera result uses the path chosen in takePhoto. Both sources are cropped to
				// 480 pixels for the slot in mCurrCorpImageId.
				startPhotoZoom(Uri.fromFile(new File(mPhotoPath)), 480,mCurrCorpImageId);
			}
		} else if (requestCode == REQUEST_CROP) {
			// The crop result is accepted only with RESULT_OK and only if the output file really
			// exists; it is then shown and uploaded for the slot saved when the dialog opened.
			if (resultCode == RESULT_OK && mPhotoPathCrop != null&& new File(mPhotoPathCrop).exists())
				setImageResource_(mCurrImgId,Uri.fromFile(new File(mPhotoPathCrop)));
		}
	}
	
}
