/*
 * Shows one school fee item, handed in as a serialized map, and lets the user pick a fee level and
 * pay it. onCreate reads the intent extras into itemMap and the school fields, then initViews
 * fills the texts, parses the item's levels into list_option, binds the adapter and ends with
 * showStatus. showStatus maps the prj_status and status pair to a label, a colour and a layout
 * through updateStatuViews. Pressing pay shows a progress dialog and calls paymentOfFee, which
 * creates the order and on success chains into getPayOrderDetail, which opens the pay center. The
 * progress dialog is hidden in the network callbacks.
 */
package com.ixnenor.boags.ui.schoolpay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.SchoolPayOptionsListAdapter;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.bean.SchoolPayItemLevel;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.SerializableMap;
import com.ixnenor.boags.utils.authutils.AuthCodeController;
import com.ixnenor.boags.views.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolPayChoiceDetailActivity extends XifuBaseActivity {
    private ListView lv_options;
    private SchoolPayOptionsListAdapter adapter;
    /**
     * Fee levels shown in lv_options. parseChildItems replaces this object rather than filling it,
     * so the adapter has to be rebuilt afterwards.
     */
    ArrayList<SchoolPayItemLevel> list_option = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private HashMap<String, Object> itemMap;
    private String java_cookie = "";
    private TextView tv_status, tv_amount, tv_amount_label, tv_deadline, tv_prj_name, tv_intro, tv_remark, tv_remark1, tv_tips, tv_child_title;
    private RelativeLayout rl_remark;
    private LinearLayout ll_pay;
    /**
     * A value of -1 means the key was missing from itemMap; no case in showStatus matches it, so
     * the layout keeps its defaults.
     */
    private Integer status = -1, prj_status = -1;
    /**
     * Defaults stay in place unless the intent carries these extras; an empty logo URL is still
     * passed to Glide in onResume.
     */
    private String school_id = "1", school_logo_url = "";
    private CircleImageView iv_school_logo;
    private RelativeLayout rl_status;
    /**
     * Starts as the item's total from itemMap and is overwritten with the chosen level's amount
     * when a list row is clicked; sent as "amount" when creating the order.
     */
    String prj_amount;
    private String prj_key;
    private ScrollView sl_main;
    private RelativeLayout rl_intro;
    /**
     * Null until a list row is clicked, so a payment started before any pick sends no level.
     */
    String level_id;
    Button btn_pay;

    /**
     * Builds a new adapter over the current list_option. It must run after each parseChildItems,
     * because the old adapter would still hold the replaced list.
     */
    private void bindDataToList() {
        adapter = new SchoolPayOptionsListAdapter(this, list_option);
        lv_options.setAdapter(adapter);
    }

    /**
     * 查询订单信息，成功后打开支付中心
     *
     * @param jsonObject 下单接口返回的数据
     */
    final void getPayOrderDetail(JSONObject jsonObject) {
        // Each stays null when its key is absent or "data" cannot be read; the query below is
        // still sent with that value.
        String order_no = null, biz_no = null;
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            if (data.has("order_no")) {
                order_no = data.getString("order_no");
            }
            if (data.has("biz_no")) {
                biz_no = data.getString("biz_no");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the Config scheme registry. The session cookie comes from Config.getSessionId, not
        // from the stored java_cookie that paymentOfFee sends.
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        client.setTimeout(30000);

        RequestParams rp = Config.addOSInfo(getApplicationContext());
        rp.put("order_no", order_no);
        rp.put("biz_no", biz_no);
        client.addHeader("Cookie", Config.getSessionId(this));
        // This later call sets the timeout in effect for the post, 60000 ms in place of 30000.
        client.setTimeout(60000);
        client.post(Config.BASE_URL + "/order_center/external/v1/query_order_info", rp, new JsonHttpResponseHandler() {
            // Every failure overload and onFinish hide the progress dialog, so it is hidden
            // whatever the outcome of this second request.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Config.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Config.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Config.hideProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Config.hideProgress();
                //隐藏对话框
            }

            // Only HTTP 200 with retcode "000000" starts the pay center, using the intent
            // getPayCenterIntent builds from the response; any other reply has no visible effect
            // beyond onFinish closing the dialog.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (statusCode == 200) {
                    //显示结果
                    try {
                        if (response.has("retcode")) {
                            String retcode = response.getString("retcode");
                            if (retcode.equals("000000")) {
                                //启动电子支付平台
                                startActivity(getPayCenterIntent(response));
                            }
                        }
                    } catch (Exception e) {
                        Config.hideProgress();
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void initViews() {
        // The "javasessionID" preferences file is read in paymentOfFee for the "java_cookie" entry
        // used as the order request's cookie.
        sharedPreferences = getSharedPreferences("javasessionID", 0);
        rl_remark = (RelativeLayout) findViewById(R.id.rl_remark);
        rl_intro = (RelativeLayout) findViewById(R.id.rl_intro);
        ll_pay = (LinearLayout) findViewById(R.id.ll_pay);
        rl_status = (RelativeLayout) findViewById(R.id.rl_status);
        lv_options = (ListView) findViewById(R.id.lv_options);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        sl_main = (ScrollView) findViewById(R.id.sl_main);
        iv_school_logo = (CircleImageView) findViewById(R.id.iv_school_logo);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_intro = (TextView) findViewById(R.id.tv_intro);
        tv_amount_label = (TextView) findViewById(R.id.tv_amount_label);
        tv_deadline = (TextView) findViewById(R.id.tv_deadline);
        tv_prj_name = (TextView) findViewById(R.id.tv_prj_name);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_remark1 = (TextView) findViewById(R.id.tv_remark1);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_child_title = (TextView) findViewById(R.id.tv_child_title);

        // Map values are cast straight to Integer; status and prj_status keep -1 when their key is
        // absent.
        if (itemMap != null && itemMap.containsKey("status")) {
            status = (Integer) itemMap.get("status");
        }
        if (itemMap != null && itemMap.containsKey("prj_status")) {
            prj_status = (Integer) itemMap.get("prj_status");
        }
        // The name, introduction, amount, end time and key are required map entries, read through
        // toString.
        String prj_name = itemMap.get("prj_name").toString();
        String prj_introduction = itemMap.get("prj_introduction").toString();
        prj_amount = itemMap.get("amount").toString();
        itemMap.get("create_time").toString();
        itemMap.get("valid_start_time").toString();
        String valid_end_time = itemMap.get("valid_end_time").toString();
        itemMap.get("stu_name").toString();
        prj_key = itemMap.get("prj_key").toString();

        ProFileEntity.getInstance(this).getSchool_name();

        tv_prj_name.setText(prj_name);
        // The amount is shown with a leading minus sign, e.g. "-150.00" for an amount of "150.00".
        tv_amount.setText("-" + prj_amount);
        // Keeps the first ten characters of the end time, e.g. "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy-MM-dd", so the value must be at least ten characters long.
        tv_deadline.setText(valid_end_time.substring(0, 10));
        tv_remark.setText(itemMap.get("prj_remark").toString());
        tv_remark1.setText(itemMap.get("prj_remark").toString());
        tv_intro.setText(prj_introduction);
        // 当没有选项的时候，隐藏子选项
        if (itemMap.containsKey("prj_levels")) {
            lv_options.setVisibility(View.VISIBLE);
            try {
                // Levels are stored in the map as JSON text and parsed again here; a parse failure
                // leaves the list visible but unbound.
                JSONObject prj_levels = new JSONObject(itemMap.get("prj_levels").toString());
                parseChildItems(prj_levels);
                bindDataToList();

                //一 滚动到顶部
                sl_main.smoothScrollTo(0, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no levels the list starts hidden, but showStatus can show it again, since the
            // unpaid layout in updateStatuViews sets it visible.
            lv_options.setVisibility(View.GONE);
        }

        lv_options.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int section, long id) {
                // The section argument is the clicked row position in list_option. Picking a row
                // sets the amount and level sent by paymentOfFee and enables the pay button.
                SchoolPayItemLevel item = list_option.get(section);
                prj_amount = item.getAmount();
                level_id = item.getLevel_id();
                btn_pay.setEnabled(true);
                Config.putLog(">>>>>>选择了一个选项~！");

            }
        });
        // Runs last so that its visibility choices override the ones made above.
        showStatus();
    }

    /**
     * Reads the "prj_fees_levels" array and lets Gson turn it into a new list of
     * SchoolPayItemLevel. A null argument leaves list_option untouched, and a missing array leaves
     * it cleared and empty.
     */
    private void parseChildItems(JSONObject prj_levels) {
        if (prj_levels != null) {
            try {
                JSONArray array = prj_levels.getJSONArray("prj_fees_levels");
                Gson gson = new Gson();
                list_option.clear();
                list_option = gson.fromJson(array.toString(), new TypeToken<ArrayList<SchoolPayItemLevel>>() {
                }.getType());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the order for the given amount, item key and level. On success it hands the response
     * to getPayOrderDetail, which makes the second request that opens the pay center.
     */
    private void paymentOfFee(String amount, String prj_key, String level_id) {
        AsyncHttpClient client = Config.getHttpClientWithParams(this, true);
        RequestParams rp = Config.addOSInfo(getApplicationContext());
        rp.put("amount", amount);
        rp.put("fees_prj_key", prj_key);
        rp.put("level_id", level_id);

        // The cookie is read from preferences on each call, defaulting to "" when none is stored.
        java_cookie = sharedPreferences.getString("java_cookie", "");
        client.addHeader("Cookie", java_cookie);
        String api_path = Config.BASE_URL + "/school/business/app/platform/fee/create_order.action"; // 公共上缴费
        client.post(api_path, rp, new JsonHttpResponseHandler() {
            // Both failure overloads hide the dialog and show a message built from the throwable.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
                throwable.printStackTrace();
                Config.hideProgress();
                Config.showThrowableMsg(throwable, getApplicationContext());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY" + statusCode);
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Config.hideProgress();
                Config.showThrowableMsg(throwable, getApplicationContext());
            }

            // Unlike getPayOrderDetail, onFinish here leaves the dialog up, so on success it stays
            // visible through the follow-up query; each non-success branch below hides it itself.
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (statusCode == 200) {
                    Config.putLog("XXXXXXXXXXXY服务器连接成功YY一卡通充值YYYYYYYYYY");
                    try {
                        if (response.has("retcode")) {
                            String retcode = response.getString("retcode");
                            Config.putLog("返回碼：" + retcode);
                            if (retcode.equals("000000")) {
                                //跳转到电子支付平台
                                Config.putLog(response.toString());
                                getPayOrderDetail(response);
                            } else if (retcode.equals("000002")) {
                                Config.hideProgress();
                                Config.reLogin(SchoolPayChoiceDetailActivity.this);
                            } else if (retcode.equals("000001")) {
                                Config.hideProgress();
                                AuthCodeController.getInstance().updateAuthCodeCaChe("");
                            } else {
                                Config.hideProgress();
                                Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        Config.hideProgress();
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * An outer switch on prj_status (1 to 4) and an inner switch on status (0 to 5) choose the
     * label, the colour and the updateStatuViews flags. For example, prj_status 1 with status 0
     * shows the unpaid label in the executing colour and calls updateStatuViews(false, true),
     * showing the option list and pay bar. Colours are read as resource strings and parsed by
     * Color.parseColor, so they must be in "#RRGGBB" or "#AARRGGBB" form.
     */
    private void showStatus() {

        switch (prj_status) {
            // This is the only project state that ever opens payment: statuses 0, 4 and 5 pass
            // false to updateStatuViews, and 1, 2 and 3 keep the pay bar hidden.
            case 1: {
                switch (status) {
                    case 0: {
                        //未缴费
                        tv_status.setText("未缴纳");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_executing)));
                        updateStatuViews(false, true);
                        break;
                    }
                    case 1: {
                        //处理中
                        tv_status.setText("处理中");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_executing)));
                        updateStatuViews(true, true);
                        break;
                    }
                    case 2: {
                        //已缴费
                        tv_status.setText("已缴纳");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_executed)));
                        updateStatuViews(true, false);
                        break;
                    }
                    case 3: {
                        //退款退费
                        tv_status.setText("已退费");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_executed)));

                        updateStatuViews(true, false);
                        break;
                    }
                    case 4: {
                        tv_status.setText("未缴清");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_executing)));
                        updateStatuViews(false, true);
                        break;
                    }
                    case 5: {
                        tv_status.setText("未缴清");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_executing)));
                        updateStatuViews(false, true);
                        break;
                    }
                    default:
                        break;
                }

                break;
            }
            // For this project state and the two below, every status passes true as the first
            // flag, so the pay bar is always hidden.
            case 2: {
                switch (status) {
                    case 0: {
                        tv_status.setText("已暂停");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_finished)));
                        updateStatuViews(true, true);
                        break;
                    }
                    case 1: {
                        //处理中
                        tv_status.setText("处理中");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_executing)));
                        updateStatuViews(true, true);
                        break;
                    }
                    case 2: {
                        //已缴费
                        tv_status.setText("已缴纳");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_executed)));
                        updateStatuViews(true, false);
                        break;
                    }
                    // Status 3 here, and the matching refund labels below, use true, false, which
                    // switches to the settled detail layout.
                    case 3: {
                        //退款退费
                        tv_status.setText("已退费，费用已退还到云栈钱包");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_executed)));
                        updateStatuViews(true, false);
                        break;
                    }
                    case 4: {
                        tv_status.setText("已暂停");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_finished)));
                        updateStatuViews(true, true);
                        break;
                    }
                    case 5: {
                        tv_status.setText("已暂停");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_finished)));
                        updateStatuViews(true, true);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 3: {
                switch (status) {
                    case 0: {
                        tv_status.setText("已取消");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_finished)));
                        updateStatuViews(true, true);
                        break;
                    }
                    case 1: {
                        //处理中
                        tv_status.setText("处理中");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_executing)));
                        updateStatuViews(true, true);
                        break;
                    }
                    case 2: {
                        //已缴费
                        tv_status.setText("已取消，费用已退还到云栈钱包");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_finished)));
                        updateStatuViews(true, false);
                        break;
                    }
                    case 3: {
                        //退款退费
                        tv_status.setText("已取消，费用已退还到云栈钱包");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_finished)));
                        updateStatuViews(true, false);
                        break;
                    }
                    case 4: {
                        tv_status.setText("已取消");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_finished)));
                        updateStatuViews(true, true);
                        break;
                    }
                    case 5: {
                        tv_status.setText("已取消，费用已退还到云栈钱包");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_finished)));
                        updateStatuViews(true, false);
                        break;
                    }
                    default:
                        break;
                }

                break;
            }
            case 4: {
                switch (status) {
                    case 0: {
                        tv_status.setText("已过期");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_finished)));
                        updateStatuViews(true, true);
                        break;
                    }
                    case 1: {
                        //处理中
                        tv_status.setText("处理中");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_executing)));
                        updateStatuViews(true, true);
                        break;
                    }
                    case 2: {
                        //已缴费
                        tv_status.setText("已缴纳");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_executed)));
                        updateStatuViews(true, false);
                        break;
                    }
                    case 3: {
                        //退款退费
                        tv_status.setText("已过期，费用已退还到云栈钱包");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_finished)));
                        updateStatuViews(true, false);
                        break;
                    }
                    case 4: {
                        tv_status.setText("已过期");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_finished)));
                        updateStatuViews(true, true);
                        break;
                    }
                    case 5: {
                        tv_status.setText("已过期，费用已退还到云栈钱包");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.colorSchoolpay_status_finished)));
                        updateStatuViews(true, false);
                        break;
                    }
                    default:
                        break;
                }

                break;
            }
            default:
                break;
        }
        // Refreshes the list after updateStatuViews may have changed its selector; adapter is null
        // when no levels were parsed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Three outcomes. true, false switches to the settled layout, with remark, intro and amount
     * shown and the options and status row hidden. true, true only hides the pay bar and sets the
     * selector, leaving other views as initViews left them. false shows the payment layout and
     * ignores the second flag.
     */
    private void updateStatuViews(Boolean isSettled, Boolean isPending) {
        if (isSettled) {
            if (!isPending) {
                rl_remark.setVisibility(View.VISIBLE);
                tv_child_title.setVisibility(View.GONE);
                rl_intro.setVisibility(View.VISIBLE);
                rl_status.setVisibility(View.GONE);
                tv_remark1.setVisibility(View.GONE);
                lv_options.setVisibility(View.GONE);
                tv_amount.setVisibility(View.VISIBLE);
                tv_amount_label.setVisibility(View.VISIBLE);
            }
            ll_pay.setVisibility(View.GONE);
            // Applied in both settled cases, so list rows draw with the solid button colour as
            // selector.
            lv_options.setSelector(R.color.bg_button_solid);
        } else {
            tv_amount.setVisibility(View.GONE);
            tv_amount_label.setVisibility(View.GONE);

            rl_remark.setVisibility(View.GONE);
            rl_intro.setVisibility(View.GONE);
            tv_remark1.setVisibility(View.VISIBLE);
            tv_child_title.setVisibility(View.VISIBLE);
            lv_options.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handler for the back arrow and the pay button. For payment it checks connectivity
     * first and only then shows the progress dialog, which the paymentOfFee and getPayOrderDetail
     * callbacks later hide.
     */
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.btn_pay: {
                //跳转到支付页面
                if (!Config.hasInternet(this)) {
                    Config.showNetWorkWarring(this);
                } else {
                    Config.showProgress(this, R.string.open_der);
                    // Sends whatever prj_amount and level_id hold at this moment. Before any row
                    // is clicked, that is the item total and a null level.
                    paymentOfFee(prj_amount, prj_key, level_id);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_pay_details);

        // itemMap must be set before initViews runs, because initViews reads its entries.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("itemInfo")) {
            Object ser = bundle.get("itemInfo");
            // The "itemInfo" extra is cast to SerializableMap, so the caller must pass that type
            // under this key.
            itemMap = ((SerializableMap) ser).getMap();
        }
        if (intent.hasExtra("school_id")) {
            school_id = intent.getStringExtra("school_id");
        }
        if (intent.hasExtra("school_logo_url")) {
            school_logo_url = intent.getStringExtra("school_logo_url");
        }
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);// 统计时长
        // The school logo is loaded again on every resume, from the URL taken from the intent or
        // from the empty default.
        Glide.with(SchoolPayChoiceDetailActivity.this).load(school_logo_url).into(iv_school_logo);
    }
}
