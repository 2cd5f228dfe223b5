/*
 * Turns start Intents into background multipart HTTP uploads and reports their progress and
 * results back through in-app broadcasts. onStartCommand reads the upload type code and its
 * extras, then hands them to one of seven do/dp methods. Each of those methods builds an
 * HttpUploadTask from a URL, optional file paths, a file part key and the form fields getParams
 * makes for that type. It then attaches progress, result and error callbacks and runs the task on
 * the shared thread pool. The result callbacks call stopSelf(startId); the error callbacks only
 * broadcast.
 */
package com.ixnenor.boags.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import com.ixnenor.boags.network.HttpUploadTask;
import com.ixnenor.boags.network.HttpUploadTask.CallBack;
import com.ixnenor.boags.network.HttpUploadTask.CallBackError;
import com.ixnenor.boags.network.HttpUploadTask.CallBackMsg;
import com.ixnenor.boags.utils.Config;

import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONObject;

public class UploadService extends Service{
	/**
	 * Key of the int extra that selects the branch in onStartCommand; a missing extra reads as 0,
	 * which matches no type code, so nothing is uploaded.
	 */
	public static final String EXTRA_UPLOAD_TYPE = "uploadType";
	
	/**
	 * Holds the same text as the "image_path" literal that onStartCommand reads for image uploads,
	 * so senders may use either.
	 */
	public static final String EXTRA_IMAGE_PATH = "image_path";
	public static final String EXTRA_VIDEO_PATH = "video_path";
	/**
	 * Type codes must stay distinct: onStartCommand, getParams and getBroadCastIntentFlag all
	 * branch on them with ==.
	 */
	public static final int TYPE_IMAGE = 1000;
	public static final int TYPE_VIDEO = 1001;//上传视频文件
	
	
	public static final int TYPE_TEXT = 1002;//上传学信信息
	/**
	 * This type reads its date from EXTRA_NEWXIHA_YEAR rather than EXTRA_TEXT_DATE and sends it as
	 * enroll_year.
	 */
	public static final int TYPE_TEXT_NEWLOAD = 1010;//上传学信信息（新接口）
	public static final String EXTRA_TEXT_NAME = "cerName";//姓名
	public static final String EXTRA_TEXT_ID = "cerId";//身份证号
	public static final String EXTRA_TEXT_DATE = "cerDate";//有效期
	public static final String EXTRA_TEXT_IMAGE1 = "cerImage1";//正面
	public static final String EXTRA_TEXT_IMAGE2 = "cerImage2";//反面
	public static final String EXTRA_TEXT_IMAGE3 = "cerImage3";//手持照片
	/**
	 * Read only by the TYPE_TEXT_NEWLOAD branch, where it becomes the fourth_cert_path field.
	 */
	public static final String EXTRA_TEXT_IMAGE4 = "cerImage4";
	public static final String EXTRA_TEXT_MAIL= "cerMail";//邮箱
	public static final String EXTRA_TEXT_GRADE= "cerGrade";//年级
	public static final String EXTRA_NEWXIHA_YEAR = "newXihaYear";//入学年份
	//视频认证后，上传有效期等信息
	public static final int TYPE_TEXT_VIDEO_AFTER = 1003;
	/**
	 * Read only for TYPE_TEXT_VIDEO_AFTER, where getParams sends it as video_path, with the order
	 * number as order_no.
	 */
	public static final String EXTRA_VIDEO_PATH_SERVER = "videoPathServer";//回填的文件地址
	public static final String EXTRA_VIDEO_ORDER_NO= "videoOrderNo";//订单号
	
	//个人 正反面 上传
	public static final int TYPE_IMAGE_WD = 1004;
	/**
	 * Each image/text pair goes to URL_WD_FILE and URL_WD_TEXT respectively, and broadcasts under
	 * the action returned by getBroadCastIntentFlag.
	 */
	public static final int TYPE_TEXT_WD = 1005;
	
	public static final int TYPE_IMAGE_IND = 1006;//独立 正反面 上传
	public static final int TYPE_TEXT_IND = 1007;
	
	public static final int TYPE_IMAGE_GRANT = 1008;//助学贷款 正反面 上传
	public static final int TYPE_TEXT_GRANT = 1009;
	
