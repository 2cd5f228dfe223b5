/*
 * Displays the HTML receipt for one loan order. onCreate reads order_no, binds the views, hides
 * the notice panel and calls getData. getData posts the order number to query_receipt and loads
 * data.loan_receipt into the WebView. A touch listener on the ScrollView swaps bt_knew for
 * bt_read_treaty once the user has scrolled to the bottom, and every click routed to onClickEvent
 * closes the screen.
 */
package com.ixnenor.boags.ui.borrow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.loan.XihaPayBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class BorrowJieJuLookActivity extends XihaPayBaseActivity {

    private RelativeLayout rl_notice;
    private TextView mTreatyTest;
    WebView mContentWebView;
    ScrollView mScrollView;
    private String order_no;
    private void goBack() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_xinfu_treaty);
        Config.BP_LIST_ACTIVITY.add(BorrowJieJuLookActivity.this);
        // order_no stays null when the extra is missing, and getData is still called with that
        // null value.
        if(getIntent().getStringExtra("order_no")!=null){
            order_no=getIntent().getStringExtra("order_no");
        }
        initViews();
        rl_notice.setVisibility(View.GONE);
        getData(order_no);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());

    }
    /**
     * Shows bt_read_treaty and hides bt_knew. Calling it again on later bottom-reaching moves
     * changes nothing further.
     */
    final void initScrollBottom(){
        findViewById(R.id.bt_read_treaty).setVisibility(View.VISIBLE);
        findViewById(R.id.bt_knew).setVisibility(View.GONE);
    }
    /**
     * 滑动监听
     */
    @SuppressLint("ClickableViewAccessibility")
    View.OnTouchListener scrollListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:// 滑动事件
                    // The content is at the bottom when scrollY plus the view height equals the
                    // child's measured height. For example, with a 2000-pixel child and an
                    // 800-pixel view, this holds at scrollY 1200. Returning false below lets the
                    // ScrollView still handle the touch and scroll.
                    if ((view.getScrollY() + view.getHeight()) == mScrollView.getChildAt(0)
                            .getMeasuredHeight()) {
                        initScrollBottom();
                    }
                    break;
                case MotionEvent.ACTION_UP:// 滑动结束
                    break;
                default:
                    break;
            }
            return false;
        }
    };
    private void initViews() {

        findViewById(2131493050).setVisibility(View.GONE);
        mTreatyTest = (TextView) findViewById(R.id.tv_treaty);
        rl_notice = (RelativeLayout) findViewById(R.id.rl_xi_notice);
        mScrollView = (ScrollView) findViewById(R.id.sv_contract);
        mContentWebView = (WebView) findViewById(R.id.wv_contract);
        mScrollView.setOnTouchListener(scrollListener);

    }
    /**
     * Sends the request through the base class's initHttpRequest. The success handler reads
     * retcode before branching, so a reply without retcode throws JSONException.
     */
    public void getData(String orderNo) {
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("order_no",orderNo);
        initHttpRequest(Config.BASE_URL + "/loan/app/v3/query_receipt", params, true);

        setHttpSuccess(new HttpSuccess() {

            @SuppressWarnings("deprecation")
            @Override
            public void onHttpSuccess(JSONObject jsonObject)
                    throws JSONException {
                String retcode = jsonObject.getString("retcode");

                if (isSuccessFromServer(jsonObject)) {

                    String htmlstr = jsonObject.getJSONObject("data").getString(
                            "loan_receipt");
                    // The receipt HTML is trimmed and loaded with about:blank as its base URL, as
                    // UTF-8 text/html.
                    mContentWebView.loadDataWithBaseURL("about:blank",
                            htmlstr.trim(), "text/html", "utf-8", null);

                } else {
                    // "2002" forces a new login. Otherwise the server's retmsg is shown if
                    // isLegalDateFromJson accepts it, and a generic request error is shown if not.
                    if (retcode.equals("2002")) {
                        Config.reLogin(getContext());
                    } else {
                        if (isLegalDateFromJson(jsonObject, "retmsg")) {
                            showToast(getContext(), jsonObject.getString("retmsg"));
                        } else {
                            showToast(getContext(),
                                    getString(R.string.request_error));
                        }
                    }
                }
            }
        });
    }
    /**
     * Every view that routes its click here closes the screen, whatever the view is.
     */
    public void onClickEvent(View view) {
        goBack();
    }
}
