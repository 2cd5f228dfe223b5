/*
 * Fetches the event stream with a GET to Config.BASE_URL plus the events path, sending OS info
 * parameters and the session cookie with a 60000 ms timeout. A response with retcode "000000" goes
 * to parseEvent. parseEvent turns the first item of the data array into a ConfigActivityEntity for
 * the event-flow biz type and hands it to the EventFlowData callback. Any other retcode shows
 * retmsg in a toast. Config.hideProgress is called on every path: success, failure and finish.
 */
package com.ixnenor.boags.newxifu.message.Msg;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @描述 事件流请求与处理数据
 */
public class EventFlowMsg extends MsgBase {

	Context context;

	public EventFlowMsg(Context context) {
		this.context = context;
	}

	public interface EventFlowData {
		void responseData(ConfigActivityEntity entity);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	final void parseEvent(JSONObject response, EventFlowData callBack) throws JSONException {
		// Needs a data array and an int count. If either is missing, a JSONException is thrown,
		// which onSuccess catches and prints. An empty array means the callback is not called.
		// Example: count 3 gives msg_total "3" and label "new", while count 0 gives msg_total "0"
		// and no label.
		JSONArray jsonArrayNew = response.getJSONArray("data");
		int count = response.getInt("count");
		if (jsonArrayNew.length() != 0) {
			ConfigActivityEntity configActivityEntity = new ConfigActivityEntity();
			JSONObject everyOfSerivce = (JSONObject) jsonArrayNew.get(0);
			configActivityEntity.setText_abstract(everyOfSerivce.getString("describe"));
			configActivityEntity.setCreate_time(everyOfSerivce.getString("push_time"));
			configActivityEntity.setMsg_total(count + "");
			configActivityEntity.setBiz_type(context.getResources().getString(R.string.msg_other_msg_short));
			if (count > 0) {
				configActivityEntity.setBiz_label("new");
			} 
			callBack.responseData(configActivityEntity);
		}
	}

	/**
	 * @Description 获取事件流
	 * @param callBack
	 */
	public void getFlowEvent(final EventFlowData callBack) {

		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(context);
		client.addHeader("Cookie", Config.getSessionId(context));
		client.setTimeout(60000);
		client.get(Config.BASE_URL + "/events_stream/external/v1/events", params, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
				// The text-body failure only prints the throwable, and no caller callback runs on
				// failure.
				throwable.printStackTrace();
				Config.hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
				super.onFailure(statusCode, headers, error, response);
				Config.hideProgress();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}

			@Override
			public void onSuccess(int statusCode,Header[] headers, JSONObject response) {
				try {
					// Only "000000" counts as success here. "0000", which
					// MsgBase.isSuccessFromServer also accepts, falls to the toast branch. A
					// response without retcode is ignored.
					if (statusCode == 200 && response.has(JSON_VALUE_RETCODE)) {
						String code = response.getString("retcode");
						if (code.equals(JSON_RETURN_SUCCESS_NEW)) {
							Config.hideProgress();
							parseEvent(response, callBack);

						} else {
							Toast.makeText(context, response.getString("retmsg").toString(), Toast.LENGTH_LONG).show();
							Config.hideProgress();
						}
						Config.hideProgress();
					}
				} catch (Exception e) {
					Config.hideProgress();
					e.printStackTrace();
				}
			}

		});
	}
}