	/**
	 * Built once when the class loads from the Config constants; URL serves both the plain image
	 * upload and the video upload.
	 */
	private static String  URL = Config.BASE_URL+Config.XIHA_URL_FILE;
	private static String URL_TEXT = Config.BASE_URL+Config.XIHA_URL_TEXT;
	private static String URL_VIDEO_AFTER = Config.BASE_URL+Config.XIHA_URL_VIDEOAFTER;
	private static String URL_WD_FILE = Config.BASE_URL_WD+Config.WD_UPLOAD_FILE;
	private static String URL_WD_TEXT = Config.BASE_URL_WD+Config.WD_UPLOAD_TEXT;
	/**
	 * Unlike the other endpoints, this path is a literal appended to Config.BASE_URL.
	 */
	private static String URL_XIHANEW_TEXT =  Config.BASE_URL + "/loan/app/v4/credit_amount/apply";
	/**
	 * Every file key holds the same part name and goes to HttpUploadTask as fileKey; the text-only
	 * uploads pass null with an empty path array instead.
	 */
	private static String IMAGE_FILE_KEY = "up_file";
	private static String VIDEO_FILE_KEY = "up_file";
	private static String IMAGE_WD_FILE_KEY = "up_file";

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// Routes on the type code; each branch reads only the extras its upload needs and passes
		// startId on, so its callback can later stop this start.
		int type = intent.getIntExtra(EXTRA_UPLOAD_TYPE, 0);
		if(type == TYPE_IMAGE){//bitmap
			String index = intent.getStringExtra("imageId");
			String path = intent.getStringExtra("image_path");
			// Without both an image id and a path, the method returns before any task is created,
			// so stopSelf is not reached for this startId.
			if(index==null||index.length()==0) return START_REDELIVER_INTENT;
			if(path==null||path.length()==0) return START_REDELIVER_INTENT;
			doUpload(index, path, IMAGE_FILE_KEY, type,URL,startId);
		}else if(type == TYPE_TEXT){
			String cerName = intent.getStringExtra(EXTRA_TEXT_NAME);
			String cerId= intent.getStringExtra(EXTRA_TEXT_ID);
			String cerDate= intent.getStringExtra(EXTRA_TEXT_DATE);
			String cerMail= intent.getStringExtra(EXTRA_TEXT_MAIL);
			String cerGrade = intent.getStringExtra(EXTRA_TEXT_GRADE);
			
			String cerImage1= intent.getStringExtra(EXTRA_TEXT_IMAGE1);
			String cerImage2= intent.getStringExtra(EXTRA_TEXT_IMAGE2);
			String cerImage3= intent.getStringExtra(EXTRA_TEXT_IMAGE3);
			// The argument order here differs from doUploadText's parameters: that method passes
			// the images before mail and grade, to match the order getParams reads datas in.
			doUploadText(cerName,cerId,cerDate,cerMail,cerGrade, cerImage1,cerImage2,cerImage3, type,URL_TEXT,startId);
		}else if(type == TYPE_VIDEO){
			String path = intent.getStringExtra(EXTRA_VIDEO_PATH);
			doUploadVideo(path,VIDEO_FILE_KEY,type,URL,startId);
		}else if(type==TYPE_TEXT_VIDEO_AFTER){
			String url = URL_VIDEO_AFTER;
			String path = intent.getStringExtra(EXTRA_VIDEO_PATH_SERVER);
			String orderNo = intent.getStringExtra(EXTRA_VIDEO_ORDER_NO);
			// Sends the server-side video path and order number back, form fields only; no file is
			// attached.
			dpUploadTextVideoAfter(url, type, path, orderNo,startId);
		}else if(type==TYPE_IMAGE_WD||type==TYPE_IMAGE_IND||type==TYPE_IMAGE_GRANT){
			String index = intent.getStringExtra("imageId");
			String path = intent.getStringExtra("image_path");
			if(index==null||index.length()==0) return START_REDELIVER_INTENT;
			if(path==null||path.length()==0) return START_REDELIVER_INTENT;
			// The same id and path checks as TYPE_IMAGE apply, but the upload goes to the WD file
			// URL under IMAGE_WD_FILE_KEY.
			doUploadWdImage(index, path, IMAGE_WD_FILE_KEY, type,URL_WD_FILE,startId);
		}else if(type==TYPE_TEXT_WD||type==TYPE_TEXT_IND||type==TYPE_TEXT_GRANT){
			String cerName = intent.getStringExtra(EXTRA_TEXT_NAME);
			String cerId= intent.getStringExtra(EXTRA_TEXT_ID);
			String cerDate= intent.getStringExtra(EXTRA_TEXT_DATE);
			
			String cerImage1= intent.getStringExtra(EXTRA_TEXT_IMAGE1);
			String cerImage2= intent.getStringExtra(EXTRA_TEXT_IMAGE2);
			// These three types send only name, id, date and two image paths; mail, grade and the
			// third image are not read.
			doUploadTextWd(cerName,cerId,cerDate, cerImage1,cerImage2, type,URL_WD_TEXT,startId);
		}else if(type==TYPE_TEXT_NEWLOAD){//新的
			String cerName = intent.getStringExtra(EXTRA_TEXT_NAME);
			String cerId= intent.getStringExtra(EXTRA_TEXT_ID);
			String cerGrade = intent.getStringExtra(EXTRA_TEXT_GRADE);
			// The year is carried in a variable named cerDate; it is the fourth data value, so
			// getParams sends it as enroll_year.
			String cerDate= intent.getStringExtra(EXTRA_NEWXIHA_YEAR);
			
			String cerImage1= intent.getStringExtra(EXTRA_TEXT_IMAGE1);
			String cerImage2= intent.getStringExtra(EXTRA_TEXT_IMAGE2);
			String cerImage3= intent.getStringExtra(EXTRA_TEXT_IMAGE3);
			String cerImage4= intent.getStringExtra(EXTRA_TEXT_IMAGE4);
			doUploadNewLoadText(cerName,cerId,cerGrade,cerDate, cerImage1,cerImage2,cerImage3,cerImage4, type,URL_XIHANEW_TEXT,startId);
		}
		// START_REDELIVER_INTENT asks the system to resend this Intent if the process is killed
		// before its upload answers (stopSelf(startId)), so a cut-off upload runs again.
		return START_REDELIVER_INTENT;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is used only through startService and its Intents.
		return null;
	}

	@Override
	public void sendBroadcast(Intent intent) {
		// Setting the package restricts delivery to receivers inside this app; the callbacks below
		// send through this method, so each upload broadcast gets the restriction.
		intent.setPackage(getPackageName());
		super.sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * executeOnExecutor exists from API 11, hence the target annotation. THREAD_POOL_EXECUTOR lets
	 * several uploads run in parallel rather than one after another.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void doUpload(final String imageId, String imagePath, 
			String fileKey, final int type,String url,final int startId){
		// One file per task; the image id is not uploaded as a file but goes to getParams, which
		// maps it to the file_name field.
		String[] uploadFilePaths = new String[]{imagePath};
		HttpUploadTask uploadTask = new HttpUploadTask(getBaseContext(),
				url, uploadFilePaths,"UTF-8", fileKey,getParams(type,imageId), type);
		
		// Progress callback: each update is rebroadcast with the image id, so a receiver can tell
		// concurrent image uploads apart.
		uploadTask.setCallBack(new CallBack() {
			@Override
			public void update(Integer num) {
				//将上传进度通过广播发出去
				Intent intent = new Intent("com.ixnenor.wallet.broadcast.upload");
				intent.putExtra("progressCount", num);
				intent.putExtra("imageId", imageId);
				sendBroadcast(intent);
			}
		});
		
		// Result callback: the raw server reply goes out unparsed as doneMsg, then this start is
		// stopped.
		uploadTask.setCallBackMsg(new CallBackMsg(){
			@Override
			public void msg(String msg) {
				Intent intent = new Intent("com.ixnenor.wallet.broadcast.upload");
				intent.putExtra("imageId", imageId);
				intent.putExtra("doneMsg", msg);
				sendBroadcast(intent);
				// stopSelf(startId) stops the service only when startId is the latest start, so
				// with overlapping uploads the last one to answer ends it.
				stopSelf(startId);
				
			}
			
		});
		
		// Error callback: it broadcasts under the "errorMag" key and does not call stopSelf, so
		// the service stays running after a failed upload.
		uploadTask.setCallBackError(new CallBackError(){
			@Override
			public void error(String msg) {
				Intent intent = new Intent("com.ixnenor.wallet.broadcast.upload");
				intent.putExtra("errorMag", msg);
				intent.putExtra("imageId", imageId);
				sendBroadcast(intent);
			}
		});
		//在这里执行的是多线程并发的异步任务
		uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HttpResponse[0]);  
	}
	//学信上传资产
	private void doUploadNewLoadText(String cerName, String cerId,
			String cerGrade, String cerDate, String cerImage1, String cerImage2,
			String cerImage3, String cerImage4,final int type,
			String url,final int startId){
		// An empty path array with a null file key makes a request that carries form fields only.
		String[] uploadFilePaths = new String[]{};
		HttpUploadTask uploadTask = new HttpUploadTask(getBaseContext(),
				url, uploadFilePaths,"UTF-8", null,getParams(type,cerName,cerId,cerGrade,cerDate,cerImage1,cerImage2,cerImage3,cerImage4), type);
		
		
		// This reply is not parsed: the raw message is broadcast under its own action, unlike
		// doUploadText, which checks retcode first.
		uploadTask.setCallBackMsg(new CallBackMsg(){
			@Override
			public void msg(String msg) {
				Intent intent = new Intent("uploadBiMianFilter");
				intent.putExtra("uploadBiMianDone", msg);
				sendBroadcast(intent);
				stopSelf(startId);
			}
			
		});
		
		uploadTask.setCallBackError(new CallBackError(){
			@Override
			public void error(String msg) {
				Intent intent = new Intent("uploadBiMianFilter");
				intent.putExtra("uploadBiMianError", msg);
				sendBroadcast(intent);
			}
		});
		//在这里执行的是多线程并发的异步任务
		uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HttpResponse[0]);  
	}
	//学信上传资产
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void  doUploadText(String cerName, String cerId,
			String cerDate, String cerMail, String cerGrade,String cerImage1, String cerImage2,
			String cerImage3,final int type,
			String url,final int startId){
		String[] uploadFilePaths = new String[]{};
		// getParams reads eight datas in this order: name, id, date, the three image paths, mail,
		// grade.
		HttpUploadTask uploadTask = new HttpUploadTask(getBaseContext(),
				url, uploadFilePaths,"UTF-8", null,getParams(type,cerName,cerId,cerDate,cerImage1,cerImage2,cerImage3,cerMail,cerGrade), type);
		
		
		uploadTask.setCallBackMsg(new CallBackMsg(){
			@Override
			public void msg(String msg) {
				try{
					// The reply is expected to be JSON with a retcode and a retmsg.
					JSONObject json = new JSONObject(msg);
					Intent intent = new Intent("com.ixnenor.wallet.broadcast.upload");
					intent.putExtra("imageId", "");//非图片上传，imageId为""
					 // Only retcode "0000" counts as success. Any other code is reported as
					 // retcode followed directly by retmsg, e.g. "1001" and "bad id" become
					 // "1001bad id".
					 if(json.getString("retcode").equals("0000") ){
						 intent.putExtra("uploadCerDataDone", msg);
					 }else{
						 intent.putExtra("uploadCerDataAfterError",json.getString("retcode")+json.getString("retmsg"));
					 }
					 //发广播，通知Activity上传结果
					 sendBroadcast(intent);
				}catch(Exception e){
					// Reached when the reply is not JSON or lacks retcode or retmsg (getString
					// throws); the raw reply is sent as the error text.
					Intent intent = new Intent("com.ixnenor.wallet.broadcast.upload");
					intent.putExtra("imageId", "");//非图片上传，imageId为""
					intent.putExtra("uploadCerDataAfterError",msg);
					//发广播，通知Activity上传结果
					sendBroadcast(intent);
				}
				// Runs after either branch of the try, so a reply that parses and one that fails
				// to parse both stop this start.
				stopSelf(startId);
			}
			
		});
		
		uploadTask.setCallBackError(new CallBackError(){
			@Override
			public void error(String msg) {
				// Unlike the result broadcasts, this one carries no imageId extra.
				Intent intent = new Intent("com.ixnenor.wallet.broadcast.upload");
				intent.putExtra("uploadCerDataAfterError", msg);
				sendBroadcast(intent);
			}
		});
		//在这里执行的是多线程并发的异步任务
		uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HttpResponse[0]);  
	}
	
	//个人中心，上传
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void  doUploadTextWd(String name, String id,
			String time, String path1,  String path2,final int type,
			String url,final int startId){
		String[] uploadFilePaths = new String[]{};
		HttpUploadTask uploadTask = new HttpUploadTask(getBaseContext(),
				url, uploadFilePaths,"UTF-8", null,getParams(type,name,id,time, path1,  path2), type);
		
		
		uploadTask.setCallBackMsg(new CallBackMsg(){
			@Override
			public void msg(String msg) {
				try{
					JSONObject json = new JSONObject(msg);
					// Same reply handling as doUploadText, but sent under the action chosen for
					// this type by getBroadCastIntentFlag.
					Intent intent = new Intent(getBroadCastIntentFlag(type));
					intent.putExtra("imageId", "");//非图片上传，imageId为""
					 if(json.getString("retcode").equals("0000") ){
						 intent.putExtra("uploadCerDataDone", msg);
					 }else{
						 intent.putExtra("uploadCerDataAfterError",json.getString("retcode")+json.getString("retmsg"));
					 }
					 //发广播，通知Activity上传结果
					 sendBroadcast(intent);
				}catch(Exception e){
					Intent intent = new Intent(getBroadCastIntentFlag(type));
					intent.putExtra("imageId", "");//非图片上传，imageId为""
					intent.putExtra("uploadCerDataAfterError",msg);
					//发广播，通知Activity上传结果
					sendBroadcast(intent);
				}
				stopSelf(startId);
			}
			
		});
		
		uploadTask.setCallBackError(new CallBackError(){
			@Override
			public void error(String msg) {
				Intent intent = new Intent(getBroadCastIntentFlag(type));
				intent.putExtra("uploadCerDataAfterError", msg);
				sendBroadcast(intent);
			}
		});
		//在这里执行的是多线程并发的异步任务
		uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HttpResponse[0]);  
	}
	
	/**
	 * Returns the same action for each of the WD, IND and GRANT image and text types; any other
	 * type leaves the result empty.
	 */
	final String getBroadCastIntentFlag(int type){
		String result = "";
		if(type==TYPE_IMAGE_WD||type==TYPE_TEXT_WD){
			result = "com.ixnenor.wallet.broadcast.upload.wd";
		}else if(type==TYPE_IMAGE_IND||type==TYPE_TEXT_IND){
			result = "com.ixnenor.wallet.broadcast.upload.wd";
		}else if(type==TYPE_IMAGE_GRANT||type==TYPE_TEXT_GRANT){
			result = "com.ixnenor.wallet.broadcast.upload.wd";
		}
		return result;
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void doUploadWdImage(final String imageId, String imagePath, 
			String fileKey, final int type,String url,final int startId){
		// Same flow as doUpload, but every broadcast uses the action from getBroadCastIntentFlag,
		// so receivers of the plain image action do not see these.
		String[] uploadFilePaths = new String[]{imagePath};
		HttpUploadTask uploadTask = new HttpUploadTask(getBaseContext(),
				url, uploadFilePaths,"UTF-8", fileKey,getParams(type,imageId), type);
		
		uploadTask.setCallBack(new CallBack() {
			@Override
			public void update(Integer num) {
				//将上传进度通过广播发出去
				Intent intent = new Intent(getBroadCastIntentFlag(type));
				intent.putExtra("progressCount", num);
				intent.putExtra("imageId", imageId);
				sendBroadcast(intent);
			}
		});
		
		uploadTask.setCallBackMsg(new CallBackMsg(){
			@Override
			public void msg(String msg) {
				Intent intent = new Intent(getBroadCastIntentFlag(type));
				intent.putExtra("imageId", imageId);
				intent.putExtra("doneMsg", msg);
				sendBroadcast(intent);
				stopSelf(startId);
				
			}
			
		});
		
		uploadTask.setCallBackError(new CallBackError(){
			@Override
			public void error(String msg) {
				Intent intent = new Intent(getBroadCastIntentFlag(type));
				intent.putExtra("errorMag", msg);
				intent.putExtra("imageId", imageId);
				sendBroadcast(intent);
			}
		});
		//在这里执行的是多线程并发的异步任务
		uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HttpResponse[0]);  
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void doUploadVideo(String videoPath, 
			String file_name_key,final int type,String url,final int startId){
		String[] uploadFilePaths = new String[]{videoPath};
		// With no datas, the TYPE_VIDEO branch of getParams builds its three fixed fields.
		FormBodyPart[] params = getParams(type);
		HttpUploadTask uploadTask = new HttpUploadTask(getBaseContext(),
				url, uploadFilePaths,"UTF-8", file_name_key,params , type);
		
		// Video broadcasts use their own action and their own extra names (VideoProgressCount,
		// doneMsgVideo, errorMagVideo), and carry no imageId.
		uploadTask.setCallBack(new CallBack() {
			@Override
			public void update(Integer num) {
				//将上传进度通过广播发出去
				Intent intent = new Intent("com.ixnenor.wallet.broadcast.video.upload");
				intent.putExtra("VideoProgressCount", num);
				sendBroadcast(intent);
			}
		});
		
		uploadTask.setCallBackMsg(new CallBackMsg(){
			@Override
			public void msg(String msg) {
				Intent intent = new Intent("com.ixnenor.wallet.broadcast.video.upload");
				intent.putExtra("doneMsgVideo", msg);
				sendBroadcast(intent);
				stopSelf(startId);
			}
		});
		
		uploadTask.setCallBackError(new CallBackError(){
			@Override
			public void error(String msg) {
				Intent intent = new Intent("com.ixnenor.wallet.broadcast.video.upload");
				intent.putExtra("errorMagVideo", msg);
				sendBroadcast(intent);
			}
		});
		//在这里执行的是多线程并发的异步任务
		uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HttpResponse[0]);  
	}
	//视频认证后，上传相关信息
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void  dpUploadTextVideoAfter(String url,final int type ,String videoPathServer,String videoOrderNo,final int startId){
		// Form fields only: getParams turns the two values into video_path and order_no.
		String[] uploadFilePaths = new String[]{};
		HttpUploadTask uploadTask = new HttpUploadTask(getBaseContext(),
				url, uploadFilePaths,"UTF-8", null,getParams(type,videoPathServer,videoOrderNo), type);
		
		
		uploadTask.setCallBackMsg(new CallBackMsg(){
			@Override
			public void msg(String msg) {
				try{
					JSONObject json = new JSONObject(msg);
					Intent intent = new Intent("com.ixnenor.wallet.broadcast.video.upload");
					 // The has check means a reply without retcode goes to the else branch, where
					 // getString("retcode") throws and the catch reports the raw reply instead.
					 if(json.has("retcode")&&json.getString("retcode").equals("0000") ){
						 intent.putExtra("uploadVideoAfterDone", msg);
					 }else{
						 intent.putExtra("uploadVideoAfterError",json.getString("retcode")+json.getString("retmsg"));
					 }
					 //发广播，通知Activity上传结果
					 sendBroadcast(intent);
				}catch(Exception e){
					Intent intent = new Intent("com.ixnenor.wallet.broadcast.video.upload");
					intent.putExtra("uploadVideoAfterError", msg);
					//发广播，通知Activity上传结果
					sendBroadcast(intent);
				}
				stopSelf(startId);
			}
			
		});
		
		uploadTask.setCallBackError(new CallBackError(){
			@Override
			public void error(String msg) {
				Intent intent = new Intent("com.ixnenor.wallet.broadcast.video.upload");
				intent.putExtra("uploadVideoAfterError", msg);
				sendBroadcast(intent);
			}
		});
		//在这里执行的是多线程并发的异步任务
		uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HttpResponse[0]);  
	}
		
			
	/**
	 * Builds the form fields for one type from datas, read positionally in the order the do
	 * methods pass them.
	 */
	private FormBodyPart[] getParams(int type,String... datas){
		// Stays null for a type that matches no branch.
		FormBodyPart[] params = null;
		if(type==TYPE_IMAGE){
			try{
				String image_cerImg_name="";
				if(datas[0]!=null){
					// The image id is compared with two fixed strings: the first match gives the
					// front field name, the second the back, and any other id gives
					// hold_cert_pic_path.
					if(datas[0].equals("2131494455"))
						image_cerImg_name ="cert_front_path";
					else if(datas[0].equals("2131494460"))
						image_cerImg_name= "cert_back_path";
					else image_cerImg_name = "hold_cert_pic_path";
				}else{
					image_cerImg_name = "cert_front_path";
				}
				// The array is created before its parts, so an exception thrown while building a
				// part is printed and the array is returned with the remaining slots still null.
				params = new FormBodyPart[3];
				params[0] = new FormBodyPart("service", new StringBody("realNameCertifyPersonal"));
				params[1] = new FormBodyPart("file_name",new StringBody(image_cerImg_name));
				params[2] = new FormBodyPart("file_type", new StringBody(""));
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if(type==TYPE_TEXT){
			
			try{
				//个人信息相关
				params = new FormBodyPart[8];
				// Only real_name gets an explicit UTF-8 charset; the other parts use StringBody's
				// default.
				params[0] = new FormBodyPart("real_name", new StringBody(datas[0],Charset.forName("UTF-8")));
				params[1] = new FormBodyPart("cert_no", new StringBody(datas[1]));
				params[2] = new FormBodyPart("cert_valid_time", new StringBody(datas[2]));
				params[3] = new FormBodyPart("cert_front_path", new StringBody(datas[3]));
				params[4] = new FormBodyPart("cert_back_path", new StringBody(datas[4]));
				params[5] = new FormBodyPart("hold_cert_pic_path", new StringBody(datas[5]));
				params[6] = new FormBodyPart("email", new StringBody(datas[6]));
				params[7] = new FormBodyPart("grade", new StringBody(datas[7]));
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if(type==TYPE_IMAGE_WD||type==TYPE_IMAGE_IND||type==TYPE_IMAGE_GRANT){//个人 正反面 上传
			try{
				String image_cerImg_name="";
				// Only two outcomes here: the first fixed string gives cert_front_path, and any
				// other id, the second string included, gives cert_back_path.
				if(datas[0]!=null){
					if(datas[0].equals("2131494455"))
						image_cerImg_name ="cert_front_path";
					else  
						image_cerImg_name= "cert_back_path";
				}else{
					image_cerImg_name = "cert_front_path";
				}
				params = new FormBodyPart[3];
				params[0] = new FormBodyPart("service", new StringBody("realNameCertifyPersonal"));
				params[1] = new FormBodyPart("file_name",new StringBody(image_cerImg_name));
				params[2] = new FormBodyPart("file_type", new StringBody(""));
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if(type==TYPE_TEXT_WD||type==TYPE_TEXT_IND||type==TYPE_TEXT_GRANT){//个人 上传
			
			try{
				//个人信息相关
				params = new FormBodyPart[5];
				// Five fields, taken in the order doUploadTextWd passes them: name, id, time,
				// front path, back path.
				params[0] = new FormBodyPart("real_name", new StringBody(datas[0],Charset.forName("UTF-8")));
				params[1] = new FormBodyPart("cert_no", new StringBody(datas[1]));
				params[2] = new FormBodyPart("cert_valid_time", new StringBody(datas[2]));
				params[3] = new FormBodyPart("cert_front_path", new StringBody(datas[3]));
				params[4] = new FormBodyPart("cert_back_path", new StringBody(datas[4]));
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if(type==TYPE_TEXT_VIDEO_AFTER){
			try{
				//视频地址与订单号
				params = new FormBodyPart[2];
				// datas[0] is the video path and datas[1] the order number, in the order
				// dpUploadTextVideoAfter passes them.
				params[0] = new FormBodyPart("video_path", new StringBody(datas[0]));
				params[1] = new FormBodyPart("order_no", new StringBody(datas[1]));
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if(type==TYPE_VIDEO){
			try{
				params = new FormBodyPart[3];
				// Fixed fields only; the video's own path travels as the file part, not as a
				// field.
				params[0] = new FormBodyPart("service", new StringBody("stuVideoUploadedNotify"));
				params[1] = new FormBodyPart("file_name",new StringBody("video_path"));
				params[2] = new FormBodyPart("file_type", new StringBody(""));
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if(type==TYPE_TEXT_NEWLOAD){
			try{
				//个人信息相关
				params = new FormBodyPart[9];
				// The part index runs one ahead of datas from index 5 on, because mobile takes
				// slot 5: datas[5] goes to params[6] and datas[7] to params[8].
				params[0] = new FormBodyPart("real_name", new StringBody(datas[0],Charset.forName("UTF-8")));
				params[1] = new FormBodyPart("cert_no", new StringBody(datas[1]));
				params[2] = new FormBodyPart("grade", new StringBody(datas[2]));
				params[3] = new FormBodyPart("enroll_year", new StringBody(datas[3]));
				params[4] = new FormBodyPart("cert_front_path", new StringBody(datas[4]));
				// Sent with an empty value; mobile is never read from the Intent.
				params[5] = new FormBodyPart("mobile", new StringBody(""));
				params[6] = new FormBodyPart("cert_back_path", new StringBody(datas[5]));
				params[7] = new FormBodyPart("hold_cert_pic_path", new StringBody(datas[6]));
				params[8] = new FormBodyPart("fourth_cert_path", new StringBody(datas[7]));
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		// Passed to HttpUploadTask as given, which can be null or hold null slots after a caught
		// exception.
		return params;
	}

}
