/*
 * Fetches service messages with a POST to Config.BASE_URL plus the service-list path, sending OS
 * info, the stored user id, the given begin_time and the session cookie with a 60000 ms timeout. A
 * response with retcode "0000" goes to parserXiFiMessage. It builds one ConfigActivityEntity for
 * the service biz type from the first message and passes it to the XiFuSayData callback. Other
 * codes show retmsg in a toast. The parse also stores the raw message array and its length in
 * fields, and DbDataXF later places that array text in the entity it builds from cached rows.
 */
package com.ixnenor.boags.newxifu.message.Msg;

import android.content.Context;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.bean.MessageNewEntity;
import com.ixnenor.boags.db.DBManager;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @描述 服务消息请求与处理数据
 */
public class XifuSayMsg extends MsgBase {

	/**
	 * Set only by a parse whose count is above 0, so the string stays null until then.
	 */
	private int mServiceNewLength;
	private String mServiceServiceDataStr;
	Context context;

	public interface XiFuSayData {
		void responseData(ConfigActivityEntity entity);
	}

	public XifuSayMsg(Context context) {
		this.context = context;
	}

	/**
	 * 
	* @Description 在数据库中读取缓存的信息服务数据，有数据时交给回调
	* @param data
	 */
	private void DbDataXF(XiFuSayData data){
		// Calls back only when the cache has rows, using the first row. new_msg carries the array
		// text from the last parse, or null if no parse has run.
		DBManager dbManager = new DBManager(context);
		ArrayList<MessageNewEntity> mEntities = dbManager.queryServiceList();
		ConfigActivityEntity configActivityEntity = new ConfigActivityEntity();
		if (mEntities.size() != 0) {
			MessageNewEntity newEntity = mEntities.get(0);
			configActivityEntity.setCreate_time(newEntity.getPushMessageTime());
			configActivityEntity.setText_abstract(newEntity.getMessageDescription());
			configActivityEntity.setNew_msg(mServiceServiceDataStr);
			configActivityEntity.setBiz_type(context.getResources().getString(R.string.msg_xifu_msg_short));
			data.responseData(configActivityEntity);
		}
	}
	
	
	final void parserXiFiMessage(JSONObject response, XiFuSayData xiFuSayData) throws JSONException {
		// data is read as text and parsed again, so it must hold an object with an int count. The
		// message array is parsed out of data a second time below.
		JSONObject jsonObject = new JSONObject(response.getString("data"));
		int count = jsonObject.getInt("count");
		ConfigActivityEntity configActivityEntity = new ConfigActivityEntity();
		if (count>0) {
			JSONArray array = new JSONArray(new JSONObject(response.getString("data")).getString("message"));
			mServiceServiceDataStr = array.toString();
			mServiceNewLength = array.length();
			// Only element 0 supplies the text and time, and its message field is itself JSON text
			// holding description. An empty array throws here, so onSuccess catches the exception
			// and the callback is not called.
			String Description = new JSONObject(array.getJSONObject(0).getString("message")).getString("description");
			String push_message_time = array.getJSONObject(0).getString("push_message_time");
			if (mServiceNewLength > 0) {
				configActivityEntity.setCreate_time(push_message_time);
				configActivityEntity.setMsg_total(mServiceNewLength + "");
				configActivityEntity.setText_abstract(Description);
				configActivityEntity.setNew_msg(mServiceServiceDataStr);
				configActivityEntity.setBiz_label("new");
				configActivityEntity.setBiz_type(context.getResources().getString(R.string.msg_xifu_msg_short));
			} 
		} 
		
		// Called for any count once parsing succeeds. Example: count 2 with two array items gives
		// msg_total "2". With count 0 the entity is blank and has no biz_type, so
		// BuildMsg.buildEntity would match no entry with it.
		xiFuSayData.responseData(configActivityEntity);
	}

	public void getServiceCentreList(String lastBeginTime, final XiFuSayData xiFuSayData) {

		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(context);
		params.put("user_id", getUserId(context));
		params.put("begin_time", lastBeginTime);
		client.addHeader("Cookie", Config.getSessionId(context));
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/app/v6/xifu_service_list", params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode,Header[] headers,JSONObject response) {
				Config.hideProgress();
				if (statusCode == 200) {
					Config.putLog("XXXXXXXXXXXY服务器注册连接成功YYYYYYYYYYYY");
					try {
						if (response.has(JSON_VALUE_RETCODE)) {
							String code = response.getString(JSON_VALUE_RETCODE);
							Config.putLog("返回碼：" + code);
							// Only "0000" is treated as success here, whereas EventFlowMsg accepts
							// only "000000".
							if (code.equals(JSON_RETURN_SUCCESS)) {
								Config.hideProgress();
								parserXiFiMessage(response, xiFuSayData);
							} else {
								Toast.makeText(context, response.getString("retmsg").toString(), Toast.LENGTH_LONG).show();
								Config.hideProgress();
							}
						}
					} catch (Exception e) {
						Config.hideProgress();
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFinish() {
				// No failure handler is overridden, so on failure the callback is not called and
				// only this hideProgress runs.
				Config.hideProgress();
			}

		});

	}

}
