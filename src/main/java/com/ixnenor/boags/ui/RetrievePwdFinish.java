/*
 * Final step of password retrieval: takes a new password twice, posts it with the mobile number
 * and verify code passed in by the launching intent, and on success logs the user in. The finish
 * button is enabled only while both fields pass Config.pwdRule, and the click handler checks that
 * they match and that the network is up before sending. A success reply stores the returned user
 * id and login flag in the "datas" preferences, then getProfile reads that id back, caches the
 * profile, broadcasts it and opens FiveMainActivity. Each request's progress dialog is hidden in
 * its onFinish.
 */
package com.ixnenor.boags.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.EditTextWithDel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

public class RetrievePwdFinish extends XifuBaseActivity {

    /**
     * Opened on "datas" in onCreate; getProfile reads the stored userid from it and later
     * reassigns it to the same file.
     */
    SharedPreferences preferences;
    /**
     * Created in onCreate and used only by the password reply to save login state; getProfile uses
     * its own local editor instead.
     */
    SharedPreferences.Editor editor;
    Button btn_finish;
    EditTextWithDel et_pwd;
    EditTextWithDel et_re_pwd;
    /**
     * Empty unless the launching intent carries a "mobile" extra; it is sent with the new password
     * and saved as "username".
     */
    String mobile = "";
    private String verifycode = "";
    /**
     * Updated by both text watchers on every edit, so the click handler compares the last typed
     * values rather than reading the fields again.
     */
    String pwd1 = "";
    String pwd2 = "";

