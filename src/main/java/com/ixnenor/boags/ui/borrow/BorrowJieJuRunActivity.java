/*
 * Shows a loan receipt as HTML in a WebView, in one of two modes chosen by the shared
 * Config.BP_LOOK_JIEJU flag. In view mode the action button and notice are hidden, and the receipt
 * is fetched from the query_receipt endpoint by order number. Otherwise the HTML passed in the
 * intent is shown, and the user must tick the agreement before the next button becomes clickable.
 * The next button posts agree=true to confirm_receipt and opens the status screen. The back key or
 * back control asks through a dialog and, on confirmation, posts agree=false, which leads to the
 * pay screen instead.
 */
package com.ixnenor.boags.ui.borrow;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.loan.XiaoEDStatusActivity;
import com.ixnenor.boags.ui.loan.XihaPayBaseActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewPayShowActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展示借据页面
 */
public class BorrowJieJuRunActivity extends XihaPayBaseActivity{

    private RelativeLayout rl_notice;
    Button mBtnNext;
    CheckBox mCheckBox;
    TextView mTreatyTest;
    ScrollView mScrollView;
    WebView mContentWebView;
    /**
     * These values are copied from intent extras in onCreate, and each stays null if its extra is
     * absent. status and retmsg are only forwarded to the status screen, order_no keys both
     * requests, and loan_receipt is the HTML rendered in confirm mode.
     */
    String order_no;
    String status;
    String retmsg;
    private String loan_receipt;

