/*
 * Lists the signed-in user's borrowing records. onCreate binds an adapter to an empty list and
 * then posts once to the loan query endpoint with OS info and the session cookie. On retcode 0000,
 * the nested loan_infos JSON is parsed with Gson into BorrowRecordInfo objects and handed to the
 * adapter, or the tip text is shown when there are none. Code 2002 forces a new login, and other
 * codes toast the server message.
 */
package com.ixnenor.boags.ui.borrow;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.BorrowRecordAdapter;
import com.ixnenor.boags.bean.BorrowRecordInfo;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 *
 * 借款记录页面
 * */
public class BorrowRecordActivity extends XifuBaseActivity{

    private TextView tv_head;

    /**
     * Empty-list tip, shown only when the query returns zero records.
     */
    TextView tv_notice;
    private ListView lv_record;

    BorrowRecordAdapter adapter;
    List<BorrowRecordInfo> list_borrow;

    public static final int STATUS_SUCCESS = 1; // 成功

    public static final int STATUS_FAILURE = 2; // 失败

    public static final int STATUS_YUQI = 3; // 逾期

    private void initViews() {
        lv_record = (ListView) findViewById(R.id.lv_record);
        tv_notice = (TextView) findViewById(R.id.tip_info);

        tv_head = (TextView) findViewById(R.id.tv_head);


    }

    /**
     * Only the back icon is handled, and it closes the screen; any other id is ignored.
     */
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉title
        super.onCreate(savedInstanceState);
        Config.setMIUITitle(this);
        Config.BP_LIST_ACTIVITY.add(this);
        ExitApplication.getInstance().addActivity(this);
        setContentView(R.layout.activty_borrow_record);
        initViews();
        tv_head.setText(R.string.borrowing_records);
        // The adapter starts on an empty list so the ListView is bound before the asynchronous
        // load; loaded records replace list_borrow and are pushed through updateListView.
        list_borrow = new ArrayList<BorrowRecordInfo>();
        adapter = new BorrowRecordAdapter(BorrowRecordActivity.this, list_borrow);
        lv_record.setAdapter(adapter);
        loadDataBorrowRecord1();

    }

    /**
     *
     * 我的借款记录
     * */
    private void loadDataBorrowRecord1() {
        // Progress is hidden on every callback path: each failure overload, onSuccess and
        // onFinish.
        Config.showProgress(BorrowRecordActivity.this, R.string.loading);
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        com.loopj.android.http.RequestParams params = Config.addOSInfo(getApplicationContext());
        client.addHeader("Cookie", Config.getSessionId(BorrowRecordActivity.this));
        client.setTimeout(60000);
        client.post(Config.BASE_URL + "/loan/app/v3/query", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Config.putLog("-----服务器连接失敗-----YYY");
                        throwable.printStackTrace();
                        Config.hideProgress();
                        // Only this failure overload hides the tip, so a transport failure here
                        // does not look like an empty record list.
                        tv_notice.setVisibility(View.GONE);
                        Config.showThrowableMsg(throwable, getApplicationContext());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        Config.putLog("-----服务器连接失敗JSONObject-----YYY"+statusCode);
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
                        Config.hideProgress();
                        if (statusCode == 200) {
                            Config.putLog("-----服务器连接成功-----YYY");
                            Config.putLog(response.toString());
                            try {
                                if (response.has("retcode")) {
                                    String retcode = response.getString("retcode");
                                    Config.putLog("返回碼：" + retcode);
                                    if (retcode.equals("0000")) {
                                        // data arrives as a nested object; getString returns its
                                        // JSON text, which is parsed again to reach loan_infos,
                                        // itself taken as JSON array text for Gson. A missing key
                                        // or malformed JSON throws and is caught below, leaving
                                        // the list empty with no tip shown.
                                        String data = response.getString("data");
                                        String loan_infos = new JSONObject(data).getString("loan_infos");
                                        Gson gson = new Gson();
                                        // 将gson转换成List<XXX>的格式对应的是Type
                                        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<List<BorrowRecordInfo>>() {
                                        }.getType();
                                        // gson转换成要求的List
                                        list_borrow = gson.fromJson(loan_infos, type);
                                        // 设置给ListView
                                        if (list_borrow.size() > 0) {
                                            adapter.updateListView(list_borrow);
                                        } else {
                                            tv_notice.setVisibility(View.VISIBLE);
                                        }
                                    } else if(retcode.equals("2002")) {
                                        Config.reLogin(BorrowRecordActivity.this);
                                    } else {
                                        // A reply without retmsg throws here, and the exception is
                                        // only printed by the catch below.
                                        Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        // Umeng session tracking, matched with MobclickAgent.onPause above.
        MobclickAgent.onResume(this);
        super.onResume();
    }
}