    /**
     * Must run after setContentView because it looks up views. Both watchers run the same check,
     * so editing either field re-evaluates both; equality of the two entries is left to the click
     * handler.
     */
    private void initeViews() {
        btn_finish = (Button) findViewById(R.id.btn_finish);
        et_pwd = (EditTextWithDel) findViewById(R.id.et_pwd);
        et_re_pwd = (EditTextWithDel) findViewById(R.id.et_re_pwd);
        et_pwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads both fields instead of the changed text s, because the button state
                // depends on the pair.
                pwd1 = et_pwd.getText().toString();
                pwd2 = et_re_pwd.getText().toString();
                if (Config.pwdRule(pwd1) && Config.pwdRule(pwd2)) {
                    btn_finish.setEnabled(true);
                } else {
                    btn_finish.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same logic as the first watcher, so a change in the confirmation field also updates
        // pwd1.
        et_re_pwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                pwd1 = et_pwd.getText().toString();
                pwd2 = et_re_pwd.getText().toString();
                if (Config.pwdRule(pwd1) && Config.pwdRule(pwd2)) {
                    btn_finish.setEnabled(true);
                } else {
                    btn_finish.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the reset request; the caller must have shown the progress dialog, which onFinish
     * hides.
     */
    public void SetPwdByAsyncHttpClientPost(final String pwd) {
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        Config.putLog(Config.BASE_URL + "/app/v4/login_password_forget");// 地址
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("password", pwd);
        params.put("mobile", mobile);
        params.put("verifycode", verifycode);
        // Clearing the persistent store before attaching it means no earlier cookie goes out with
        // this request.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(RetrievePwdFinish.this);
        myCookieStore.clear();
        client.setCookieStore(myCookieStore);
        // 60000 ms, so a stalled request fails after 60 seconds.
        client.setTimeout(60000);

        client.post(Config.BASE_URL + "/app/v4/login_password_forget", params,
                new JsonHttpResponseHandler() {

                    // Called when the failure body is not JSON or no response arrived; it hides
                    // the dialog and shows the throwable's message.
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
                        throwable.printStackTrace();
                        Config.hideProgress();
                        Config.showThrowableMsg(throwable,
                                getApplicationContext());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
                                + statusCode);
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        Config.hideProgress();
                        Config.showThrowableMsg(throwable,
                                getApplicationContext());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Config.hideProgress();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        JSONObject data;
                        // Only status 200 is processed; a success with any other code, or a reply
                        // without "retcode", does nothing.
                        if (statusCode == 200) {
                            Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
                            Config.putLog(response.toString());
                            try {
                                if (response.has("retcode")) {
                                    String retcode = response
                                            .getString("retcode");
                                    Config.putLog("返回碼：" + retcode);
                                    // "0000" means success: the user id is written with commit
                                    // before getProfile, because getProfile reads "userid" back
                                    // from preferences. If "data" or "userid" is missing, the
                                    // catch swallows the error after the toast is shown, so no
                                    // login state is saved.
                                    if (retcode.equals("0000")) {
                                        Toast.makeText(getApplicationContext(),
                                                "修改密码成功", Toast.LENGTH_SHORT)
                                                .show();
                                        data = response.getJSONObject("data");
                                        String userid = data.getString("userid");
                                        editor.putString("userid", userid);
                                        editor.putString("username", mobile);
                                        editor.putBoolean("isLogin", true);
                                        editor.commit(); // 保存登录信息
                                        getProfile(); // 通过用户id获取个人资料
                                    } else if (retcode.equals("2002")) {
                                        Config.reLogin(RetrievePwdFinish.this);
                                    } else {
                                        Toast.makeText(getApplicationContext(),
                                                response.getString("retmsg"),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 用于获取个人资料
     */
    public void getProfile() {
        // Shows its own dialog, sends the saved user id with no_ykt_balance set to "yes", and
        // attaches the session cookie from Config.getSessionId as a header.
        Config.showProgress(getContext(), R.string.loading);
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("userid", preferences.getString("userid", null));
        params.put("no_ykt_balance", "yes");
        client.addHeader("Cookie", Config.getSessionId(this));
        client.setTimeout(60000);
        client.post(Config.BASE_URL + "/app/v5/profile", params, new JsonHttpResponseHandler() {

            // The failure handlers only report the error; onFinish hides the dialog for both
            // failure and success.
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                throwable.printStackTrace();
                Config.showThrowableMsg(throwable, getApplicationContext());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Config.showThrowableMsg(throwable, getApplicationContext());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Config.hideProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                // Only status 200 is handled; missing or unknown fields fall into the catch and
                // are only printed.
                if (statusCode == 200) {
                    Log.i("response=", response.toString());
                    try {
                        if (response.has("retcode")) {
                            String retcode = response.getString("retcode");
                            if (retcode.equals("0000")) {
                                // setPackage limits the profile broadcast to receivers in this
                                // app; it carries the whole response text.
                                Intent intent1 = new Intent(
                                        "com.ixnenor.wallet.PROFILE");
                                intent1.putExtra("profile", response.toString());
                                intent1.setPackage(getPackageName());
                                preferences = getSharedPreferences("datas",
                                        MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences
                                        .edit();
                                // The response is re-parsed, and getJSONObject("data") throws if
                                // it is absent, which skips caching, the broadcast and the
                                // navigation together.
                                JSONObject resp = new JSONObject(response
                                        .toString());
                                String _user_name = resp.getJSONObject("data")
                                        .getString("real_name");
                                // Caches the real name and the whole "data" object; apply writes
                                // to disk in the background.
                                editor.putString("currentuser", _user_name);
                                editor.putString("currentuser_profile", resp
                                        .getJSONObject("data").toString());
                                editor.apply();
                                sendBroadcast(intent1);
                                Intent intent = new Intent();
                                // FLAG_ACTIVITY_NO_USER_ACTION stops Android from calling
                                // onUserLeaveHint on this activity as it is covered; this screen
                                // is not finished here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                intent.setClass(RetrievePwdFinish.this,
                                        FiveMainActivity.class);
                                startActivity(intent);
                            } else if (retcode.equals("2002")) {
                                Config.reLogin(RetrievePwdFinish.this);
                            } else {
                                Toast.makeText(getApplicationContext(),
                                        response.getString("retmsg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Only img_retrieve_back is handled; it closes this screen and returns to the previous step.
     */
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.img_retrieve_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, which Android enforces by throwing
        // otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retrieve_pwd_3);

        Config.setMIUITitle(this);

        // Registers with ExitApplication so its shared list can close this screen together with
        // the others.
        ExitApplication.getInstance().addActivity(this);
        preferences = getSharedPreferences("datas", MODE_PRIVATE);
        editor = preferences.edit();
        Intent intent = getIntent();
        // Both extras are optional; a missing one leaves its field as an empty string and that is
        // what gets sent.
        if (intent.hasExtra("verifycode")) {
            verifycode = intent.getStringExtra("verifycode");
        }
        if (intent.hasExtra("mobile")) {
            mobile = intent.getStringExtra("mobile");
        }
        initeViews();
        // The listener is attached after initeViews because btn_finish is null until then.
        btn_finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Compares the values captured by the watchers; for example "abc123" and "abc124"
                // give the warning toast, and clearing the confirmation field runs its watcher
                // again.
                if (pwd1.equals(pwd2)) {
                    // With no network only a warning is shown and nothing is sent; otherwise the
                    // dialog is shown before the post.
                    if (!Config.hasInternet(RetrievePwdFinish.this)) {
                        Config.showNetWorkWarring(RetrievePwdFinish.this);
                    } else {
                        Config.showProgress(RetrievePwdFinish.this,
                                R.string.loading);
                        SetPwdByAsyncHttpClientPost(pwd1);
                    }
                } else {
                    Toast.makeText(RetrievePwdFinish.this,
                            R.string.twice_pwd_warring, Toast.LENGTH_SHORT)
                            .show();
                    et_re_pwd.setText("");
                }
            }
        });
        // Brings up the keyboard on the first password field.
        Config.showSoftInput(et_pwd);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the Umeng analytics session follows this screen's visibility.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Touches that no view consumes reach here; on ACTION_DOWN the keyboard is hidden. The null
     * checks cover the case where nothing has focus or the focused view is not attached to a
     * window.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 隐藏软键盘
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // Still defers to the default handling, so hiding the keyboard does not consume the event.
        return super.onTouchEvent(event);

    }
}
