/*
 * Shows the credit-line confirmation contract and lets the user agree to it, then records the
 * agreement and moves to XihaNewPayShowActivity. onCreate uses stored contract text if isLegalStr
 * accepts it, otherwise it fetches the contract, stores it and then calls showData. showData wires
 * the views and loads the HTML into the WebView. Next only becomes clickable while the agreement
 * checkbox is checked. Scrolling the ScrollView exactly to its bottom swaps in the bottom layout.
 * Next posts the confirmation, then saves treaty "1" for the user in DBManager and opens the pay
 * screen.
 */
package com.ixnenor.boags.ui.loan.newxiha.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.XihaPayStateEntity;
import com.ixnenor.boags.db.DBManager;
import com.ixnenor.boags.ui.WBaseActivity;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阅读信用额度确认函画面
 * 
 */
public class XihaNewReadTreadyActivity extends XihaNewBaseActivity
{
    /**
     * These view fields stay null until initViews runs from showData, which can be after an async
     * fetch. onResume null-checks mBtnNext for that reason.
     */
    ScrollView mScrollView;
    TextView mTreatyTest;
    CheckBox mCheckBox;
    Button mBtnNext;
    private WebView mContentWebView;
    private WebSettings mWebSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loan_read_treaty);

        // Cached text is preferred. The network fetch only runs when isLegalStr rejects what
        // getXihaNewTreadyContent returns.
        String xihaTreaty = getXihaNewTreadyContent();
        if (!isLegalStr(xihaTreaty))
        {
            getTreadyContent();
        }
        else
        {
            showData();
        }
    }

    /**
     * 显示数据
     */
    final void showData()
    {
        // 获取数据
        String treatyContent = getXihaNewTreadyContent();
        // 初始化画面控件
        initViews();

        // Screens taller than 1280 pixels get larger WebView text.
        if (getMetrics().heightPixels > 1280)
        {
            mContentWebView.getSettings().setTextSize(
                    WebSettings.TextSize.LARGER);
        }

        // A null contract becomes an empty string, so loadDataWithBaseURL gets a non-null body.
        if (treatyContent == null)
        {
            treatyContent = "";
        }

        mContentWebView.loadDataWithBaseURL("about:blank", treatyContent,
                "text/html", "utf-8", null);
        mContentWebView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
                super.onProgressChanged(view, progress);
            }
        });
    }

    View.OnTouchListener scrollListener = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            switch (event.getAction())
            {
            case MotionEvent.ACTION_MOVE:
                // The bottom is reached only when scrollY plus the visible height exactly equals
                // the child's measured height. For example, a 3000 px child in a 1000 px view
                // reveals at scrollY 2000.
                int scrollY = view.getScrollY();
                int height = view.getHeight();
                int scrollViewMeasuredHeight = mScrollView.getChildAt(0)
                        .getMeasuredHeight();
                if ((scrollY + height) == scrollViewMeasuredHeight)
                {
                    initScrollBottom();
                }
                break;
            }
            // Returning false leaves the event unconsumed, so the ScrollView still scrolls.
            return false;
        }
    };

    /**
     * 界面拉到底部显示
     */
    final void initScrollBottom()
    {
        // 滚到底部显示
        findViewById(R.id.repay_loanamount_linear_animlayout).setVisibility(
                View.VISIBLE);
        findViewById(R.id.repay_loanamount_id).setVisibility(View.GONE);
    }

    /**
     * 初始化画面
     */
    private void initViews()
    {
        mScrollView = (ScrollView) findViewById(R.id.module_content_id);

        mTreatyTest = (TextView) findViewById(R.id.loan_treaty_text);
        mTreatyTest.setOnClickListener(textListener);

        mCheckBox = (CheckBox) findViewById(R.id.loan_treaty_checkbox);
        mCheckBox.setOnCheckedChangeListener(listener);

        mBtnNext = (Button) findViewById(R.id.read_treaty_next_id);
        mBtnNext.setOnClickListener(clickListener);
        // Next starts disabled. It changes only through the checkbox and text listeners and is
        // disabled again in onResume.
        mBtnNext.setClickable(false);

        mContentWebView = (WebView) findViewById(R.id.contentcontent_id);
        // The scroll listener is attached to the ScrollView here, so the bottom layout can appear
        // only after showData has run.
        mScrollView.setOnTouchListener(scrollListener);
    }

    View.OnClickListener textListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // Tapping the text toggles the checkbox. setChecked also fires the checked-change
            // listener, which applies the same color and button state, so both paths keep Next
            // clickable exactly while checked.
            if (mCheckBox.isChecked())
            {
                mTreatyTest.setTextColor(getResources().getColor(
                        R.color.label_colors1));
                mCheckBox.setChecked(false);
                mBtnNext.setBackgroundResource(R.drawable.login_not_login_bt);
                mBtnNext.setClickable(false);
            }
            else
            {
                mTreatyTest.setTextColor(getResources().getColor(
                        R.color.loan_treaty_color));
                mCheckBox.setChecked(true);
                mBtnNext.setBackgroundResource(R.drawable.login_bt_fg);
                mBtnNext.setClickable(true);
            }

        }
    };
    /*
     * 选择是否阅读并同意
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener()
    {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                boolean isChecked)
        {
            // Checked gives the highlight color and an enabled Next, unchecked gives the label
            // color and a disabled Next.
            if (isChecked)
            {
                mTreatyTest.setTextColor(getResources().getColor(
                        R.color.loan_treaty_color));
                mBtnNext.setBackgroundResource(R.drawable.login_bt_fg);
                mBtnNext.setClickable(true);
            }
            else
            {
                mTreatyTest.setTextColor(getResources().getColor(
                        R.color.label_colors1));
                mBtnNext.setBackgroundResource(R.drawable.login_not_login_bt);
                mBtnNext.setClickable(false);
            }

        }
    };

    /**
     * 请求额度确认函失败
     */
    final void requestTreadyError()
    {
        Toast.makeText(getContext(), R.string.loan_fetchtread_error_msg,
                Toast.LENGTH_LONG).show();
    }

    /**
     * 下一步动作
     */
    View.OnClickListener clickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // Posts agree=yes with the OS info params through the base class's initHttpRequest,
            // then registers the success and failure callbacks with it.
            RequestParams params = Config
                    .addOSInfo(getApplicationContext());
            params.add("agree", "yes");
            initHttpRequest(Config.BASE_URL + "/loan/app/v4/credit_amount/confirm_econtract",
                    params, true);
            setHttpSuccess(new WBaseActivity.HttpSuccess()
            {

                @Override
                public void onHttpSuccess(JSONObject response)
                        throws JSONException
                {
                    // Only a response that isSuccessFromServer accepts records the agreement and
                    // moves on. Otherwise the server's retmsg is shown, or a generic failure
                    // message if it is missing.
                    if (isSuccessFromServer(response))
                    {
                        // 修改数据库
                        DBManager dbManager = new DBManager(getContext());
                        XihaPayStateEntity entity = new XihaPayStateEntity();
                        entity.setUsername(getUsername());
                        entity.setTreaty("1");
                        // Updates the existing state row for this username, or adds one if none
                        // exists, so each user has a single treaty flag.
                        if (dbManager.hasXihaStatue(entity))
                        {
                            dbManager.updateXihaState(entity);
                        }
                        else
                        {
                            dbManager.addXihaStatue(entity);
                        }
                        // The pay screen is opened only after the database write.
                        Intent intent = new Intent(getContext(),
                                XihaNewPayShowActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        startActivity(intent);
                    }
                    else
                    {
                        if (isLegalDateFromJson(response,
                                "retmsg"))
                        {
                            showToast(getContext(),
                                    response.getString("retmsg"));
                        }
                        else
                        {
                            showToast(getContext(), getString(R.string.loan_submit_fail));
                        }
                    }
                }
            });
            setHttpFailure(new WBaseActivity.HttpFailure()
            {

                @Override
                public void onHttpFailure(Throwable error)
                {
                    failToCommit();
                }
            });

        }
    };

    final void failToCommit()
    {
        // 提交信用额度同意函失败，返回重新提交
        showToast(getContext(), getString(R.string.loan_failtocommit));
    }

    /**
     * 获取贷款协议
     */
    private void getTreadyContent()
    {
        AsyncHttpClient hc = new AsyncHttpClient(Config.getSchemeRegistry());
        com.loopj.android.http.RequestParams p = Config
                .addOSInfo(getApplicationContext());
        // The contract fetch uses a 30-second timeout. All three onFailure overloads show the same
        // error toast.
        hc.setTimeout(30 * 1000);
        hc.addHeader("Cookie", Config.getSessionId(getContext()));
        hc.post(Config.BASE_URL + "/loan/app/v4/credit_amount/query_econtract",
                p, new JsonHttpResponseHandler()
                {

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            String responseString, Throwable throwable)
                    {
                        requestTreadyError();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            Throwable throwable, JSONArray errorResponse)
                    {
                        requestTreadyError();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            Throwable throwable, JSONObject errorResponse)
                    {
                        requestTreadyError();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONObject response)
                    {
                        try
                        {
                            if (isSuccessFromServer(response))
                            {
                                JSONObject dataObject = response
                                        .getJSONObject("data");
                                // The econtract text is stored first because showData reads it
                                // back through getXihaNewTreadyContent rather than taking it as an
                                // argument.
                                setXihaNewTreadyContent(dataObject
                                        .getString("econtract"));
                                showData();
                            }
                            else
                            {
                                requestTreadyError();
                            }

                        } catch (JSONException e)
                        {
                            // A JSONException, such as a missing "data" or "econtract", is only
                            // printed: no toast and no content is shown.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void goBack()
    {
        // 返回主界面
        Intent intent = new Intent(getContext(), FiveMainActivity.class);
        intent.putExtra("tab_index", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        startActivity(intent);
    }

    /**
     * 点击顶部动作
     * 
     * @param v
     */
    public void onClickEvent(View v)
    {
        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Only the back key goes to the main screen. The key event then continues to the
            // superclass.
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
        // mBtnNext is null if the contract fetch has not finished yet. Once it exists, Next is
        // disabled on every resume, even if the checkbox is still checked, until the checkbox is
        // toggled again.
        if (mBtnNext != null)
        {
            mBtnNext.setClickable(false);
        }
    }

}
