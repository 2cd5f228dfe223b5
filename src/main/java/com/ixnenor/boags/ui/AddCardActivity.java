/*
 * Lets the user enter a bank card number, looks it up on the server's card_bin endpoint, and
 * forwards the returned bank details to BankCardVerifyActivity. The OK button is enabled only
 * while the number field holds text and the agreement box is checked, kept in step by the text
 * watcher and the checkbox listener. The lookup's JSON reply decides whether to show an inline
 * error, a toast, a re-login, or move on. A separate grant-tips link queries a status through
 * base-class request helpers and routes to the grant, wait or fail screen. The "from" extra
 * controls the header text, the exit button, the grant tips and whether "from" is passed on.
 */
package com.ixnenor.boags.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.BankCard;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.grant.GrantCerActivity;
import com.ixnenor.boags.ui.withdraw.WdWaitVertifyActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.EditTextWithDel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCardActivity extends WBaseActivity {

    /**
     * Sent as the "cerIn" extra by grantWaitOrUnpass, so the wait/fail screen can tell it was
     * opened from here.
     */
    public static final String CER_WAIT_FROM_VALUE = "fromGrantValue";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        // Falls back to an empty string when no user id is stored; the value is posted with every
        // card lookup.
        userid = getSharedPreferences("datas", Context.MODE_PRIVATE).getString("userid", "");
        intent = getIntent();
        // initViews runs before "from" is copied into the field below, which is why it reads the
        // "from" extra from the intent itself.
        initViews();

        // Decides both the step text here and which forwarding branch the lookup reply takes.
        is_cert = ProFileEntity.getInstance(getApplicationContext()).getIs_cert();

        //实名认证处理
        if (is_cert.equals("yes")) {
            tv_step.setText(R.string.text_add_bc);
        }

        if (intent.hasExtra("from")) {
            from = intent.getIntExtra("from", -1);
        }
        //授权说明
        if (21 != from){
            rl_grant_tips.setVisibility(View.GONE);
        }
    }

    /**
     * Defaults to -1, matching the fallback used when reading the extra.
     */
    int from = -1;
    private String userid = "";
    String is_cert = "yes";
    private BankCard bc = new BankCard();
    Intent intent = null;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private RelativeLayout rl_grant_tips;


    /**
     * 授权等待
     */
    final void grantWaitOrUnpass(String flag) {
        // REORDER_TO_FRONT brings an existing instance of the target screen forward instead of
        // stacking a new one; the flag tells that screen which state to display.
        Intent intent = new Intent(getContext(), WdWaitVertifyActivity.class);
        intent.putExtra("wd_status_key", flag);
        intent.putExtra("cerIn", CER_WAIT_FROM_VALUE);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
    private void initViews() {

        TextView tv_header = (TextView) findViewById(R.id.tv_header);
        TextView tv_protocol = (TextView) findViewById(R.id.tv_protocol);
        TextView title_bar_eixt = (TextView) findViewById(R.id.title_bar_eixt);
        tv_step = (TextView) findViewById(R.id.tv_step);
        tv_error_msg = (TextView) findViewById(R.id.tv_error_msg);
        TextView tv_grant_tips = (TextView) findViewById(R.id.tv_grant_tips);
        rl_grant_tips = (RelativeLayout) findViewById(R.id.rl_grant_tips);

        if (intent.hasExtra("from")) {
            // Only "from" equal to 1 switches the header to the add-card text and shows the exit
            // button; any other value keeps the layout defaults.
            if (1 == intent.getIntExtra("from", -1)) {
                tv_header.setText(R.string.add_bank_card);
                title_bar_eixt.setVisibility(View.VISIBLE);
            }
        }

        et_bankcard_no = (EditTextWithDel) findViewById(R.id.et_bankcard_no);
        bc.bankCardNumAddSpace(et_bankcard_no);

        btn_ok = (Button) findViewById(R.id.btn_ok);
        cb_agreed = (CheckBox) findViewById(R.id.cb_agreed);

        et_bankcard_no.addTextChangedListener(cardNumberWatcher);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are stripped before both the empty check and the post, so a field like
                // "6222 0201" is sent as "62220201" and a field of only spaces counts as empty.
                String bankCardNo = et_bankcard_no.getText().toString().replaceAll(" ", "");
                if (!TextUtils.isEmpty(bankCardNo)) {
                    if (Config.hasInternet(AddCardActivity.this)) {
                        // The progress dialog opened here is closed by the response handler, at
                        // the latest in onFinish.
                        Config.showProgress(AddCardActivity.this, R.string.hint_vertifying);
                        bindedCardListByAsyncHttpClientPost(bankCardNo);
                    } else {
                        Config.showNetWorkWarring(AddCardActivity.this);
                    }
                } else {
                    Toast.makeText(AddCardActivity.this, R.string.empty_bankcard, Toast.LENGTH_SHORT).show();
                }
            }
        });

        cb_agreed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Checking the box enables OK only if the field already has text; unchecking
                // always disables it.
                if (isChecked) {
                    if (et_bankcard_no.getText().toString().length() > 0) {
                        btn_ok.setEnabled(true);
                    }
                } else {
                    btn_ok.setEnabled(false);
                }

            }
        });

        tv_protocol.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this,
                        ProtocolActivity.class);
                // Type 1 selects which protocol the protocol screen shows.
                intent.putExtra("type", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });

        //授权说明
        tv_grant_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgeGrantCer();
            }
        });
    }
    /**
     * Holds the status from the most recent judgeGrantCer reply.
     */
    String mState;
    /**
     * 查询授权状态，并跳转到对应页面
     */
    final void judgeGrantCer() {
        // Posts empty parameters to the withdraw base URL plus the status-search path; the reply
        // is handled by the callbacks registered just below.
        initHttpRequest(Config.BASE_URL_WD + Config.WD_VERTIFY_SEARCH, new RequestParams(),true);
        setHttpSuccess(new HttpSuccess() {
            @Override
            public void onHttpSuccess(JSONObject response) throws JSONException {

                JSONObject json = response.getJSONObject("data");
                mState = json.getString("status");
                // Anything but retcode "0000" ends handling silently, with no screen change.
                if (!response.has("retcode") || !response.getString("retcode").equals("0000")){
                    return;
                }
                // Status "ATP" leaves the user here, "NOA" opens the grant screen, "AUT" opens the
                // wait screen, and any other status opens the fail screen.
                if (mState.equals("ATP")){
                    return;
                }
                if (mState.equals("NOA")) {
                    startActivity(new Intent(getContext(), GrantCerActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                }else if(mState.equals("AUT")){
                    grantWaitOrUnpass("wd_status_wait");
                    grantWaitOrUnpass("wd_status_wait");
                }else {// 授权失败
                    grantWaitOrUnpass("wd_status_fail");
                }
            }
        });
        setHttpFailure(new HttpFailure() {
            @Override
            public void onHttpFailure(Throwable error) {
                // Any request failure only shows the generic network error toast.
                showToast(getContext(), getString(R.string.net_error));
            }
        });
    }

    /**
     * 查询银行卡信息
     */
    public void bindedCardListByAsyncHttpClientPost(final String bankCardNo) {
        // Each lookup builds its own client with Config's scheme registry, sends the stored
        // session cookie, and waits up to 60 seconds.
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        // Parameters start from the OS info Config adds, then gain the user id and the space-free
        // card number.
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("userid", userid);
        params.put("bank_card_no", bankCardNo);

        client.addHeader("Cookie", Config.getSessionId(this));
        client.setTimeout(60000);
        client.post(Config.BASE_URL + "/app/v4/card_bin",
                params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                        // A failure with a plain-text body only hides progress and logs; the JSON
                        // failure variant below also shows the error message.
                        Config.hideProgress();
                        error.printStackTrace();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable error, JSONObject response) {
                        super.onFailure(statusCode, headers, error, response);
                        Config.hideProgress();
                        Config.showThrowableMsg(error, getApplicationContext());
                    }

                    @Override
                    public void onFinish() {
                        // onFinish hides the progress dialog after both success and failure, so
                        // the dialog closes even on paths that return without hiding it.
                        super.onFinish();
                        Config.hideProgress();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {

                        // Only HTTP 200 is handled; a reply without "retcode" is ignored and
                        // leaves the screen as it was.
                        if (statusCode == 200) {
                            Config.putLog(response.toString());
                            try {
                                if (response.has("retcode")) {
                                    String retcode = response.getString("retcode");
                                    if (retcode.equals("0000")) {
                                        JSONObject jsonData = response.getJSONObject("data");
                                        String agreement_bank = null;
                                        // Defaults to empty, so a reply without "maintain_bank"
                                        // counts as not "yes" and lets the card go forward.
                                        String maintain_bank = "";
                                        if (jsonData.has("agreement_bank")) {
                                            agreement_bank = jsonData.getString("agreement_bank");
                                        }
                                        if (jsonData.has("maintain_bank")) {
                                            maintain_bank = jsonData.getString("maintain_bank");
                                        }
                                        assert agreement_bank != null;
                                        // Supported bank with "maintain_bank" yes shows the inline
                                        // error and stays; supported bank otherwise forwards the
                                        // card; an unsupported bank shows the notSupport toast.
                                        if (agreement_bank.equalsIgnoreCase("yes")) {
                                            if (maintain_bank.equalsIgnoreCase("yes")) {
                                                Config.hideProgress();
                                                tv_error_msg.setVisibility(View.VISIBLE);
                                            } else {
                                                // This branch retargets the activity's own intent,
                                                // so extras it arrived with travel on to the verify
                                                // screen, and this screen stays in the back stack.
                                                if (is_cert.equalsIgnoreCase("yes")) {
                                                    tv_error_msg.setVisibility(View.INVISIBLE);
                                                    intent.setClass(getContext(), BankCardVerifyActivity.class);
                                                    // "from" is forwarded only when it is 1, so the
                                                    // verify screen sees the same add-card mode.
                                                    if (1 == from) {
                                                        intent.putExtra("from", from);
                                                    }
                                                    intent.putExtra("bank_card_no", bankCardNo);
                                                    // Each getString throws if the key is missing, which
                                                    // lands in the catch below and stops forwarding.
                                                    intent.putExtra("bank_card_type", jsonData.getString("bankId"));
                                                    intent.putExtra("bank_name", jsonData.getString("bankName"));
                                                    intent.putExtra("bankCardTypeCode", jsonData.getString("bankCardTypeCode"));
                                                    intent.putExtra("bankCardTypeName", jsonData.getString("bankCardTypeName"));
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                                    startActivity(intent);
                                                    Config.hideProgress();
                                                } else {
                                                    tv_error_msg.setVisibility(View.INVISIBLE);
                                                    intent.setClass(AddCardActivity.this, BankCardVerifyActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                                    if (1 == from) {
                                                        intent.putExtra("from", from);
                                                    }
                                                    // The other branch marks is_cert "yes" for the
                                                    // verify screen and closes this activity once it has
                                                    // started it.
                                                    intent.putExtra("is_cert", "yes");
                                                    intent.putExtra("bank_card_no", bankCardNo);
                                                    intent.putExtra("bank_card_type", jsonData.getString("bankId"));
                                                    intent.putExtra("bank_name", jsonData.getString("bankName"));
                                                    intent.putExtra("bankCardTypeCode", jsonData.getString("bankCardTypeCode"));
                                                    intent.putExtra("bankCardTypeName", jsonData.getString("bankCardTypeName"));
                                                    startActivity(intent);
                                                    //需要调用finish()
                                                    Config.hideProgress();
                                                    AddCardActivity.this.finish();

                                                }
                                            }
                                        } else {
                                            Config.hideProgress();
                                            Toast.makeText(getApplicationContext(),
                                                    R.string.notSupport, Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (retcode.equals("2002")) {
                                        Config.hideProgress();
                                        Config.reLogin(AddCardActivity.this);
                                    } else {
                                        Config.hideProgress();
                                        showToast(getContext(), response.getString("retmsg"));
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while reading the reply is only logged, and the
                                // progress dialog is closed so the screen stays usable.
                                e.printStackTrace();
                                Config.hideProgress();
                            }
                        }

                    }

                });
    }

    EditTextWithDel et_bankcard_no;
    CheckBox cb_agreed;
    Button btn_ok;
    TextView tv_error_msg;

    /**
     * The left menu button closes the screen; the supported-banks link opens the list of supported
     * banks.
     */
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_menu:
                finish();
                break;

            case R.id.tv_supported_banks:
                Intent intent = new Intent(this, SupportBanksActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Re-evaluates the button on every edit: trimmed text must be non-empty and the box checked,
     * so entering "   " disables OK.
     */
    TextWatcher cardNumberWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (!TextUtils.isEmpty(et_bankcard_no.getText().toString().trim())
                    && cb_agreed.isChecked()) {
                btn_ok.setEnabled(true);
            } else {
                btn_ok.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextView tv_step;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later lookups forward through this newer intent and its extras, but "from" keeps the
        // value read in onCreate.
        this.intent = intent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        // A touch-down that reaches the activity hides the soft keyboard, but only when some view
        // holds focus and is attached to a window.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 隐藏软键盘
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

}
