/*
 * Provides a Fragment base class that sends form POST requests to a server and passes each JSON
 * reply to up to three callbacks set by subclasses. initHttpRequest can show a progress dialog,
 * attaches the stored session cookie and posts the params. A failed request goes to the failure
 * callback, and an HTTP 200 reply goes to the success callback. The finish callback runs before
 * the dialog is hidden. Helper methods read the retcode and retmsg fields of server replies, read
 * the user id and name from the "datas" shared preferences, and show messages through one reused
 * Toast.
 */
package com.ixnenor.boags.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类不用用于Activity，只用于继承给Fragment
 */
public class XifuBaseFragment extends Fragment {

    /**
     * Either this four-digit code or the six-digit one below counts as success in
     * isSuccessFromServer.
     */
    public static final String JSON_RETURN_SUCCESS = "0000";// 0000为正确
    public static final String	JSON_RETURN_SUCCESS_NEW = "000000";// 000000为正确
    public static final String JSON_RETURN_UNLOGIN = "2002";// 2002为未登录
    public static final String JSON_VALUE_RETCODE = "retcode";// 中心服务器的json返回值有retcode
    public static final String JSON_VALUE_RETMSG = "retmsg";// 中心服务器的json返回值有retmsg

    public static final String JSON_VALUE_DATA = "data";

    /**
     * HttpFinish，HttpSuccess，HttpFailure默认为null，需通过对应的set方法设置
     **/
    public HttpFinish iHttpFinish;
    /**
     * Called from onSuccess for each HTTP 200 reply; exceptions it throws are caught there and
     * shown as toasts.
     */
    HttpSuccess iHttpSuccess;
    HttpFailure iHttpFaifure;
    /**
     * One Toast shared by all showToast calls, created on the first call with that call's context.
     */
    private Toast mToast;

    public XifuBaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Returns null when no user id has been stored, while getUsername falls back to an empty
     * string; both need the fragment attached to an activity.
     */
    public String getUserId() {
        return getActivity().getSharedPreferences("datas", Context.MODE_PRIVATE).getString("userid", null);
    }

    public String getUsername() {
        return getActivity().getSharedPreferences("datas", Context.MODE_PRIVATE).getString("username", "");
    }

    /**
     * Returns the key's value as a string, or the key itself when the object lacks it, so a
     * missing field reads as its own name.
     */
    public String getValueFromJson(JSONObject json, String key)
            throws JSONException {
        if (json.has(key)) {
            return json.getString(key);
        }
        return key;
    }

    /* 初始化写和共有的获取server的值(除序列号) */
    public void initHttpRequest(String uri, RequestParams params,
                                final boolean isShowToast) {
        if (isShowToast) {
            Config.showProgress(getActivity(), R.string.loadding);
        }

        // A new client is made for each request, using the scheme registry from Config, a
        // 30-second timeout and the stored session id sent as the Cookie header.
        AsyncHttpClient client = new AsyncHttpClient(
                Config.getSchemeRegistry());
        client.setTimeout(30 * 1000);
        client.addHeader("Cookie",
                Config.getSessionId(getActivity()));
        client.post(uri, params, new JsonHttpResponseHandler() {

            // The three failure overloads, for plain text, JSON array and JSON object bodies, all
            // log the throwable and pass it to the failure callback if one is set.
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

            // Runs after any success or failure, so the progress dialog is hidden here even when
            // isShowToast was false and no dialog was shown.
            @Override
            public void onFinish() {
                super.onFinish();
                if (iHttpFinish != null)
                    iHttpFinish.onHttpFinish();
                Config.hideProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // A non-200 reply that still arrives here is only logged, and only when
                    // isShowToast is true; the success callback is not called.
                    if (statusCode == 200) {
                        iHttpSuccess.onHttpSuccess(response);
                    } else {
                        if (isShowToast)
                            Config.putLog(getString(R.string.unable_link_server));
                    }
                } catch (JSONException e) {
                    // Toasts are shown only while the fragment is still attached, since the reply
                    // may arrive after it has left its activity.
                    if (getActivity() != null)
                        showToast(getActivity(), getString(R.string.json_error));
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    if (getActivity() != null)
                        showToast(getActivity(), getString(R.string.number_format_exception));
                    e.printStackTrace();
                } catch (Exception e) {
                    if (getActivity() != null)
                        showToast(getActivity(), getString(R.string.unknown_error));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 当服务器某记录value为一有效字符串时返回true，表明该JSONObject json中含有该value值 has()方法用于判断JSONObject
     * json有无key这个键值
     */
    public boolean isLegalDateFromJson(JSONObject json, String key)
            throws JSONException {
        // True only when the key exists and its string value is non-empty; a present but empty
        // value counts as absent.
        return json.has(key) && isLegalStr(json.getString(key));
    }

    // 判断字符串长度为不为0
    public boolean isLegalStr(String value) {
        if (value == null || value.length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * 服务器返回的json是否是正确的
     *
     * @throws JSONException
     */
    public boolean isSuccessFromServer(JSONObject json) throws JSONException {
        // For example, a retcode of "0000" or "000000" returns true, while "2002" or a missing
        // retcode returns false.
        return json.has(JSON_VALUE_RETCODE)
                && (json.getString(JSON_VALUE_RETCODE).equals(
                JSON_RETURN_SUCCESS)|| json.getString(JSON_VALUE_RETCODE).equals(
                JSON_RETURN_SUCCESS_NEW));
    }

    /**
     * 返回服务器数据中是否未登陆
     */
    public boolean isUnLoginFromJson(JSONObject result) throws JSONException {
        // True when retcode is present, non-empty and equal to "2002".
        return isLegalDateFromJson(result, JSON_VALUE_RETCODE)
                && result.getString(JSON_VALUE_RETCODE).equals(
                JSON_RETURN_UNLOGIN);
    }

    /**
     * 显示Toast， 如果该参数不等于null，则替换掉Toast的参数value代表的值
     */
    public void showToast(Context context, String value) {
        if (mToast == null) {
            mToast = Toast.makeText(context, value, Toast.LENGTH_SHORT);
        }
        // While the shared toast is still on screen the call is dropped and the new text is not
        // shown; otherwise the text is replaced and the toast is shown again.
        if (mToast.getView() == null || !mToast.getView().isShown()) {
            mToast.setText(value);
            mToast.show();
        }
    }

    /**
     * 显示JSONObject result的key对应的值
     */
    public void showValueFromJson(JSONObject result, String key)
            throws JSONException {
        // Shows the value under key, or the json_error message when that value is missing or
        // empty.
        if (isLegalDateFromJson(result, key)) {
            showToast(getActivity(), result.getString(key));
        } else {
            showToast(getActivity(),getString(R.string.json_error));
        }
    }

    /**
     * Each setter replaces any earlier callback; passing null turns the failure or finish callback
     * off, since initHttpRequest checks those two for null.
     */
    public void setHttpFailure(HttpFailure iHttpFaifure) {
        this.iHttpFaifure = iHttpFaifure;
    }

    public void setHttpFinish(HttpFinish iHttpFinish) {
        this.iHttpFinish = iHttpFinish;
    }

    public void setHttpSuccess(HttpSuccess iHttpSuccess) {
        this.iHttpSuccess = iHttpSuccess;
    }

    public interface HttpSuccess {
        /**
         * May throw JSONException, which initHttpRequest catches and reports as a json_error
         * toast.
         */
        void onHttpSuccess(JSONObject result) throws JSONException;
    }

    public interface HttpFailure {
        void onHttpFailure(Throwable throwable);
    }

    public interface HttpFinish {
        void onHttpFinish();
    }
}
