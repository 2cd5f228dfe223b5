/*
 * Requests card service records from the server and passes the result to a YKTData callback as a
 * ConfigActivityEntity. getYktDatFromServer posts the user id, type 1 and a begin time to the
 * service_list endpoint. On a successful reply it fills the entity from the newest element of the
 * returned "service" array. It also caches that array's JSON text and length in fields. DbDataYKT
 * reads the cached text back, combined with the first row of the local "xfnews" table, so it only
 * carries service data after a fetch has returned a non-empty array.
 */
package com.ixnenor.boags.newxifu.message.Msg;

import android.content.Context;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.CenterInfo;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.db.DBManager;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 一卡通消息类
 *
 */
public class YktMsg extends MsgBase {
    /**
     * Receives the built entity. It is called on the HTTP callback path of a successful fetch and
     * from DbDataYKT; HTTP failures and JSON errors never reach it.
     */
    public interface YKTData{
        public void responseData(ConfigActivityEntity entity);
    }
    Context context;

    /**
     * JSON text of the last non-empty "service" array. It stays null until a fetch succeeds, and a
     * later empty reply leaves the previous value in place.
     */
    String mYktServiceDataStr;
    /**
     * Element count of that same array; the newest record sits at index mYktServiceNewLength - 1.
     */
    int mYktServiceNewLength;
    public YktMsg(Context context) {
        super();
        this.context = context;
    }

    /**
     * 一卡通数据存储
     * @param data
     */
    private void DbDataYKT(YKTData data) {
        // Builds the entity from the first stored "xfnews" row plus the cached service JSON. If
        // the table returns no rows, the callback is never invoked.
        ConfigActivityEntity Ce = new ConfigActivityEntity();
        DBManager db = new DBManager(context);
        List<CenterInfo> centerInfoList = db.query("xfnews");
        if (centerInfoList.size() != 0) {
            CenterInfo mCenterInfo = centerInfoList.get(0);
            Ce.setCreate_time(mCenterInfo.getCreate_time());
            Ce.setText_abstract(mCenterInfo.getText_abstract());
            // Null here if getYktDatFromServer has not yet received a non-empty array.
            Ce.setNew_msg(mYktServiceDataStr);
            Ce.setBiz_type(context.getString(R.string.ykt_yktbill));
            data.responseData(Ce);
        }
    }

    /**
     * 从服务器获取一卡通消费数据
     * @param time
     * @param data
     */
    public void getYktDatFromServer(final String time, final YKTData data){
        // Starts from the shared OS info parameters so this request carries the same device fields
        // as the app's other calls.
        RequestParams requestParams = Config.addOSInfo(context);
        requestParams.put("userid", getUserId(context));
        requestParams.put("type", 1);
        requestParams.put("begin_time", time);
        AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient(Config.getSchemeRegistry());
        mAsyncHttpClient.setTimeout(30000);

        // Sends the stored session id as the Cookie header so the server can tie the request to
        // the logged-in user.
        mAsyncHttpClient.addHeader("Cookie", Config.getSessionId(context));
        // The three onFailure overrides only delegate to super, so a failed request ends without
        // calling data.responseData.
        mAsyncHttpClient.post(Config.BASE_URL + "/app/v5/service_list", requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so a progress dialog opened elsewhere is
                // dismissed either way.
                Config.hideProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                try {
                    if (statusCode == 200) {
                        // When the server-level check fails, no callback is made at all.
                        if (isSuccessFromServer(response)) {
                            ConfigActivityEntity Ce = new ConfigActivityEntity();
                            JSONArray array = response.getJSONObject("data").getJSONArray("service");
                            // With an empty array the callback still receives an entity whose
                            // fields are all unset, and the cached fields keep their old values.
                            if (array.length() > 0) {
                                mYktServiceDataStr = array.toString();
                                mYktServiceNewLength=array.length();
                                // Takes the last element as the newest. For a 3-element array,
                                // title and create_time come from index 2 and msg_total becomes
                                // "3".
                                String title = array.getJSONObject(mYktServiceNewLength - 1).getString("title");
                                String create_time = array.getJSONObject(mYktServiceNewLength - 1).getString("create_time");
                                Ce.setCreate_time(create_time);
                                Ce.setMsg_total(mYktServiceNewLength + "");
                                Ce.setText_abstract(title);
                                Ce.setNew_msg(mYktServiceDataStr);
                                Ce.setBiz_type(context.getString(R.string.ykt_yktbill));
                                Ce.setBiz_label("new");
                            }
                            data.responseData(Ce);
                        }
                    }
                } catch (JSONException e) {
                    // A missing "data" or "service" key, or a malformed element, lands here and
                    // the callback is skipped.
                    e.printStackTrace();
                }
            }
        });
    }
}