    /**
     * Reveals the last-step area once the user drags the scroll view to its exact bottom, that is,
     * when scroll offset plus visible height equals the content child's measured height; for
     * example, 1400 + 600 = 2000 matches a 2000-pixel child. Returning false leaves the touch to
     * the ScrollView so scrolling still works.
     */
    View.OnTouchListener scrollListener = new View.OnTouchListener(){

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (v.getScrollY()+v.getHeight() == mScrollView.getChildAt(0).getMeasuredHeight()) {
                        initScrollBottom();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Keeps the agreement text colour and the next button in step with the checkbox: a ticked box
     * gives white text, the pressed-style background and a clickable button, and an unticked box
     * greys the button and makes it unclickable.
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                mTreatyTest.setTextColor(getResources().getColor(R.color.white));
                mBtnNext.setBackgroundResource(R.drawable.button_press);
                mBtnNext.setClickable(true);
            } else {
                mTreatyTest.setTextColor(getResources().getColor(R.color.base_color_text_black));
                mBtnNext.setBackgroundResource(R.drawable.button_grey_press);
                mBtnNext.setClickable(false);
            }
        }
    };

    /**
     * Lets a tap on the agreement text toggle the checkbox; setChecked also fires the
     * checked-change listener, so the same styling is applied a second time there.
     */
    View.OnClickListener textListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mCheckBox.isChecked()) {
                mTreatyTest.setTextColor(getResources().getColor(R.color.base_color_text_black));
                mCheckBox.setChecked(false);
                mBtnNext.setBackgroundResource(R.drawable.button_grey_press);
                mBtnNext.setClickable(false);
            } else {
                mTreatyTest.setTextColor(getResources().getColor(R.color.white));
                mCheckBox.setChecked(true);
                mBtnNext.setBackgroundResource(R.drawable.button_press);
                mBtnNext.setClickable(true);
            }
        }
    };

    /**
     * The acceptance is sent only when a connection is present; the progress shown here is hidden
     * by the enSureTreaty callbacks on finish or failure.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Config.hasInternet(BorrowJieJuRunActivity.this)) {
                Config.showProgress(BorrowJieJuRunActivity.this, R.string.loading);
                enSureTreaty(order_no, "true");
            } else {
                Config.showNetWorkWarring(BorrowJieJuRunActivity.this);
            }
        }
    };

    /**
     * Runs on every move event that lands at the bottom; setting the same visibility again has no
     * further effect.
     */
    final void initScrollBottom () {
        findViewById(R.id.ll_lastrstep).setVisibility(View.VISIBLE);
        findViewById(R.id.Iv_arrow).setVisibility(View.GONE);
    }

    /**
     * Must run before the mode branch in onCreate, which hides or shows mBtnNext and rl_notice;
     * the button starts unclickable until the checkbox is ticked.
     */
    private void initViews () {

        mBtnNext = (Button) findViewById(R.id.btn_next);
        mCheckBox = (CheckBox) findViewById(R.id.agreement_checked);
        mTreatyTest = (TextView) findViewById(R.id.agreement_treaty);

        rl_notice = (RelativeLayout) findViewById(R.id.rl_notice);

        mScrollView = (ScrollView) findViewById(R.id.ScrollView_myloan);
        mContentWebView = (WebView) findViewById(R.id.webContent);

        mBtnNext.setOnClickListener(clickListener);
        mTreatyTest.setOnClickListener(textListener);
        mCheckBox.setOnCheckedChangeListener(listener);
        mScrollView.setOnTouchListener(scrollListener);

        mBtnNext.setClickable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrowrun);
        Config.setMIUITitle(this);
        ExitApplication.getInstance().addActivity(this);
        Config.BP_LIST_ACTIVITY.add(this);
        // Each extra is read only when present, so a missing one leaves its field null.
        if(getIntent().getStringExtra("status")!=null){
            status=getIntent().getStringExtra("status");
        }
        if(getIntent().getStringExtra("order_no")!=null){
            order_no=getIntent().getStringExtra("order_no");
        }
        if(getIntent().getStringExtra("loan_receipt")!=null){
            loan_receipt=getIntent().getStringExtra("loan_receipt");
        }
        if(getIntent().getStringExtra("retmsg")!=null){
            retmsg=getIntent().getStringExtra("retmsg");
        }
        initViews();

        // In view mode the receipt comes from the server and no confirm button or notice is shown;
        // otherwise the receipt HTML from the intent is rendered directly with an about:blank base
        // URL.
        if (Config.BP_LOOK_JIEJU) {
            mBtnNext.setVisibility(View.GONE);
            rl_notice.setVisibility(View.GONE);
            getData(order_no);
        } else {
            mBtnNext.setVisibility(View.VISIBLE);
            mContentWebView.loadDataWithBaseURL("about:blank", loan_receipt, "text/html",
                    "utf-8", null);
            mContentWebView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
        }
    }

    /**
     * Fetches the receipt through the base class's request helper and registers the success
     * handler that renders it. retcode is read before the success check, so a reply without it
     * throws JSONException out of the handler. On success, data.econtract is trimmed and loaded as
     * HTML, and code 2002 sends the user to log in again. Any other code toasts the server's
     * retmsg when it passes isLegalDateFromJson, or else a generic failure string.
     */
    public void getData(String orderNo) {
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("order_no", orderNo);
        initHttpRequest(Config.BASE_URL + "/loan/app/v3/query_receipt", params, true);
        setHttpSuccess(new HttpSuccess() {
            @Override
            public void onHttpSuccess(JSONObject jsonObject) throws JSONException {
                String retcode = jsonObject.getString("retcode");
                if (isSuccessFromServer(jsonObject)) {
                    String data = jsonObject.getJSONObject("data").getString("econtract");
                    mContentWebView.loadDataWithBaseURL("about:blank", data.trim(), "text/html", "utf-8", null);
                } else {
                    if (retcode.equals("2002")) {
                        Config.reLogin(BorrowJieJuRunActivity.this);
                    } else {
                        if (isLegalDateFromJson(jsonObject, "retmsg")) {
                            showToast(getContext(), jsonObject.getString("retmsg"));
                        } else {
                            showToast(getContext(), getString(R.string.requestFailed));
                        }
                    }
                }
            }
        });
    }

    /**
     * Click handler for the back control; like the back key, it goes through the abandon dialog
     * instead of closing directly.
     */
    public void onClickEvent(View v) {
        goBack();
    }

    /**
     * Posts the user's decision on the receipt; agree is the string "true" or "false", and it also
     * selects where a successful reply navigates. The request carries the session cookie and a
     * 60000 ms (60 s) timeout.
     */
    final void enSureTreaty(String order_no, String agree) {
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("order_no", order_no);
        params.put("agree", agree);
        client.addHeader("Cookie", Config.getSessionId(BorrowJieJuRunActivity.this));
        client.setTimeout(60000);
        client.post(Config.BASE_URL + "/loan/app/v3/confirm_receipt", params,
                new JsonHttpResponseHandler() {

                    // Both failure overloads hide the progress and show the error, and onFinish
                    // hides it again, which also covers the success path.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        throwable.printStackTrace();
                        Config.hideProgress();
                        Config.showThrowableMsg(throwable, getApplicationContext());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        Config.hideProgress();
                        Config.showThrowableMsg(throwable, getApplicationContext());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Config.hideProgress();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            // Replies that are not status 200 or that lack retcode are ignored.
                            // For 0000, "true" opens the status screen with the saved status and
                            // retmsg, while "false" opens the pay screen. Code 2002 forces a new
                            // login, and other codes toast retmsg; a missing retmsg throws and is
                            // caught below.
                            if (statusCode == 200 && response.has("retcode")) {
                                String retcode = response.getString("retcode");
                                Config.putLog("返回碼：" + retcode);
                                if (retcode.equals("0000")) {
                                    Intent intentAgree = new Intent();
                                    if (agree.equals("true")) {
                                        intentAgree.putExtra("status", status);
                                        intentAgree.putExtra("retmsg", retmsg);
                                        intentAgree.setClass(BorrowJieJuRunActivity.this, XiaoEDStatusActivity.class);
                                    } else {
                                        intentAgree.setClass(BorrowJieJuRunActivity.this, XihaNewPayShowActivity.class);
                                    }
                                    // FLAG_ACTIVITY_NO_USER_ACTION keeps the launch from counting
                                    // as a user action, so this activity does not receive
                                    // onUserLeaveHint; the activity is not finished here.
                                    intentAgree.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                    startActivity(intentAgree);
                                } else if(retcode.equals("2002")) {
                                    Config.reLogin(BorrowJieJuRunActivity.this);
                                } else {
                                    Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the abandon dialog through the base class. Confirming posts agree="false", which on
     * success leads to the pay screen, and cancelling only dismisses the dialog; no progress
     * indicator is shown for this request.
     */
    private void goBack () {
        final AlertDialog alertDialog = initAlertDialog(R.string.notice,
                R.string.are_you_abandon, R.string.cancel);

        setDialogSuccess(new DialogSuccess() {

            @Override
            public void onDialogSuccess() {
                alertDialog.show();
                enSureTreaty(order_no, "false");
            }
        });

        setDialogCancel(new DialogCancel() {

            @Override
            public void onDialogCancel() {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the abandon dialog and consumes the key event; other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        super.onPause();
        // Umeng session tracking, paired with MobclickAgent.onResume below.
        MobclickAgent.onPause(getContext());
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
        // The next button's clickability is reset on every resume regardless of the checkbox; the
        // checked-change listener turns it back on at the next change of the box.
        if (mBtnNext != null) {
            mBtnNext.setClickable(false);
        }
    }
}
