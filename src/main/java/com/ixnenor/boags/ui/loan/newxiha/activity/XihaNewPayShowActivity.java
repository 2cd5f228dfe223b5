/*
 * Shows the signed-in user's credit figures and opens the borrow or repay flow after checking that
 * a bank card is bound. onCreate posts a credit query. Its success callback formats three amounts
 * into fields and sends FLAG_GETDATA to the handler, which writes them into the TextViews. Each
 * button click shows a progress dialog, checks connectivity and calls getBanks with "borrow" or
 * "repay". getBanks passes the returned card data to checkCard. checkCard either asks the user to
 * bind a card or starts BorrowActivity or RepayActivity, forwarding the raw credit response kept
 * in mDateFromServer.
 */
package com.ixnenor.boags.ui.loan.newxiha.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.borrow.BorrowActivity;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.loan.RepayActivity;
import com.ixnenor.boags.ui.loan.XihaPayAboutActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;

/**
 * 普通版本的贷款画面
 */
public class XihaNewPayShowActivity extends XihaNewBaseActivity
{
    /**
     * Read from the "datas" preferences in onCreate and null if never stored. getBanks sends it as
     * the "userid" parameter.
     */
    private String userId;
    TextView mMainTxtId;
    TextView mRemainTxtId;
    TextView mCanUseTxtId;
    /**
     * Written by the credit-query callback and read by the handler on FLAG_GETDATA, so the handler
     * shows whatever values were last formatted.
     */
    String mMainCount;
    String mRemainCount;
    String mCanUseCount;
    /**
     * Raw body of the credit query. checkCard forwards it as the "data" extra, so it stays null
     * until that query has returned.
     */
    String mDateFromServer;
    public String profile_data = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repay_content);

        SharedPreferences pf = getSharedPreferences("datas", MODE_PRIVATE);
        userId = pf.getString("userid", null);

        Button pay = (Button) findViewById(R.id.repay_btn);
        Button paySeven = (Button) findViewById(R.id.repay_seven_btn);
        pay.setOnClickListener(listener);
        paySeven.setOnClickListener(listener);

        // 更新数据
        mMainTxtId = (TextView) findViewById(R.id.main_count_id);
        mRemainTxtId = (TextView) findViewById(R.id.remain_count_id);
        mCanUseTxtId = (TextView) findViewById(R.id.maybe_count_id);
        ImageView logoutView = (ImageView) findViewById(R.id.right_txt_id);
        logoutView.setVisibility(View.VISIBLE);

        // 获得用户数据情况
        Config.showProgress(getContext(), R.string.loading);
        // The credit query sends no parameters, only the session cookie, with a 60-second timeout.
        // The progress dialog shown just above is hidden in onFinish, which runs after both
        // success and failure.
        AsyncHttpClient httpClient = new AsyncHttpClient(
                Config.getSchemeRegistry());
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        httpClient.addHeader("Cookie", Config.getSessionId(getContext()));
        httpClient.setTimeout(60 * 1000);
        httpClient.post(Config.BASE_URL + "/loan/app/v4/credit_amount/query",
                params, new AsyncHttpResponseHandler()
                {
                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        Config.hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            byte[] responseBody, Throwable error)
                    {
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            byte[] responseBody)
                    {
                        Message message = new Message();
                        message.what = FLAG_GETDATA;
                        try
                        {
                            // Stored before parsing, so a body with a non-"0000" retcode is still
                            // kept and forwarded later.
                            mDateFromServer = new String(responseBody);
                            JSONObject body = new JSONObject(mDateFromServer);
                            String retCode = body.getString("retcode");

                            // Only retcode "0000" updates the amounts. Any other code, or a parse
                            // error caught below, leaves the TextViews at their layout defaults.
                            if (retCode.equals("0000"))
                            {
                                DecimalFormat decimalFormat = new DecimalFormat(
                                        "#,##0.00");
                                JSONObject dataJson = body.getJSONObject("data");
                                Config.putLog("===========:" + body.toString());
                                float maxAmount = Float.parseFloat(dataJson
                                        .getString("credit_amount"));
                                float canUseAmount = Float.parseFloat(dataJson
                                        .getString("remain_amount"));
                                mMainCount = decimalFormat.format(maxAmount);
                                // The middle figure is credit_amount minus remain_amount. For
                                // example, credit_amount "10000" and remain_amount "2500" give
                                // "10,000.00", "7,500.00" and "2,500.00" for the three TextViews.
                                mRemainCount = decimalFormat.format(maxAmount
                                        - canUseAmount);
                                mCanUseCount = decimalFormat
                                        .format(canUseAmount);
                                // The handler is only messaged once all three strings are set, so
                                // it never shows a partial update.
                                handler.sendMessage(message);
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    View.OnClickListener listener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // The repay_btn (borrow) path also needs Config.XIHA_OPEN, otherwise it only shows a
            // toast. Any other clicked view, which here is repay_seven_btn, goes straight to the
            // repay path.
            if (v.getId() == R.id.repay_btn)
            {
                if (Config.XIHA_OPEN)
                {
                    // The progress dialog is shown before getBanks. getBanks hides it when the
                    // request finishes.
                    if (!Config.hasInternet((Activity) getContext()))
                    {
                        Config.showNetWorkWarring(getContext());
                    }
                    else
                    {
                        Config.showProgress(getContext(),
                                R.string.fetchbanklist_waiting);
                        getBanks("borrow");
                    }
                }
                else
                {
                    Toast.makeText(XihaNewPayShowActivity.this,
                            getResources().getString(R.string.loan_maintime),
                            Toast.LENGTH_LONG).show();
                }
            }
            else
            {
                if (!Config.hasInternet((Activity) getContext()))
                {
                    Config.showNetWorkWarring(getContext());
                }
                else
                {
                    Config.showProgress(getContext(), R.string.fetchbanklist_waiting);
                    getBanks("repay");
                }
            }
        }
    };

    /**
     * data is the "data" object from the bank list response. from picks the target: exactly
     * "borrow" opens BorrowActivity, and any other value opens RepayActivity. A missing
     * "binded_cards" array throws JSONException, which is only printed, so nothing opens.
     */
    final void checkCard(final JSONObject data, final String from)
    {
        try
        {
            Intent intent = null;
            JSONObject card_balance = data;
            if (from.equals("borrow"))
            {
                intent = new Intent(getContext(), BorrowActivity.class);
            }
            else
            {
                intent = new Intent(getContext(), RepayActivity.class);
            }
            // An empty card array shows a confirm dialog instead of starting the target activity.
            // The user must bind a card and click again.
            if (card_balance.getJSONArray("binded_cards").length() <= 0)
            {

                new AlertDialog.Builder(getContext())
                        .setTitle("\u63d0\u793a")
                        .setMessage(
                                "\u60a8\u8fd8\u672a\u7ed1\u5b9a\u94f6\u884c\u5361\uff0c\u73b0\u5728\u53bb\u7ed1\u5b9a\u5427\uff01")
                        .setPositiveButton("\u786e\u5b9a",
                                new DialogInterface.OnClickListener()
                                {

                                    // Opens the payment plugin's bind-card list with the bind id
                                    // from ProFileEntity and 0. This screen is not notified when
                                    // binding finishes.
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which)
                                    {
                                        // 进入绑卡列表
                                        SuperPaymentPlugin
                                                .startBindCardList(
                                                        getContext(),
                                                        ProFileEntity
                                                                .getInstance(
                                                                        getApplicationContext())
                                                                .getYjf_bind_id(),
                                                        0);
                                        dialog.dismiss();
                                    }
                                })
                        .setNegativeButton("\u53d6\u6d88",
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which)
                                    {
                                        dialog.dismiss();
                                    }
                                }).show();
            }
            else
            {
                // The target receives profile_data and the credit query body, not the bank list
                // data that led here.
                intent.putExtra("profile_data", profile_data);
                intent.putExtra("data", mDateFromServer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                /* 启动带动参 */
                startActivity(intent);
            }

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns to FiveMainActivity on tab 0. Both the back key and left_bt_id go through here.
     */
    private void goBack()
    {
        Intent intent = new Intent(getContext(), FiveMainActivity.class);
        intent.putExtra("tab_index",0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        startActivity(intent);
    }

    /**
     * Message codes for the handler. FLAG_GETDATA is sent by the credit-query callback.
     */
    final int FLAG_GETDATA = 1;
    final int FLAG_DISMISSPROGRESS = 2;

    /**
     * View updates from the credit query arrive here as FLAG_GETDATA messages.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case FLAG_GETDATA:
                mMainTxtId.setText(mMainCount);
                mRemainTxtId.setText(mRemainCount);
                mCanUseTxtId.setText(mCanUseCount);
            // FLAG_GETDATA has no break, so after setting the texts it falls through and also
            // hides the progress dialog.
            case FLAG_DISMISSPROGRESS:
                Config.hideProgress();
                break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the back key starts FiveMainActivity. Every key, back included, still goes on to
        // the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Analytics pause and resume are paired with the activity lifecycle, so each visible
        // period is recorded.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 获得用户己绑定的银行卡列表
     */
    public void getBanks(final String from)
    {
        // The caller must already have shown the progress dialog. onFinish hides it on every
        // outcome. The request carries the OS info params plus userid, with a 60-second timeout.
        AsyncHttpClient hc = new AsyncHttpClient(Config.getSchemeRegistry());
        com.loopj.android.http.RequestParams p = Config
                .addOSInfo(getApplicationContext());
        p.put("userid", userId);
        hc.addHeader("Cookie", Config.getSessionId(this));
        hc.setTimeout(60 * 1000);
        hc.post(Config.BASE_URL + "/app/v4/binded_cards_list",
                p, new JsonHttpResponseHandler()
                {
                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        Config.hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            String res, Throwable throwable)
                    {
                        throwable.printStackTrace();
                        // Both failure overloads, string and JSON error bodies, show the
                        // throwable's message. The first one also prints the stack trace.
                        Config.showThrowableMsg(throwable,
                                getApplicationContext());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            Throwable throwable, JSONObject errorResponse)
                    {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        Config.showThrowableMsg(throwable,
                                getApplicationContext());
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONObject response)
                    {
                        try
                        {
                            // Only HTTP 200 with a "retcode" field is acted on. Anything else ends
                            // silently, apart from the progress being hidden in onFinish.
                            if (statusCode == 200)
                            {
                                if (response.has("retcode"))
                                {
                                    String code = response
                                            .getString("retcode");
                                    if (code
                                            .equals("0000"))
                                    {
                                        JSONObject card_balance = response
                                                .getJSONObject("data");
                                        checkCard(card_balance, from);
                                        // Hides the progress right after checkCard, before
                                        // onFinish runs. That hide is therefore called twice on
                                        // this path.
                                        Config.hideProgress();

                                    }
                                    else if (code
                                            .equals("2002"))
                                    {
                                        // "2002" sends the user to sign in again. Any other
                                        // non-"0000" code shows the server's retmsg.
                                        Config.reLogin(getContext());
                                    }
                                    else
                                    {
                                        showToast(getContext(),
                                                response.getString("retmsg"));
                                    }
                                }
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 顶部按钮点击事件
     * 
     * @param v
     */
    public void onClickEvent(View v)
    {
        // Wired from the top bar: right_txt_id, made visible in onCreate, opens
        // XihaPayAboutActivity and left_bt_id goes back.
        switch (v.getId())
        {
        case R.id.right_txt_id:
            Intent intent = new Intent(this, XihaPayAboutActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            break;
        case R.id.left_bt_id:
            goBack();
            break;
        }
    }
}
