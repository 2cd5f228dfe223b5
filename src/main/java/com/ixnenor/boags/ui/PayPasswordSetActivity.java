/*
 * Collects a six-character payment password twice, in two rows of single-character boxes. Once
 * both rows match, it sends the password to a server endpoint chosen by the integer "from" launch
 * extra. onCreate copies launch extras into fields, and initViews wires the boxes, while two text
 * watchers and a key listener move the cursor between boxes. onClickEvent validates the input and
 * routes it: from 4 changes the password, 25 resets it with card and certificate numbers, and
 * every other value binds a card through bindCard. On success bindCard may chain into one of the
 * payment requests, which open OrderDetails and, when they finish, refresh the profile through
 * getProfile and broadcast a login-state action.
 */
package com.ixnenor.boags.ui;

import com.ixnenor.boags.R;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.grant.GrantVerifyBankResultActivity;
import com.ixnenor.boags.ui.loan.XihaPayShowActivity;
import com.ixnenor.boags.ui.ordercenter.OrderDetails;
import com.ixnenor.boags.ui.set.SetActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.utils.SerializableMap;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Most request methods build their own client, put their fields into the params returned by
 * Config.addOSInfo, send the session cookie with a 60-second timeout, treat retcode 0000 as
 * success and pass retcode 2002 to Config.reLogin.
 */
public class PayPasswordSetActivity extends XifuBaseActivity {

    /**
     * Selects the labels in initViews, the request in onClickEvent and the next screen in
     * bindCard. It stays -1 when the launch intent has no "from" extra, which sends the finish
     * click to bindCard's default branch.
     */
    int from = -1;
    /**
     * String resource id shown in the progress dialog when finish is pressed. onCreate sets a
     * default before initViews, so cases 4 and 25 there can override it.
     */
    private int load_text;
    /**
     * Sent as old_password by changePassword. It stays empty unless the oldPass extra is supplied.
     */
    private String oldPass = "";
    private String real_name="";
    String stuempno="";
    /**
     * Amount string sent by submitRibition and by the top-up that bindCard chains for from 2. When
     * it is empty, that top-up chain is skipped.
     */
    String ykt_recharge_valuse="";
    private String bank_card_no="";
    String bank_card_type="";
    private String cert_no="";
    String school_id = "";
    String bank_name = "";
    private String ccv2 = "";
    /**
     * Sent as bank_mobile by bindCard. This literal default is used whenever the launch intent has
     * no bank_mobile extra.
     */
    private String bank_mobile = "123456";
    /**
     * Left null unless supplied. bindCard sends it, together with ccv2, only when is_credit is
     * "yes".
     */
    private String cert_valid_date;
    /**
     * Derived in onCreate from the bankCardTypeCode extra: any code other than DEBIT marks the
     * card as credit.
     */
    private String is_credit = "no";
    /**
     * Sent by bindCard on every call. It is empty when no verifycode extra is given.
     */
    private String verifycode = "";
    String recharge_mobile;
    String userid;
    /**
     * Read from the amount extra, but replaced by the itemInfo map's amount when that bundle entry
     * is present.
     */
    String amount;
    String sale_amount;
    private String sp_amount;
    private String bndk_amount;
    /**
     * Product id for submitMobileRecharge. It stays 0, the int default, when no pid extra is
     * present.
     */
    private int pid;
    private String project_title;
    String prj_name;
    String create_time;
    private String channel_name;
    private String prj_key;
    /**
     * Sent by submitRibition. It stays 0 when no project_id extra is present.
     */
    private int project_id;
    private TextView tv_head;
    private TextView tv_info;
    /**
     * First row of six boxes. onClickEvent concatenates them in order to form the new password.
     */
    EditText et1_pass1;
    EditText et1_pass2;
    EditText et1_pass3;
    EditText et1_pass4;
    EditText et1_pass5;
    EditText et1_pass6;
    /**
     * Confirmation row. It must produce the same six characters as the first row before any
     * request is sent.
     */
    EditText et2_pass1;
    EditText et2_pass2;
    EditText et2_pass3;
    EditText et2_pass4;
    EditText et2_pass5;
    EditText et2_pass6;
    /**
     * Enabled by confirmRowWatcher when the last confirm box gets a character. It is disabled
     * again when that box is cleared or a password change is rejected.
     */
    Button btn_finish;
    /**
     * The "datas" preferences opened in onCreate. getProfile reads userid from it again and writes
     * currentuser to the same file.
     */
    SharedPreferences preferences;
    /**
     * The intent that launched this activity. bindCard reuses this very object as its next-screen
     * intent, so the following screen receives every incoming extra.
     */
    Intent extra_intent;
    private TextView tv_step;

