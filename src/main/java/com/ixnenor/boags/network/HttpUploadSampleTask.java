/*
 * Uploads up to four certificate images in a background task, one POST request per file, and hands
 * the list of server response bodies to a callback when done. Each request carries the session
 * cookie and form fields naming the service and the slot the file fills, chosen by its position in
 * the list. A failure reports its message through the error callback and stops further uploads, so
 * the result holds only the responses to earlier files.
 */
package com.ixnenor.boags.network;

import android.content.Context;
import android.os.AsyncTask;

import com.ixnenor.boags.utils.Config;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

public class HttpUploadSampleTask extends AsyncTask<HttpResponse, Integer, ArrayList<String>> {

	private Context mContext;
	private String mUrl;
	/**
	 * Position i in fileArray is sent with file_name mFileNnames[i]; for example the second path
	 * goes out as "cert_back_path".
	 */
	private String[] mFileNnames = new String[]{"cert_front_path","cert_back_path",
	                                            "hold_cert_pic_path","fourth_cert_path"};
	private CallBackMsg mCallBackMsg;
	private CallBackError mCallBackError;
	 private ArrayList<String> fileArray;
	

	public HttpUploadSampleTask(Context context, String url,ArrayList<String> fileArray) {
		this.mContext = context;
		this.mUrl = url;
		this.fileArray = fileArray;
	}

	@Override
	protected ArrayList<String> doInBackground(HttpResponse... arg0) {
		 ArrayList<String> backListString = new ArrayList<String>();
		 // fileArray may hold up to four paths; only the paths present are uploaded.
		 for(int i = 0 ; i < 4 && i < fileArray.size(); i++){
			try {
				BasicHttpContext localContext = new BasicHttpContext(); 
				// A new client and context are built for every file, so each upload is a separate
				// request.
				HttpClient client = new DefaultHttpClient();
			    HttpPost httpPost = new HttpPost(mUrl);
		        httpPost.addHeader("Cookie", Config.getSessionId(mContext));
                FormBodyPart[] parts = new FormBodyPart[8];
                parts[0] = new FormBodyPart("service", new StringBody("realNameCertifyPersonal"));
                parts[1] = new FormBodyPart("file_name", new StringBody(mFileNnames[i]));
                parts[2] = new FormBodyPart("file_type", new StringBody(""));
                MultipartEntity reqEntity = new MultipartEntity();
                reqEntity.addPart("up_file", new FileBody(new File(fileArray.get(i))));
                // Only parts 0 to 2 are filled, so this loop adds those three and stops at the
                // null in index 3.
                for (int j = 0; j < 8 && parts[j] != null; j++) {
                 reqEntity.addPart(parts[j]);
                }
			    
                try {
                	httpPost.setEntity(reqEntity);
				    HttpResponse response = client.execute(httpPost,localContext);
				    // Responses are appended in upload order, so index k of the result belongs to
				    // the k-th file.
				    backListString.add(EntityUtils.toString(response.getEntity()));
				} catch (Exception e) {
					e.printStackTrace();
					// The error callback runs on the background thread, not the UI thread.
					mCallBackError.error(e.getMessage());
					break;
				}
				
			} catch (UnsupportedEncodingException e1) {
				mCallBackError.error(e1.getMessage());
				e1.printStackTrace();
				break;
			}
		 }


		return backListString;
	}

	@Override
	protected void onPostExecute(ArrayList<String> result) {
		 if(mCallBackMsg != null){
			 // Runs on the UI thread after doInBackground returns; the list is empty if the first
			 // upload failed.
			 mCallBackMsg.msg(result);
		 }
	}

	public interface CallBackMsg {
		public void msg(ArrayList<String> result);
	}

	public void setCallBackMsg(CallBackMsg callBackMsg) {
		this.mCallBackMsg = callBackMsg;
	}
	
	public interface CallBackError{
		public void error(String result);
	}

	public void setCallBackError(CallBackError callBackError){
		this.mCallBackError = callBackError;
	}

}
