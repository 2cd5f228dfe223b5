/*
 * Shared base activity that the app's screens extend, supplying JSON helpers, money formatting,
 * preference lookups, dialogs, toasts and a POST helper. onCreate sets up the portrait no-title
 * window, the temp-folder path and the screen metrics that the other methods read. A subclass
 * first registers its HttpSuccess, HttpFailure and HttpFinish listeners in fields, then calls
 * initHttpRequest, whose response handler routes each outcome to them. Dialogs use the same
 * pattern with DialogSuccess and DialogCancel. Server replies are judged by their "retcode" field
 * through isSuccessFromServer and isUnLoginFromJson.
 */
package com.ixnenor.boags.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WBaseActivity extends XifuBaseActivity{

	public interface HttpSuccess
	{
		void onHttpSuccess(JSONObject json) throws JSONException;
	}
	
	public interface HttpFailure
	{
		void onHttpFailure(Throwable error);
	}
	
	public interface HttpFinish
	{
		void onHttpFinish();
	}
	
	public interface DialogSuccess
	{
		void onDialogSuccess();
	}
	
	public interface DialogCancel
	{
		void onDialogCancel();
	}
	
	/**
	 * Listener fields shared with initHttpRequest and initAlertDialog; they hold whatever was set
	 * last, so each new request or dialog uses the current listeners.
	 */
	HttpSuccess iHttpSuccess;
	HttpFailure iHttpFaifure;
	public HttpFinish iHttpFinish;
	
	DialogSuccess iDialogSuccess;
	DialogCancel iDialogCancel;
	
	public void setHttpSuccess(HttpSuccess ihttpSuccess)
	{
		iHttpSuccess = ihttpSuccess;
	}
	
	public void setHttpFailure(HttpFailure ihttpFailure)
	{
		iHttpFaifure = ihttpFailure;
	}
	
	public void setHttpFinish(HttpFinish ihttpFinish)
	{
		iHttpFinish = ihttpFinish;
	}
	
	
	public void setDialogSuccess(DialogSuccess iHttpSuccess)
	{
		iDialogSuccess = iHttpSuccess;
	}
	
	public void setDialogCancel(DialogCancel iDialogCancel)
	{
		this.iDialogCancel = iDialogCancel;
	}
	
	
	/**
	 * 为EditText设置最大长度
	 * @param number
	 * @param et
	 */
	public void setEditLength(int number,EditText et){
		et.setFilters(new InputFilter[] { new LengthFilter(number) });
	}
	
	/**
	 * 获取临时文件夹路径，不存在时创建
	 * @return
	 */
	public String getFILE_PATH_TEMP() {
		// FILE_PATH_TEMP is only filled in onCreate, so calls made before that work on an empty
		// path.
		File file_temp = new File(FILE_PATH_TEMP);
		if (!file_temp.isDirectory()) {
			file_temp.mkdir();
		}
		return FILE_PATH_TEMP;
	}
	
	private String FILE_PATH_TEMP = "";
	private Toast mToast;
	private DisplayMetrics metrics;
	
	public static final String JSON_VALUE_DATA = "data";
	public static final String JSON_VALUE_RETCODE = "retcode";
	public static final String JSON_VALUE_RETMSG = "retmsg";
	public static final String JSON_RETURN_SUCCESS_NEW = "000000";
	public static final String JSON_RETURN_SUCCESS = "0000";
	public static final String JSON_RETURN_UNLOGIN = "2002";

	
	/**
	 * 删除临时文件夹
	 * @return
	 */
	public boolean delTempDirectory() {
		File file_temp = new File(getFILE_PATH_TEMP());
		if (file_temp.isDirectory()) {
			// File.delete removes a directory only when it is empty, so this returns false while
			// files remain inside it.
			return file_temp.delete();
		}
		else {
			return false;
		}
	}

	public DisplayMetrics getMetrics() {
		return metrics;
	}

	public boolean isMX4(){
	    // Compares Build.MODEL to "MX4" exactly, so a different case or a suffix does not match.
	    if(android.os.Build.MODEL.equals("MX4")){
	    	return true;
	    }else{
	    	return false;
	    } 
	}
	
	@Override
	public Intent getPayCenterIntent(JSONObject json) throws JSONException
	{
		// Every field comes from the "data" object; getValueFromJson returns the key itself for a
		// missing field, so an absent "order_no" is stored as the text "order_no". A missing or
		// non-object "data" throws JSONException.
		PayCenterInfoBaseEntity bs = new PayCenterInfoBaseEntity();
		bs.setGoods_name(getValueFromJson(json.getJSONObject(JSON_VALUE_DATA), "goods_name"));
		bs.setOrder_no(getValueFromJson(json.getJSONObject(JSON_VALUE_DATA), "order_no"));
		bs.setPay_amount(getValueFromJson(json.getJSONObject(JSON_VALUE_DATA), "pay_amount"));
		bs.setSeller_name(getValueFromJson(json.getJSONObject(JSON_VALUE_DATA), "seller_name"));
		bs.setBiz_no(getValueFromJson(json.getJSONObject(JSON_VALUE_DATA), "biz_no"));
		
		// The target is given by class name, so the intent compiles without a direct reference to
		// PayCenterActivity.
		Intent intent = new Intent().setClassName(getContext(), "com.ixnenor.boags.ui.PayCenterActivity");
		intent.putExtra("pay_type_list", getValueFromJson(json.getJSONObject(JSON_VALUE_DATA), "pay_type_list"));
		
		Bundle bundle = new Bundle();
		bundle.putSerializable("baseEntity", bs);
		intent.putExtras(bundle);
		
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, which is why this comes
		// before super.onCreate and before a subclass calls setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		// The temp folder lives at the root of external storage, under the name shown here.
		FILE_PATH_TEMP = Environment.getExternalStorageDirectory().toString()
				+ "/" + "xihapayTempFolder";
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Registers the activity with ExitApplication's shared instance, which keeps its list of
		// open activities.
		ExitApplication.getInstance().addActivity(this);
	}
	
	public void showToast(Context mContext, String text) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        }
        // One Toast is reused for the whole activity. While it is showing, new text is dropped
        // rather than queued (a text toast has no view from Android 11 on: its text is always set).
        // The Context from the first call is the one kept.
        if (mToast.getView() == null || !mToast.getView().isShown()) {
            mToast.setText(text);
            mToast.show();
        }
    }
	
	
	/**
	 * A titleIds of 0 leaves the title out; messageIds and positiveButtonIds must be valid string
	 * resources. The dialog cannot be dismissed with the back key, and pressing its buttons calls
	 * iDialogSuccess or iDialogCancel, so both must be set first.
	 */
	public AlertDialog initAlertDialog (int titleIds,int messageIds,int positiveButtonIds)
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		if(titleIds != 0)
		{
			builder.setTitle(titleIds);
		}
		builder.setMessage(getResources().getString(messageIds))
		.setCancelable(false)
		.setPositiveButton(getResources().getString(positiveButtonIds), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				iDialogSuccess.onDialogSuccess();
			}
		})
		.setNegativeButton(getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				builder.create().dismiss();
				iDialogCancel.onDialogCancel();
			}
		});
		return builder.create();
	}

	public void changeTextColor(TextView textView,int colorid,int  startID,int   endID)
    {
    	// The builder starts from the plain text, so any spans already on the view are replaced;
    	// startID and endID must lie within that text.
    	SpannableStringBuilder   builder   =   new   SpannableStringBuilder (textView.getText().toString());
        builder.setSpan(new   ForegroundColorSpan (getResources().getColor(colorid)),   startID,   endID,   Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
    public String getAppointLengthStr(String str,int targetLength)
    {
    	// Strings at or above the limit are cut and marked: ("abcd", 4) gives "abcd...", while
    	// ("abc", 4) stays "abc".
    	if (str.length()>=targetLength) {
    		return str.substring(0, targetLength)+"...";
		}
    	return str;
    }
    public int getBindCardNum()
	{
		// Reads the "datas" preferences, the same file used by getUsername and getUserId_2; 0
		// means no bound card has been stored.
		SharedPreferences sharedPreferences = getSharedPreferences("datas", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("binded_card_num", 0);
	}
    @Override
    public String getValueFromJson(JSONObject json,String key) throws JSONException
	{
		// A missing key returns the key name, not null or an empty string, so callers never get
		// null back here.
		return json.has(key)?json.getString(key):key;
	}
    public void showValueFromJson(JSONObject json,String key) throws JSONException
	{
		// Falls back to the generic json_error2 text when the key is missing or isLegalStr rejects
		// its value.
		if(isLegalDateFromJson(json, key))
			showToast(getContext(), json.getString(key));
		else 
			showToast(getContext(), getString(R.string.json_error2));
	}
    public boolean isLegalDateFromJson(JSONObject json,String key) throws JSONException
	{
    	return json.has(key)&&isLegalStr(json.getString(key));
	}
	/**
	 * 判断服务器返回是否为未登录
	 */
	public boolean isUnLoginFromJson(JSONObject json) throws JSONException {
		if(isLegalDateFromJson(json, JSON_VALUE_RETCODE)
				&& json.getString(JSON_VALUE_RETCODE).equals(JSON_RETURN_UNLOGIN))
		{
			return true;
		}
		return false;
	}
	
	public boolean isSuccessFromServer(JSONObject json) throws JSONException
	{
		// Both the four-digit and the six-digit success codes are accepted.
		if(json.has(JSON_VALUE_RETCODE)
				&&(json.getString(JSON_VALUE_RETCODE).equals(JSON_RETURN_SUCCESS) || json.getString(JSON_VALUE_RETCODE).equals(JSON_RETURN_SUCCESS_NEW)))
		{
			return true;
		}
		return false;
	}
	public int getMaxEditLength(float value)
	{
		int length = 0;
		// Float text such as "12.5" splits into "12" and "5", giving 2 + 3 = 5: the integer digits
		// plus room for a dot and two decimals.
		if(new StringBuilder(value+"").toString().split("\\.").length==2){
			length = (new StringBuilder(value+"").toString().split("\\.")[0].length()+3);
		}else{
			length = new StringBuilder(value+"").toString().length();
		}
		
			// Short values get a floor of 4: 1.0f becomes "1.0", with length 3, so the result is
			// 4.
			if(new StringBuilder((value+"")).toString().length()<=3)
			{
				length = 4;
			}
		return length;
	}
	public String getFormatBalanceToString(String balance)
	{
		// Pads or truncates to two decimals: "5" becomes "5.00", "5.1" becomes "5.10", "3.14159"
		// becomes "3.14" (cut, not rounded), and ".5" becomes "0.50" through the
		// empty-integer-part check.
		if(isLegalStr(balance))
		{
			String [] stringsAccu =balance.split("\\.");
			if(stringsAccu.length==2)
			{
				if(stringsAccu[1].length()==0)
				{
					balance = balance +"00";
				}
				else if(stringsAccu[1].length()==1)
				{
					balance = balance +"0";
				}
				else if(stringsAccu[1].length()>2)
				{
					balance = stringsAccu[0] + "." + stringsAccu[1].substring(0, 2);
				}
			}
			else 
			{
				balance = balance +".00";
			}
			if(stringsAccu[0].length()==0)
			{
				balance = "0" +balance;
			}
		}
		return balance;
	}
	
	public void initHttpRequest(String url , RequestParams params ,final boolean isShowToast)
	{
		if(isShowToast)
			Config.showProgress(getContext(), R.string.loading);
		// A new client is made per call, using Config's scheme registry, a 30-second timeout and
		// the stored session id sent as the Cookie header.
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		client.setTimeout(30000);
		client.addHeader("Cookie", Config.getSessionId(getContext()));
		client.post(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					// Only HTTP 200 reaches iHttpSuccess, which must be set before the call.
					// Exceptions thrown by that callback are caught below and shown as toasts
					// instead of ending the response.
					if (statusCode == 200) {
						iHttpSuccess.onHttpSuccess(response);
					} else {
						if(isShowToast)
							Config.putLog(getString(R.string.json_error1));
					}
				} catch (JSONException e) {
					showToast(getContext(), getString(R.string.json_error2));
					e.printStackTrace();
				}catch (NumberFormatException e) {
					showToast(getContext(), getString(R.string.numberFormat_error));
					e.printStackTrace();
				}catch (Exception e) {
					showToast(getContext(), getString(R.string.json_error_UNKNOWN_ERROR));
					e.printStackTrace();
				}
			}
			// Each of the failure overloads, whatever the body type, logs the error and forwards
			// it to iHttpFaifure only when one is set.
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONArray errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.putLog(throwable.toString());
				if (iHttpFaifure != null) {
					iHttpFaifure.onHttpFailure(throwable);
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.putLog(throwable.toString());
				if (iHttpFaifure != null) {
					iHttpFaifure.onHttpFailure(throwable);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Config.putLog(throwable.toString());
				if (iHttpFaifure != null) {
					iHttpFaifure.onHttpFailure(throwable);
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				if(iHttpFinish!=null)
				iHttpFinish.onHttpFinish();
				// The progress indicator is hidden whether or not this call showed it.
				Config.hideProgress();
			}

		});
	}

	public String getUsername() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"datas", Context.MODE_PRIVATE);
		return sharedPreferences.getString("username", "");
	}
	public String getUserId_2() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"datas", Context.MODE_PRIVATE);
		// Unlike getUsername, a missing user id gives null rather than an empty string.
		return sharedPreferences.getString("userid", null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng session tracking needs onPause and onResume paired in every activity, so
		// subclasses get it by extending this class.
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