    /**
     * Posts the old and new password to change_pay_password. On retcode 0000 it opens
     * PaySettingActivity without finishing this activity. On any other code except 2002 it clears
     * both rows and shows the server's retmsg. Network and HTTP failures hide the dialog and let
     * Config.showThrowableMsg report the throwable.
     */
    private void changePassword(String pass, String oldPass) {
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("userid", userid);
        params.put("old_password", oldPass);
        params.put("new_password", pass);
        client.addHeader("Cookie", Config.getSessionId(this));
        client.setTimeout(60 * 1000);
        client.post(Config.BASE_URL + "/app/v4/change_pay_password", params,
                new JsonHttpResponseHandler() {
                    // Called when the reply body is not JSON. It hides the dialog that
                    // onClickEvent showed before the request.
                    @Override
                    public void onFailure(int i, Header[] headers, String s,
                                          Throwable throwable) {
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
                        throwable.printStackTrace();
                        Config.hideProgress();
                        Config.showThrowableMsg(throwable, getApplicationContext());
                    }

                    // Called when the server answers with an error status and a JSON body. It
                    // hides the dialog the same way as the other failure callback.
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
                                + statusCode);
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        Config.hideProgress();
                        Config.showThrowableMsg(throwable, getApplicationContext());
                    }

                    // onFinish runs after both success and failure. The dialog is therefore hidden
                    // even when onSuccess takes no branch, for example when retcode is missing.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Config.hideProgress();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        // A 2xx reply other than 200 skips all handling here; only onFinish acts
                        // on it.
                        if (statusCode == 200) {
                            Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
                            Config.putLog(response.toString());
                            try {
                                // A body without retcode is logged and otherwise ignored, so the
                                // boxes keep their contents.
                                if (response.has("retcode")) {
                                    String retCode = response.getString("retcode");
                                    Config.putLog("返回碼：" + retCode);
                                    if (retCode.equals("0000")) {
                                        Intent intent = new Intent(
                                                PayPasswordSetActivity.this,
                                                PaySettingActivity.class);
                                        // FLAG_ACTIVITY_NO_USER_ACTION stops this activity from
                                        // getting onUserLeaveHint as the new screen covers it.
                                        // Most navigation intents in this class set the same flag.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                        startActivity(intent);
                                        // Duration 0 is Toast.LENGTH_SHORT, and every toast in
                                        // this class passes that literal.
                                        Toast.makeText(PayPasswordSetActivity.this,
                                                "修改支付密码成功！", 0).show();
                                    } else if (retCode.equals("2002")) {
                                        Config.reLogin(PayPasswordSetActivity.this);
                                    } else {
                                        // On a rejected password change, both rows are cleared and
                                        // the finish button is disabled. The user must re-enter
                                        // all twelve boxes; confirmRowWatcher re-enables the button only when
                                        // the last confirm box is filled.
                                        et1_pass1.setText("");
                                        et1_pass2.setText("");
                                        et1_pass3.setText("");
                                        et1_pass4.setText("");
                                        et1_pass5.setText("");
                                        et1_pass6.setText("");
                                        et2_pass1.setText("");
                                        et2_pass2.setText("");
                                        et2_pass3.setText("");
                                        et2_pass4.setText("");
                                        et2_pass5.setText("");
                                        et2_pass6.setText("");
                                        // Clearing the boxes fires the row watchers, which move
                                        // focus backward from whichever box was focused.
                                        // Requesting focus on the first box afterwards puts the
                                        // cursor back at the start in any case.
                                        et1_pass1.requestFocus();
                                        btn_finish.setEnabled(false);
                                        Toast.makeText(PayPasswordSetActivity.this,
                                                response.getString("retmsg"), 0).show();
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Sets a new password without the old one, sending the bank card number and certificate number
     * from the launch extras instead. onClickEvent reaches it when from is 25. On retcode 0000 it
     * opens SetActivity, shows a toast and finishes. On other codes except 2002 it shows retmsg
     * and leaves the boxes filled, so finish can be pressed again.
     */
    private void forgetPayPassword(String pass) {
        // The client comes from Config.getHttpClientWithParams, so this method sets no cookie
        // header or timeout of its own.
        AsyncHttpClient client = Config.getHttpClientWithParams(
                this, true);
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("userid", userid);
        params.put("pay_password", pass);
        params.put("bank_card_no", bank_card_no);
        params.put("cert_no", cert_no);
        client.post(Config.BASE_URL + "/app/v4/forget_pay_password",
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s,
                                          Throwable throwable) {
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
                        throwable.printStackTrace();
                        Config.hideProgress();
                        Config.showThrowableMsg(throwable, getApplicationContext());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
                                + statusCode);
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        Config.hideProgress();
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
                        if (statusCode == 200) {
                            Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
                            Config.putLog(response.toString());
                            try {
                                if (response.has("retcode")) {
                                    String retCode = response.getString("retcode");
                                    // The intent is built before the retcode branch but used only
                                    // in the success branch.
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                    if (retCode.equals("0000")) {
                                        Config.putLog("-----找回支付密码成功（密码设置成功）------");
                                        intent.setClass(PayPasswordSetActivity.this,
                                                SetActivity.class);
                                        startActivity(intent);
                                        Toast.makeText(getApplicationContext(),
                                                "支付密码设置成功", 0).show();
                                        finish();
                                    } else if (retCode.equals("2002")) {
                                        Config.reLogin(PayPasswordSetActivity.this);
                                    } else {
                                        Toast.makeText(getApplicationContext(),
                                                response.getString("retmsg"), 0).show();
                                        Config.hideProgress();
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Looks up the title, hint, step label, twelve boxes and finish button. It attaches
     * firstRowWatcher to the first row, confirmRowWatcher to the second row and delClickListenter
     * to all twelve boxes, then adjusts texts for the value of from. It relies on onCreate having
     * set from and load_text first.
     */
    private void initViews() {
        tv_head = (TextView) findViewById(R.id.title_txt);
        tv_info = (TextView) findViewById(R.id.tv_input);
        tv_step = (TextView) findViewById(R.id.tv_step);
        et1_pass1 = (EditText) findViewById(R.id.et1_pwd1);
        et1_pass2 = (EditText) findViewById(R.id.et1_pwd2);
        et1_pass3 = (EditText) findViewById(R.id.et1_pwd3);
        et1_pass4 = (EditText) findViewById(R.id.et1_pwd4);
        et1_pass5 = (EditText) findViewById(R.id.et1_pwd5);
        et1_pass6 = (EditText) findViewById(R.id.et1_pwd6);
        et2_pass1 = (EditText) findViewById(R.id.et2_pwd1);
        et2_pass2 = (EditText) findViewById(R.id.et2_pwd2);
        et2_pass3 = (EditText) findViewById(R.id.et2_pwd3);
        et2_pass4 = (EditText) findViewById(R.id.et2_pwd4);
        et2_pass5 = (EditText) findViewById(R.id.et2_pwd5);
        et2_pass6 = (EditText) findViewById(R.id.et2_pwd6);
        btn_finish = (Button) findViewById(R.id.btn_finish);
        et1_pass1.addTextChangedListener(firstRowWatcher);
        et1_pass2.addTextChangedListener(firstRowWatcher);
        et1_pass3.addTextChangedListener(firstRowWatcher);
        et1_pass4.addTextChangedListener(firstRowWatcher);
        et1_pass5.addTextChangedListener(firstRowWatcher);
        et1_pass6.addTextChangedListener(firstRowWatcher);
        et2_pass1.addTextChangedListener(confirmRowWatcher);
        et2_pass2.addTextChangedListener(confirmRowWatcher);
        et2_pass3.addTextChangedListener(confirmRowWatcher);
        et2_pass4.addTextChangedListener(confirmRowWatcher);
        et2_pass5.addTextChangedListener(confirmRowWatcher);
        et2_pass6.addTextChangedListener(confirmRowWatcher);
        et1_pass1.setOnKeyListener(delClickListenter);
        et1_pass2.setOnKeyListener(delClickListenter);
        et1_pass3.setOnKeyListener(delClickListenter);
        et1_pass4.setOnKeyListener(delClickListenter);
        et1_pass5.setOnKeyListener(delClickListenter);
        et1_pass6.setOnKeyListener(delClickListenter);
        et2_pass1.setOnKeyListener(delClickListenter);
        et2_pass2.setOnKeyListener(delClickListenter);
        et2_pass3.setOnKeyListener(delClickListenter);
        et2_pass4.setOnKeyListener(delClickListenter);
        et2_pass5.setOnKeyListener(delClickListenter);
        et2_pass6.setOnKeyListener(delClickListenter);
        // Only cases 4 and 25 replace load_text. Case 4 also hides the hint label and relabels the
        // button, and the other cases change only the title or the step label. Values without a
        // case keep the layout's texts.
        switch (from) {
            case 21:
                tv_head.setText(R.string.hongbaolingqu);
                break;
            case 4:
                tv_head.setText(R.string.chongshezhifumima);
                load_text = R.string.shezhizhong;
                tv_info.setVisibility(View.GONE);
                btn_finish.setText(R.string.wancheng);
                break;
            case 5:
                tv_step.setText(R.string.buzhou3of3);
                break;
            case 25:
                tv_head.setText(R.string.zhaohuimimashezhi);
                tv_info.setHint("请设置新的支付密码");
                tv_step.setText(R.string.buzhou2of2);
                load_text = R.string.shezhizhong;
                break;
            case 12:
                tv_step.setText(R.string.buzhou2of2);
                break;
            case 11:
                tv_step.setText(R.string.buzhou2of2);
                break;
            default:
                break;
        }
    }

    /**
     * Pays for a mobile top-up with the password just entered. It uses recharge_mobile, amount,
     * pid and the three amount fields from the launch extras, and bankCode is the bank type that
     * bindCard received. On every outcome except retcode 2002, it opens OrderDetails with from 12
     * and busi_type 3 and finishes this activity.
     */
    final void submitMobileRecharge(String mimaString, String bankCode) {
        AsyncHttpClient client = new AsyncHttpClient(
                Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("userid", userid);
        params.put("mobile", recharge_mobile);
        params.put("amount", amount);
        params.put("pid", pid);
        params.put("sale_amount", sale_amount);
        params.put("sp_amount", sp_amount);
        params.put("bndk_amount", bndk_amount);
        // is_no_password is fixed to "no", and the password from the boxes goes with it.
        params.put("is_no_password", "no");
        params.put("pay_password", mimaString);
        params.put("bank_card_no", bank_card_no);
        params.put("bank_code", bankCode);
        client.addHeader("Cookie", Config.getSessionId(PayPasswordSetActivity.this));
        client.setTimeout(60 * 1000);
        client.post(Config.BASE_URL + "/app/mobile_recharge/v1/mobile_pay", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s,
                                          Throwable throwable) {
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
                        throwable.printStackTrace();
                        Config.hideProgress();
                        Toast.makeText(PayPasswordSetActivity.this,
                                R.string.loading_fail_error, 0).show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
                                + statusCode);
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        Config.hideProgress();
                        Toast.makeText(PayPasswordSetActivity.this,
                                R.string.loading_fail_error, 0).show();
                    }

                    // Runs after every outcome. It hides this request's dialog, then getProfile
                    // shows its own dialog while the profile reloads. The LOGIN_OR_LOGOUT
                    // broadcast goes out at once, before that profile response arrives.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Config.hideProgress();
                        getProfile();
                        Intent intent = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        if (statusCode == 200) {
                            Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
                            Config.putLog(response.toString());
                            try {
                                if (response.has("retcode")) {
                                    String retCode = response.getString("retcode");
                                    Config.putLog("返回碼：" + retCode);
                                    // The result intent is built before checking retcode because
                                    // both the success branch and the error branch open
                                    // OrderDetails with it.
                                    Intent intent2 = new Intent(
                                            getApplicationContext(),
                                            OrderDetails.class);
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                    intent2.putExtra("from", 12);
                                    intent2.putExtra("school_id", school_id);
                                    intent2.putExtra("recharge_type", 0);
                                    intent2.putExtra("busi_type", 3);
                                    // The inner try makes the status extra optional. If data or
                                    // data.status is missing, the exception is swallowed and
                                    // OrderDetails gets no status.
                                    try {
                                        JSONObject resultJson = response.getJSONObject("data");
                                        if (resultJson.has("status")) {
                                            intent2.putExtra("status", resultJson.getInt("status"));
                                        }
                                    } catch (Exception e) {
                                    }
                                    // On 0000 the order summary is assembled. For example, amount
                                    // "30" gives merchandise "30元手机话费—" followed by the mobile
                                    // number. create_time is read from the top level of the
                                    // response, not from data. If create_time is absent, the
                                    // exception reaches the outer catch and no screen opens.
                                    if (retCode.equals("0000")) {
                                        intent2.putExtra("tv_order_merchandise",
                                                amount + "元手机话费—" + recharge_mobile);
                                        intent2.putExtra("tv_order_time",
                                                response.getString("create_time"));
                                        intent2.putExtra("tv_order_channel",
                                                bank_name);
                                        intent2.putExtra("tv_order_amount",
                                                sale_amount + "元");
                                        startActivity(intent2);
                                        Config.hideProgress();
                                        finish();
                                    } else if (retCode.equals("2002")) {
                                        Config.reLogin(PayPasswordSetActivity.this);
                                    } else {
                                        Toast.makeText(getApplicationContext(),
                                                response.getString("retmsg"), 0).show();
                                        Config.hideProgress();
                                        intent2.putExtra("retmsg",
                                                response.getString("retmsg"));
                                        startActivity(intent2);
                                        finish();
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * One watcher serves all six first-row boxes. afterTextChanged is not told which box changed,
     * so the focused box decides what happens. A box reaching one character moves focus to the
     * next box, and the sixth box hands focus to the first confirm box. A box becoming empty moves
     * focus back one box, except the first box, which keeps focus. Texts longer than one character
     * match neither branch, so focus stays put.
     */
    TextWatcher firstRowWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, typing 7 into the focused et1_pass3 gives length 1, so et1_pass3 loses
            // focus and et1_pass4 gets it.
            if (s.toString().length() == 1) {
                if (et1_pass1.isFocused()) {
                    et1_pass1.clearFocus();
                    et1_pass2.requestFocus();
                } else if (et1_pass2.isFocused()) {
                    et1_pass2.clearFocus();
                    et1_pass3.requestFocus();
                } else if (et1_pass3.isFocused()) {
                    et1_pass3.clearFocus();
                    et1_pass4.requestFocus();
                } else if (et1_pass4.isFocused()) {
                    et1_pass4.clearFocus();
                    et1_pass5.requestFocus();
                } else if (et1_pass5.isFocused()) {
                    et1_pass5.clearFocus();
                    et1_pass6.requestFocus();
                } else if (et1_pass6.isFocused()) {
                    et1_pass6.clearFocus();
                    // The handoff into the confirm row means twelve characters typed in sequence
                    // fill both rows.
                    et2_pass1.requestFocus();
                }
            } else if (s.toString().length() == 0) {
                // The first box has no earlier box to move to, so this branch does nothing.
                if (et1_pass1.isFocused()) {
                } else if (et1_pass2.isFocused()) {
                    et1_pass2.clearFocus();
                    et1_pass1.requestFocus();
                } else if (et1_pass3.isFocused()) {
                    et1_pass3.clearFocus();
                    et1_pass2.requestFocus();
                } else if (et1_pass4.isFocused()) {
                    et1_pass4.clearFocus();
                    et1_pass3.requestFocus();
                } else if (et1_pass5.isFocused()) {
                    et1_pass5.clearFocus();
                    et1_pass4.requestFocus();
                } else if (et1_pass6.isFocused()) {
                    et1_pass6.clearFocus();
                    et1_pass5.requestFocus();
                }
            }
        }
    };
    /**
     * Mirrors firstRowWatcher for the confirm row, with two differences at the ends. Filling the
     * sixth box enables the finish button and hides the soft keyboard instead of moving focus.
     * Emptying the first box jumps back to the first row's sixth box only if that box still holds
     * a character.
     */
    TextWatcher confirmRowWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 1) {
                if (et2_pass1.isFocused()) {
                    et2_pass1.clearFocus();
                    et2_pass2.requestFocus();
                } else if (et2_pass2.isFocused()) {
                    et2_pass2.clearFocus();
                    et2_pass3.requestFocus();
                } else if (et2_pass3.isFocused()) {
                    et2_pass3.clearFocus();
                    et2_pass4.requestFocus();
                } else if (et2_pass4.isFocused()) {
                    et2_pass4.clearFocus();
                    et2_pass5.requestFocus();
                } else if (et2_pass5.isFocused()) {
                    et2_pass5.clearFocus();
                    et2_pass6.requestFocus();
                } else if (et2_pass6.isFocused()) {
                    // The button is enabled on the sixth confirm character alone. onClickEvent
                    // checks lengths and equality again, so gaps left in earlier boxes are caught
                    // there.
                    btn_finish.setEnabled(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et2_pass6.getWindowToken(), 0);
                }
            } else if (s.toString().length() == 0) {
                if (et2_pass1.isFocused()) {
                    if(et1_pass6.getText().toString().length()>0){
                        et2_pass1.clearFocus();
                        et1_pass6.requestFocus();
                    }
                } else if (et2_pass2.isFocused()) {
                    et2_pass2.clearFocus();
                    et2_pass1.requestFocus();
                } else if (et2_pass3.isFocused()) {
                    et2_pass3.clearFocus();
                    et2_pass2.requestFocus();
                } else if (et2_pass4.isFocused()) {
                    et2_pass4.clearFocus();
                    et2_pass3.requestFocus();
                } else if (et2_pass5.isFocused()) {
                    et2_pass5.clearFocus();
                    et2_pass4.requestFocus();
                } else if (et2_pass6.isFocused()) {
                    et2_pass6.clearFocus();
                    // Clearing the last confirm box undoes the enabling done when that box was
                    // filled.
                    btn_finish.setEnabled(false);
                    et2_pass5.requestFocus();
                }
            }
        }
    };
    /**
     * Handles the delete key on a box that is already empty. Nothing in the text changes there, so
     * the watchers do not fire, and this listener moves focus back one box instead. The first box
     * of each row has no case, so delete on an empty et2_pwd1 does not cross back to the first
     * row. Returning false leaves the key event to normal handling.
     */
    View.OnKeyListener delClickListenter = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int i, KeyEvent keyEvent) {
            int id = v.getId();
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && ((EditText) v).getText().toString().length() == 0) {
                switch (id) {
                    case R.id.et1_pwd2:
                        et1_pass2.clearFocus();
                        et1_pass1.requestFocus();
                        break;
                    case R.id.et1_pwd3:
                        et1_pass3.clearFocus();
                        et1_pass2.requestFocus();
                        break;
                    case R.id.et1_pwd4:
                        et1_pass4.clearFocus();
                        et1_pass3.requestFocus();
                        break;
                    case R.id.et1_pwd5:
                        et1_pass5.clearFocus();
                        et1_pass4.requestFocus();
                        break;
                    case R.id.et1_pwd6:
                        et1_pass6.clearFocus();
                        et1_pass5.requestFocus();
                        break;
                    case R.id.et2_pwd2:
                        et2_pass2.clearFocus();
                        et2_pass1.requestFocus();
                        break;
                    case R.id.et2_pwd3:
                        et2_pass3.clearFocus();
                        et2_pass2.requestFocus();
                        break;
                    case R.id.et2_pwd4:
                        et2_pass4.clearFocus();
                        et2_pass3.requestFocus();
                        break;
                    case R.id.et2_pwd5:
                        et2_pass5.clearFocus();
                        et2_pass4.requestFocus();
                        break;
                    case R.id.et2_pwd6:
                        et2_pass6.clearFocus();
                        et2_pass5.requestFocus();
                        break;
                }
            }
            return false;
        }
    };

    /**
     * Handles the back image and the finish button by view id. For the finish button it
     * concatenates each row's six boxes and requires both results to be six characters long and
     * equal. It then checks connectivity, shows a progress dialog with load_text and routes by
     * from.
     */
    public void onClickEvent(View v) {
        switch (v.getId()) {
        case R.id.leftimage:
            finish();
            break;
        case R.id.btn_finish:
            String pass1 = et1_pass1.getText().toString();
            pass1+=et1_pass2.getText().toString();
            pass1+=et1_pass3.getText().toString();
            pass1+=et1_pass4.getText().toString();
            pass1+=et1_pass5.getText().toString();
            pass1+=et1_pass6.getText().toString();
            String pass2 = et2_pass1.getText().toString();
            pass2 += et2_pass2.getText().toString();
            pass2 += et2_pass3.getText().toString();
            pass2 += et2_pass4.getText().toString();
            pass2 += et2_pass5.getText().toString();
            pass2 += et2_pass6.getText().toString();
            Config.putLog("<<<<<<<<密码>>>>>>>>>>>");
            // An empty box shortens the string. For example, boxes 1, 2, 3, empty, 5, 6 give
            // "12356", length 5, so the toast appears and nothing is sent. Only length is checked
            // here; no digit test is made.
            if (pass1.length() != 6 || pass2.length() != 6) {
                Toast.makeText(this, "支付密码为6位数字！", 0).show();
                return;
            }
            // Equal length is not enough: "123456" against "123465" fails here with the mismatch
            // message.
            if (!pass1.equals(pass2)) {
                Toast.makeText(this, R.string.quedingbuyizhi, 0).show();
                return;
            }
            if (!Config.hasInternet(PayPasswordSetActivity.this)) {
                Config.showNetWorkWarring(PayPasswordSetActivity.this);
                return;
            }
            // The dialog is shown before the request starts and is hidden by that request's
            // handlers.
            Config.showProgress(PayPasswordSetActivity.this, load_text);
            if (from == 4) {
                    Config.putLog("重设支付密码");
                changePassword(pass1, oldPass);
            } else if (from == 5 ||from==12 ||from ==11|| from == 10||from == 2||from == 17||from == 20||from == 15||from == 21) {
                Config.putLog("首次绑卡");
                bindCard(userid, bank_card_type, bank_card_no,"yes", 
                		bank_mobile, is_credit, pass1);
            } else if (from == 25) {
                Config.putLog("找回支付密码");
                forgetPayPassword(pass1);
            } else {
                bindCard(userid, bank_card_type, bank_card_no, "yes",
                        bank_mobile, is_credit, pass1);
            }
            break;

        default:
            break;
        }
    }

    /**
     * Pays ykt_recharge_valuse toward project_id through denote_pay, using the new password and
     * the bank type passed on by bindCard. Handling matches submitMobileRecharge, except that
     * OrderDetails gets from 11 and busi_type 2 and no order summary extras are added on success.
     */
    final void submitRibition(String mimaString, String bankCode) {
        AsyncHttpClient client = new AsyncHttpClient(
                Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("userid", userid);
        params.put("project_id", project_id);
        // The amount here comes from ykt_recharge_valuse, not from the amount field.
        params.put("amount", ykt_recharge_valuse);
        params.put("is_no_password", "no");
        params.put("pay_password", mimaString);
        params.put("bank_card_no", bank_card_no);
        params.put("bank_code", bankCode);
        client.addHeader("Cookie", Config.getSessionId(PayPasswordSetActivity.this));
        client.setTimeout(60 * 1000);
        client.post(Config.BASE_URL + "/app/denote/v1/denote_pay", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s,
                                          Throwable throwable) {
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
                        throwable.printStackTrace();
                        Config.hideProgress();
                        Toast.makeText(PayPasswordSetActivity.this,
                                R.string.loading_fail_error, 0).show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
                                + statusCode);
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        Config.hideProgress();
                        Toast.makeText(PayPasswordSetActivity.this,
                                R.string.loading_fail_error, 0).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Config.hideProgress();
                        getProfile();
                        Intent intent = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        if (statusCode == 200) {
                            Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
                            Config.putLog(response.toString());
                            try {
                                if (response.has("retcode")) {
                                    String retCode = response.getString("retcode");
                                    Config.putLog("返回碼：" + retCode);
                                    Intent intent2 = new Intent(
                                            getApplicationContext(),
                                            OrderDetails.class);
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                    intent2.putExtra("from", 11);
                                    intent2.putExtra("school_id", school_id);
                                    intent2.putExtra("recharge_type", 0);
                                    intent2.putExtra("busi_type", 2);
                                    try {
                                        JSONObject resultJson = response.getJSONObject("data");
                                        if (resultJson.has("status")) {
                                            intent2.putExtra("status", resultJson.getInt("status"));
                                        }
                                    } catch (Exception e) {
                                    }
                                    if (retCode.equals("0000")) {
                                        startActivity(intent2);
                                        Config.hideProgress();
                                        finish();
                                    } else if (retCode.equals("2002")) {
                                        Config.reLogin(PayPasswordSetActivity.this);
                                    } else {
                                        Toast.makeText(getApplicationContext(),
                                                response.getString("retmsg"), 0).show();
                                        Config.hideProgress();
                                        intent2.putExtra("retmsg",
                                                response.getString("retmsg"));
                                        startActivity(intent2);
                                        finish();
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Tops up amount against stuempno through ykt_recharge. The parameters shadow the fields of
     * the same name, so the arguments are sent, while userid and school_id still come from fields.
     * Results open OrderDetails with from 2 and busi_type 1, and retmsg is added on failure.
     */
    public void YKTRechargeByAsyncHttpClientPost(String ykt_password, String amount, String stuempno, String bank_card_no, String pay_password, String bank_code) {
        AsyncHttpClient client = new AsyncHttpClient(
                Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("ykt_password", ykt_password);
        params.put("amount", amount);
        params.put("stuempno", stuempno);
        params.put("userid", userid);
        params.put("bank_card_no", bank_card_no);
        params.put("pay_password", pay_password);
        params.put("bank_code", bank_code);
        params.put("school_id", school_id);
        params.put("is_no_password", "no");
        client.addHeader("Cookie", Config.getSessionId(PayPasswordSetActivity.this));
        client.setTimeout(60 * 1000);
        client.post(Config.BASE_URL + "/app/v4/ykt_recharge", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s,
                                          Throwable throwable) {
                        throwable.printStackTrace();
                        Config.hideProgress();
                        Toast.makeText(PayPasswordSetActivity.this,
                                R.string.loading_fail_error, 0).show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
                                + statusCode);
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        Config.hideProgress();
                        Toast.makeText(PayPasswordSetActivity.this,
                                R.string.loading_fail_error, 0).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Config.hideProgress();
                        getProfile();
                        Intent intent = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        if (statusCode == 200) {
                            Config.putLog("XXXXXXXXXXXY首次支付服务器连接成功YYYYYYYYYYYY");
                            Config.putLog(response.toString());
                            try {
                                if (response.has("retcode")) {
                                    String retCode = response.getString("retcode");
                                    Intent intent2 = new Intent(
                                            getApplicationContext(),
                                            OrderDetails.class);
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                    intent2.putExtra("from", 2);
                                    intent2.putExtra("school_id", school_id);
                                    intent2.putExtra("recharge_type", 0);
                                    intent2.putExtra("busi_type", 1);
                                    try {
                                        JSONObject resultJson = response.getJSONObject("data");
                                        if (resultJson.has("status")) {
                                            intent2.putExtra("status", resultJson.getInt("status"));
                                        }
                                    } catch (Exception e) {
                                    }
                                    // Neither this branch nor the error branch hides the dialog
                                    // itself; onFinish does it for both.
                                    if (retCode.equals("0000")) {
                                        startActivity(intent2);
                                        finish();
                                    } else if (retCode.equals("2002")) {
                                        Config.reLogin(PayPasswordSetActivity.this);
                                    } else {
                                        Toast.makeText(getApplicationContext(),
                                                response.getString("retmsg"), 0).show();
                                        intent2.putExtra("retmsg",
                                                response.getString("retmsg"));
                                        startActivity(intent2);
                                        finish();
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }
    
    /**
     * Binds the card and sends the new pay password with it. On retcode 0000 it chooses the next
     * step from from. Values 11, 12, 15 and 2 chain straight into a payment using the same
     * password, with bank_type as bank code; 2 does so only when ykt_recharge_valuse is non-empty.
     * Values 17, 20, 21, 22 and 10 open a specific screen, 25 opens PaySettingActivity, and any
     * other value opens MyBankCardsActivity. userid, bank_card_no, bank_mobile and is_credit
     * shadow fields, so the arguments are what gets sent.
     */
    public void bindCard(String userid, final String bank_type, final String bank_card_no, String is_cert, String bank_mobile, String is_credit, final String pay_password) {
		AsyncHttpClient client = new AsyncHttpClient(
				Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		params.put("bank_type", bank_type);
		params.put("bank_card_no", bank_card_no);
		params.put("is_cert", is_cert);				
		params.put("verifycode", verifycode);
		// Name and certificate number are sent only with is_cert "yes". onClickEvent always passes
		// "yes", so calls from there always include them.
		if (is_cert.equalsIgnoreCase("yes")) {			
			params.put("name", real_name);
			params.put("cert_no", cert_no);
		}
		params.put("bank_mobile",bank_mobile);
		params.put("is_credit", is_credit);
		// Credit cards also need ccv2 and cert_valid_date; with is_credit "no" both are left out.
		if(is_credit.equalsIgnoreCase("yes"))
		{
			params.put("ccv2", ccv2);
			params.put("cert_valid_date", cert_valid_date);
		}		
		params.put("pay_password", pay_password);
		Config.putLog("userid=" + userid + "bank_card_type="
				+ bank_type + "is_cert= "
				+ is_cert + "is_credit= "
				+ is_credit);
		client.addHeader("Cookie", Config.getSessionId(PayPasswordSetActivity.this));
		client.setTimeout(60 * 1000);
		client.post(Config.BASE_URL + "/app/v4/bind_card", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int i, Header[] headers, String s,
							Throwable throwable) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
								+ statusCode);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable,getApplicationContext());
					}

					// Per-request flag set by each branch that starts a payment. onFinish skips
					// hiding the dialog whenever the flag is already set when it runs, so the
					// payment's newly shown dialog stays up.
					private boolean paymentStarted = false;

					@Override
					public void onFinish() {
						super.onFinish();
						if (!paymentStarted) {
							Config.hideProgress();
						}
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (statusCode == 200) {
							Config.putLog("XXXXXXXXXXXY服务器连接成功Y绑卡YYYYYYYYYYY");
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {
									String retCode = response
											.getString("retcode");
									Config.putLog("返回碼：" + retCode);
									if (retCode.equals("0000")) {
										Config.putLog("-----绑卡成功------");
										// intent2 refers to the launch intent itself, so screens
										// opened through it receive every extra this activity was
										// started with, plus those added below.
										Intent intent2 = extra_intent;
										intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
										if (from == 25) {
											  Config.putLog("-----找回支付密码成功（密码设置成功）------");
											intent2.setClass(
													PayPasswordSetActivity.this,
													PaySettingActivity.class);
											startActivity(intent2);
											Toast.makeText(
													getApplicationContext(),
													"支付密码设置成功", 0).show();
											finish();
										} else if (from == 11) {
										     Config.putLog("-----爱心捐助------");
											Config.showProgress(PayPasswordSetActivity.this,R.string.shangchuanzhong);
											paymentStarted = true;
											submitRibition(pay_password, bank_type);
										} else if (from == 12) {
										       
											Config.putLog("-----手机充值------");
											Config.showProgress(PayPasswordSetActivity.this,R.string.loading);
											paymentStarted = true;
											submitMobileRecharge(pay_password, bank_type);
										} else if (from == 2&&ykt_recharge_valuse.length()>0) {
										    Config.showProgress(PayPasswordSetActivity.this, R.string.loading);
										    paymentStarted = true;
										    // The first argument is a fixed literal. stuempno and
										    // the recharge value come from launch extras, and
										    // bank_card_no is this method's argument.
										    YKTRechargeByAsyncHttpClientPost("123456",ykt_recharge_valuse,stuempno,bank_card_no,pay_password,bank_type);
										} else if (from == 17) {
											// This branch uses a fresh intent, so no launch extras
											// are passed on; isbind "yes" is its only extra.
											Toast.makeText(
													getApplicationContext(),
													"绑定银行卡成功！", 0).show();
											Intent i = new Intent(
													PayPasswordSetActivity.this,
													XihaPayShowActivity.class);
											i.putExtra("isbind", "yes");
											startActivity(i);
											getProfile();
                                            Intent intent = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
                                            sendBroadcast(intent);
											finish();
										} else if (from == 20) {
										    Config.putLog("-----电费充值------");
										    intent2.setClass(PayPasswordSetActivity.this,PayDialogActivity.class);
										    intent2.putExtra("stuempno", stuempno);
										    intent2.putExtra("amount", amount);
											// binded_cards is read from data. If it is missing,
											// the exception reaches the outer catch before
											// startActivity, so this screen stays open.
											intent2.putExtra(
													"bankcards",
													response.getJSONObject("data").getJSONArray("binded_cards").toString());
										    startActivity(intent2);
											getProfile();
                                            Intent intent = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
                                            sendBroadcast(intent);
										    finish();
										} else if (from == 21) {
										    Config.putLog("-----费用发放------");
							                intent2.setClass(
													PayPasswordSetActivity.this,
													GrantVerifyBankResultActivity.class);
											startActivity(intent2);
											getProfile();
                                            Intent intent = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
                                            sendBroadcast(intent);
											finish();
									   } else if (from == 15) {
										   Config.putLog("-----学校缴费------");
										   Config.showProgress(PayPasswordSetActivity.this, R.string.bindcard_and_paying);
										   paymentStarted = true;
										   submitPayItem(pay_password,bank_type);
										} else if (from == 22) {
										    Config.putLog("-----个人中心------");
										    Toast.makeText(
													getApplicationContext(),
													"绑定银行卡成功！", 0).show();
											// intent2 is replaced with a fresh intent here, so
											// this branch drops the launch extras.
											intent2 = new Intent(
													PayPasswordSetActivity.this,
													FiveMainActivity.class);
											intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
											startActivity(intent2);
											getProfile();
                                            Intent intent = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
                                            sendBroadcast(intent);
											finish();
										} else if(from==10){
										    getProfile();
                                            Intent intent = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
                                            sendBroadcast(intent);
										    intent2.setClass(PayPasswordSetActivity.this, PayModeActivity.class);
										    startActivity(intent2);
										    finish();
										} else {
										Toast.makeText(
												getApplicationContext(),
												"绑定银行卡成功！", 0).show();
										// Default branch for any from not matched above, including
										// -1.
										Intent intent = new Intent(
												PayPasswordSetActivity.this,
												MyBankCardsActivity.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
										intent.putExtra("is_cert", "yes");
										startActivity(intent);
										getProfile();
                                        Intent intent3 = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
                                        sendBroadcast(intent3);
										finish();
										}
									} else if (retCode.equals("2002")) {
										Config.reLogin(PayPasswordSetActivity.this);
									} else {
										// Other codes hide the dialog here and keep the boxes
										// filled, so finish can be pressed again.
										Config.hideProgress();
										Toast.makeText(
												getApplicationContext(),
												response.getString("retmsg"), 0)
												.show();
									}
								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}
				});
	}

    /**
     * Alternative bind request that takes name, certificate data, mobile and stuempno as arguments
     * and always sends them. On 0000 it follows a shorter form of bindCard's routing. 25 opens
     * SetActivity, and 11, 12 and 2 chain into payments using the bank_card_type field as bank
     * code. Everything else opens MyBankCardsActivity without finishing. It has no paymentStarted
     * flag, so onFinish hides the dialog in every case.
     */
    public void bindCardByAsyncHttpClientPost(String bank_type, final String bank_card_no, String name, String cert_no, String cert_valid_date, String is_cert, final String pay_password,String mobile,String stuempno) {
    	AsyncHttpClient client = new AsyncHttpClient(
				Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("bank_type", bank_type);
		params.put("bank_card_no", bank_card_no);
		params.put("name", name);
		params.put("cert_no", cert_no);
		params.put("userid", userid);
		params.put("cert_valid_date", cert_valid_date);
		params.put("is_cert", is_cert);
		params.put("pay_password", pay_password);
		params.put("mobile", mobile);
		params.put("stuempno", stuempno);
		client.addHeader("Cookie", Config.getSessionId(PayPasswordSetActivity.this));
		client.setTimeout(60 * 1000);
		client.post(Config.BASE_URL + "/app/v4/bind_card", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int i, Header[] headers, String s,
							Throwable throwable) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
								+ statusCode);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable,getApplicationContext());
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (statusCode == 200) {
							Config.putLog("XXXXXXXXXXXY服务器连接成功Y绑卡YYYYYYYYYYY");
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {
									String retCode = response
											.getString("retcode");
									Config.putLog("返回碼：" + retCode);
									if (retCode.equals("0000")) {
										Config.putLog("-----绑卡成功------");		
										Intent intent = new Intent();
										intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
										if (from == 25) {
											  Config.putLog("-----找回支付密码成功（密码设置成功）------");
											intent.setClass(
													PayPasswordSetActivity.this,
													SetActivity.class);
											startActivity(intent);
											Toast.makeText(
													getApplicationContext(),
													"支付密码设置成功", 0).show();
											finish();
										} else if (from == 11) {
										     Config.putLog("-----爱心捐助------");
											Config.showProgress(PayPasswordSetActivity.this,R.string.shangchuanzhong);
											submitRibition(pay_password, bank_card_type);
										} else if (from == 12) {
										       
											Config.putLog("-----手机充值------");
											Config.showProgress(PayPasswordSetActivity.this,R.string.loading);
											submitMobileRecharge(pay_password, bank_card_type);
										} else if (from == 2&&ykt_recharge_valuse.length()>0) {
										    Config.showProgress(PayPasswordSetActivity.this, R.string.loading);
										    // The stuempno parameter shadows the field, so the
										    // field is reached through
										    // PayPasswordSetActivity.this.stuempno, while the card
										    // number comes from the argument.
										    YKTRechargeByAsyncHttpClientPost("123456",ykt_recharge_valuse,PayPasswordSetActivity.this.stuempno,bank_card_no,pay_password,bank_card_type);
										} else {
											Intent intent2 = new Intent(
													PayPasswordSetActivity.this,
													MyBankCardsActivity.class);
											intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
											intent2.putExtra("is_cert", "yes");
											startActivity(intent2);
										}
									} else if (retCode.equals("2002")) {
										Config.reLogin(PayPasswordSetActivity.this);
									} else {
										Toast.makeText(
												getApplicationContext(),
												response.getString("retmsg"), 0)
												.show();
									}
								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}
				});
	}

    /**
     * Reloads the user profile from /app/v5/profile, using the userid stored in preferences rather
     * than the field. On retcode 0000 it saves data.real_name as currentuser in the "datas"
     * preferences. It then broadcasts the whole response as the PROFILE action, limited to this
     * package, followed by LOGIN_OR_LOGOUT. The failure callbacks only report the throwable;
     * onFinish hides the dialog.
     */
    public void getProfile() {
        // Shows its own dialog. When a payment's onFinish calls this method, the dialog appears
        // right after that handler has hidden its own.
        Config.showProgress(getContext(), R.string.fasongzhong1);
        AsyncHttpClient client = new AsyncHttpClient(
                Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getApplicationContext());
        // preferences must already be set, and onCreate sets it before any request can start. A
        // missing userid is sent as null.
        params.put("userid", preferences.getString("userid", null));
        params.put("no_ykt_balance", "yes");
        client.addHeader("Cookie", Config.getSessionId(PayPasswordSetActivity.this));
        client.setTimeout(60 * 1000);
        client.post(Config.BASE_URL + "/app/v5/profile",
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s,
                                          Throwable throwable) {
                        throwable.printStackTrace();
                        Config.showThrowableMsg(throwable,getApplicationContext());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        Config.showThrowableMsg(throwable,getApplicationContext());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Config.hideProgress();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        try {
                            if (statusCode == 200 && response.has("retcode")) {
                                String retCode = response.getString("retcode");
                                if (retCode.equals("0000")) {
                                    Intent intent = new Intent(
                                            "com.ixnenor.wallet.PROFILE");
                                    // setPackage limits delivery of the profile broadcast to
                                    // receivers inside this app.
                                    intent.setPackage(getPackageName());
                                    intent.putExtra("profile",
                                            response.toString());
									SharedPreferences.Editor editor = getSharedPreferences("datas", MODE_PRIVATE).edit();
                                    // Parsing the response text again gives a separate object. If
                                    // data or real_name is missing, getString throws before either
                                    // broadcast, so neither is sent and the exception is only
                                    // printed.
                                    JSONObject datas = new JSONObject(response.toString());
                                    editor.putString("currentuser", datas.getJSONObject("data").getString("real_name"));
                                    // apply updates the in-memory preferences at once and writes
                                    // to disk in the background.
                                    editor.apply();
                                    sendBroadcast(intent);
                                    Intent intent2 = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
                                    sendBroadcast(intent2);
                                } else if (retCode.equals("2002")) {
                                    Config.reLogin(PayPasswordSetActivity.this);
                                } else {
                                    Toast.makeText(getApplicationContext(),
                                            response.getString("retmsg"), 0)
                                            .show();
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fills every field from the launch intent before initViews, which reads from and load_text.
     * An absent extra leaves the field's initial value, so empty strings, -1 for from and "no" for
     * is_credit act as defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before content is set, or Android throws at this call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypassword);
        isNeedLock = false;
        isNeedRegistLockBroadCast = false;
        ExitApplication.getInstance().addActivity(this);
        Config.setMIUITitle(this);
        preferences = getSharedPreferences("datas", 0);
        // userid comes from preferences, not from the intent; an absent entry yields the empty
        // string.
        userid = preferences.getString("userid", "").toString();
        extra_intent = getIntent();
        if (extra_intent.hasExtra("from")) {
            from = extra_intent.getIntExtra("from", -1);
            Config.putLog("from" + from);
        }
        if (extra_intent.hasExtra("oldPass")) {
            oldPass = extra_intent.getStringExtra("oldPass");
        }
        if (extra_intent.hasExtra("real_name")) {
            real_name = extra_intent.getStringExtra("real_name");
        }
        if (extra_intent.hasExtra("ccv2")) {
            ccv2 = extra_intent.getStringExtra("ccv2");
        }
        if (extra_intent.hasExtra("bankCardTypeCode")) {
            // The comparison ignores case. "CREDIT" gives "yes", while "debit" or "DEBIT" gives
            // "no".
            String bankCardTypeCode=extra_intent.getStringExtra("bankCardTypeCode");
            if(!bankCardTypeCode.equalsIgnoreCase("DEBIT"))
            {
                is_credit="yes";
            }
            else
            {
                is_credit="no";
            }
        }
        if (extra_intent.hasExtra("cert_valid_date")) {
            cert_valid_date = extra_intent.getStringExtra("cert_valid_date");
        }
        if (extra_intent.hasExtra("school_id")) {
            school_id = extra_intent.getStringExtra("school_id");
        }
        if (extra_intent.hasExtra("stuempno")) {
            stuempno = extra_intent.getStringExtra("stuempno");
            Config.putLog("学号" + stuempno);
        }
        if (extra_intent.hasExtra("ykt_recharge_valuse")) {
            ykt_recharge_valuse = extra_intent.getStringExtra("ykt_recharge_valuse");
        }
        if (extra_intent.hasExtra("bank_card_no")) {
            bank_card_no = extra_intent.getStringExtra("bank_card_no");
        }
        if (extra_intent.hasExtra("bank_card_type")) {
            bank_card_type = extra_intent.getStringExtra("bank_card_type");
            Config.putLog("银行卡 -type" + bank_card_type);
        }
        if (extra_intent.hasExtra("bank_name")) {
            bank_name = extra_intent.getStringExtra("bank_name");
            Config.putLog("银行名字" + bank_name);
        }
        if (extra_intent.hasExtra("cert_no")) {
            cert_no = extra_intent.getStringExtra("cert_no");
        }
        if (extra_intent.hasExtra("recharge_mobile")) {
            recharge_mobile = extra_intent.getStringExtra("recharge_mobile");
        }
        if (extra_intent.hasExtra("pid")) {
            pid = extra_intent.getIntExtra("pid", 0);
        }
        if (extra_intent.hasExtra("sale_amount")) {
            sale_amount = extra_intent.getStringExtra("sale_amount");
        }
        if (extra_intent.hasExtra("sp_amount")) {
            sp_amount = extra_intent.getStringExtra("sp_amount");
        }
        if (extra_intent.hasExtra("bndk_amount")) {
            bndk_amount = extra_intent.getStringExtra("bndk_amount");
        }
        if (extra_intent.hasExtra("amount")) {
            amount = extra_intent.getStringExtra("amount");
        }
        if (extra_intent.hasExtra("bank_mobile")) {
            bank_mobile = extra_intent.getStringExtra("bank_mobile");
        }
        if (extra_intent.hasExtra("project_id")) {
            project_id = extra_intent.getIntExtra("project_id", -1);
        }
        if (extra_intent.hasExtra("project_title")) {
            project_title = extra_intent.getStringExtra("project_title");
        }
        if (extra_intent.hasExtra("verifycode")) {
            verifycode = extra_intent.getStringExtra("verifycode");
        }
        // itemInfo carries item payment data as a SerializableMap. All five keys must be present,
        // because toString is called on each value. Its amount replaces any amount extra read
        // above.
        Bundle b = extra_intent.getExtras();
        if (b != null && b.containsKey("itemInfo")) {
            SerializableMap smap = (SerializableMap) b
                    .get("itemInfo");
            HashMap<String, Object> scoreMap = smap.getMap();
            amount = scoreMap.get("amount").toString();
            prj_name = scoreMap.get("prj_name").toString();
            create_time = scoreMap.get("create_time").toString();
            channel_name = scoreMap.get("channel_name").toString();
            prj_key = scoreMap.get("prj_key").toString();
        }
        // Set just before initViews, so its cases 4 and 25 can override this default.
        load_text = R.string.fasongzhong1;
        initViews();
    }

    /**
     * Umeng analytics pairs this onPause call with the onResume call below to track time on this
     * screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(PayPasswordSetActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(PayPasswordSetActivity.this);
    }
    
    /**
     * Pays the item identified by prj_key from the itemInfo map through the open-platform endpoint
     * with service op_user_payment. This endpoint answers with rep_code and rep_msg instead of
     * retcode and retmsg. OrderDetails gets from 15, busi_type 7 and an explicit status: 4 on
     * success, and 0 on other codes except 2002.
     */
    public void submitPayItem(String pass, String bank_code) {
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("appkey", "YOUR_APP_KEY");
        params.put("category_id", "0000000000000001");
        params.put("sign", "");
        params.put("prj_key", prj_key);
        params.put("userid", userid);
        params.put("amount", amount);
        params.put("pay_password", pass);
        params.put("service", "op_user_payment");
        params.put("bank_card_no", bank_card_no);
        params.put("bank_code", bank_code);
        client.addHeader("Cookie", Config.getSessionId(PayPasswordSetActivity.this));
        client.setTimeout(60 * 1000);
        client.post(Config.BASE_URL + "/open-platform", params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                    String s, Throwable throwable) {
                throwable.printStackTrace();
                Config.hideProgress();
                Config.showThrowableMsg(throwable,getApplicationContext());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
                        + statusCode);
                super.onFailure(statusCode, headers, throwable,
                        errorResponse);
                Config.hideProgress();
                Config.showThrowableMsg(throwable,getApplicationContext());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Config.hideProgress();
                // As in the other payment handlers, the profile is reloaded and LOGIN_OR_LOGOUT is
                // broadcast whatever the outcome.
                getProfile();
                Intent intent = new Intent(
                        "com.ixnenor.wallet.LOGIN_OR_LOGOUT");
                sendBroadcast(intent);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                if (statusCode == 200) {
                    Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
                    try {
                        // A response carrying only retcode matches nothing here and is ignored
                        // apart from onFinish.
                        if (response.has("rep_code")) {
                            String repCode = response.getString("rep_code");
                            Config.putLog("返回碼：" + repCode);
                            Intent intent2 = new Intent(getApplicationContext(), OrderDetails.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                            intent2.putExtra("from", 15);
                            intent2.putExtra("recharge_type", 0);
                            intent2.putExtra("busi_type", 7);
                            if (repCode.equals("0000")) {
                                Config.putLog(">>>>>>>>缴费成功！！！");
                                intent2.putExtra("status", 4);
                                intent2.putExtra("tv_order_merchandise", "学校费用缴纳-" + prj_name);
                                intent2.putExtra("tv_amount", amount + "元");
                                // create_time and prj_name come from the itemInfo map, so
                                // OrderDetails shows the item's stored time, not a time from this
                                // response.
                                intent2.putExtra("tv_order_time", create_time);
                                intent2.putExtra("tv_order_channel", bank_name);
                                startActivity(intent2);
                                Config.hideProgress();
                                finish();
                            } else if (repCode.equals("2002")) {
                                Config.reLogin(PayPasswordSetActivity.this);
                            } else {
                                Toast.makeText(getApplicationContext(),
                                        response.getString("rep_msg"), 0).show();
                                intent2.putExtra("status", 0);//缴费失败
                                intent2.putExtra("retmsg", response.getString("rep_msg"));
                                startActivity(intent2);
                                finish();
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }
}
