/*
 * Shared base for the message fetchers. It holds the retcode key and both success codes as
 * instance fields and reads the user id (null if unset) and user name (empty if unset) from the
 * "datas" preferences. isSuccessFromServer accepts either success code.
 */
package com.ixnenor.boags.newxifu.message.Msg;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgBase {
	public String JSON_VALUE_RETCODE = "retcode";
	public String JSON_RETURN_SUCCESS = "0000";
	public String JSON_RETURN_SUCCESS_NEW = "000000";
	
	public String getUserId(Context context) {
		return context.getSharedPreferences("datas", 0).getString("userid", null);
	}
	
	public String getUsername(Context context) {
		return context.getSharedPreferences("datas", 0).getString("username", "");
	}
	
	/**
	 * 判断从服务器获取的json中 retcode 是否为成功标志
	 */
	public boolean isSuccessFromServer(JSONObject jObject) throws JSONException {
		return jObject.has(JSON_VALUE_RETCODE)
				&& (jObject.getString(JSON_VALUE_RETCODE).equals(JSON_RETURN_SUCCESS) || jObject.getString(JSON_VALUE_RETCODE).equals(JSON_RETURN_SUCCESS_NEW));
	}
}
