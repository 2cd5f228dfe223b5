/*
 * Gathers helpers shared across screens: a reusable toast, a one-second double-tap guard, readers
 * for the user id and name stored in the "datas" preferences, checks on the retcode of server
 * JSON, a dialog that leads to YKTBindActivity, and a POST helper. The POST helper works with
 * three optional callbacks held in fields. Set them through the setters, then call
 * initHttpRequest; its response handler reads those fields when the answer arrives. The JSON
 * checks look only at the retcode string and compare it with the constants declared here.
 */
package com.ixnenor.boags.newxifu.individual;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.YKTBindActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 项目中经常会用到一些业务逻辑，可将其这归在此类中
 */
public class BizTools {

    public interface HttpFailure {
        void onHttpFailure(Throwable throwable);
    }

    public interface HttpFinish {
        void onHttpFinish();
    }

    public interface HttpSuccess {
        void onHttpSuccess(JSONObject object) throws JSONException;
    }

    /**
     * Keys and codes of the server's JSON answers. isSuccessFromServer treats both the four-digit
     * and the six-digit success code as success.
     */
    public static final String JSON_VALUE_RETCODE = "retcode";
    public static final String JSON_VALUE_RETMSG = "retmsg";
    public static final String JSON_VALUE_DATA = "data";
    public static final String JSON_RETURN_SUCCESS = "0000";
    public static final String JSON_RETURN_SUCCESS_NEW = "000000";
    public static final String JSON_RETURN_UNLOGIN = "2002"; // 未登录标志

    /**
     * Callbacks used by initHttpRequest. Any one left null is skipped, so a caller may set only
     * the ones it needs.
     */
    public HttpFinish iHttpFinish;
    private HttpFailure iHttpFaifure;

    private HttpSuccess iHttpSuccess;
    /**
     * Built lazily by the first showToast call, using that call's context, and reused afterwards.
     */
    private Toast mToast;


    /**
     * Reuses a single Toast so that repeated calls do not queue up. Where the toast has a view, a
     * message is shown only while the previous toast is not on screen, and one sent during that time
     * is dropped.
     */
    public void showToast(Context context, String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        if (mToast.getView() == null || !mToast.getView().isShown()) {
            mToast.setText(msg);
            mToast.show();
        }
    }

    /**
     * Static, so the one-second window is shared by every BizTools instance. It starts at 0, so
     * the first call returns false.
     */
    private static long lastClickTime;

    /**
     * Records the current time on every call, including calls that return true. Example: calls at
     * 5000 ms and 5800 ms differ by 800, which is at most 1000, so the second returns true. A
     * third call at 7000 ms differs by 1200 and returns false.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1000) {
            return true;
        }
        return false;
    }


    /**
     * 是否是未登录状态返回的标记
     */
    public boolean isUnLoginFromJson(JSONObject jObject) throws JSONException {
        // True only when retcode is present, non-empty and exactly "2002". A JSONException from
        // getString reaches the caller.
        return isLegalDateFromJson(jObject, JSON_VALUE_RETCODE) &&
                jObject.getString(JSON_VALUE_RETCODE).equals(JSON_RETURN_UNLOGIN);
    }

    public String getUserId(Context context) {
        // Returns null when no user id has been stored, whereas getUsername below falls back to an
        // empty string.
        return context.getSharedPreferences("datas", 0).getString("userid", null);
    }

    public String getUsername(Context context) {
        return context.getSharedPreferences("datas", 0).getString("username", "");
    }

    /**
     * 判断从服务器获取到json对象是否合法
     */
    public boolean isLegalDateFromJson(JSONObject jsonObject, String key) throws JSONException {
        // The has check runs first, so a missing key gives false rather than an exception from
        // getString.
        return jsonObject.has(key) && isLegalStr(jsonObject.getString(key));
    }

    /**
     * 判断字符串是否合法
     */
    public boolean isLegalStr(String str) {
        // Null and zero length both count as illegal, but a string of spaces passes.
        return str != null && str.length() != 0;
    }

    /**
     * 判断从服务器获取的json中 retcode 是否为成功标志
     */
    public boolean isSuccessFromServer(JSONObject jObject) throws JSONException {
        // A retcode of "0000" or "000000" passes. Any other value, or no retcode, gives false.
        return jObject.has(JSON_VALUE_RETCODE) &&
                (jObject.getString(JSON_VALUE_RETCODE).equals(JSON_RETURN_SUCCESS) ||
                        jObject.getString(JSON_VALUE_RETCODE).equals(JSON_RETURN_SUCCESS_NEW));
    }


    public void setHttpFinish(HttpFinish httpFinish) {
        this.iHttpFinish = httpFinish;
    }


    public void setHttpFailure(HttpFailure iHttpFaifure) {
        this.iHttpFaifure = iHttpFaifure;
    }

    public void setHttpSuccess(HttpSuccess iHttpSuccess) {
        this.iHttpSuccess = iHttpSuccess;
    }

    /**
     * Posts the form to the url with the session cookie and hands the JSON answer to the success
     * callback, a failure to the failure callback, and the end to the finish callback.
     */
    public void initHttpRequest(Context context, String url, RequestParams params) {
        // Timeout is 30000 ms, and the session id from Config is sent as the Cookie header.
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        client.setTimeout(30000);
        client.addHeader("Cookie", Config.getSessionId(context));
        client.post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // Only status 200 reaches the success callback. A JSONException thrown by the
                    // callback is caught and printed here, so it never reaches the failure
                    // callback.
                    if (statusCode == 200 && iHttpSuccess != null) {
                        iHttpSuccess.onHttpSuccess(response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Both failure overloads forward only the throwable, whether the error body was
                // plain text or JSON.
                if (iHttpFaifure != null) {
                    iHttpFaifure.onHttpFailure(throwable);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                if (iHttpFaifure != null) {
                    iHttpFaifure.onHttpFailure(throwable);
                }
            }

            @Override
            public void onFinish() {
                // Called by the handler when the request ends, after either success or failure.
                if (iHttpFinish != null) {
                    iHttpFinish.onHttpFinish();
                }
            }
        });
    }

    /**
     * 显示绑定学号的提示对话框
     */
    public void showBindYKTDialog(final Context context, final int fromKey) {
        // The cancel button has no listener, so it only dismisses the dialog. OK opens
        // YKTBindActivity with fromKey under the extra "from".
        new AlertDialog.Builder(context).setTitle(R.string.tip)
                .setMessage("使用该功能需要绑定学号，确认绑定吗?")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(context, YKTBindActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                intent.putExtra("from", fromKey);
                                context.startActivity(intent);
                            }
                        }).create().show();
    }

    // 信息服务的上传发生已阅读的信息时的标志
    public boolean isXihaNewUploadError(Context context) {
        // Reads a boolean from the "xihanew_sp" preferences and gives false when it was never
        // written.
        return context.getSharedPreferences("xihanew_sp", 0).getBoolean("xihanew_upload_error", false);
    }
}
