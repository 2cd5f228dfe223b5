/*
 * Shows the details of one school fee project and lets the user pay it. The project arrives as a
 * map in the launching intent. onCreate reads the map, and initViews fills the views, works out
 * the amount still owed and calls showStatus. showStatus sets labels, colours and whether the pay
 * area is visible, based on the project status and the payment status. The pay button either pays
 * the full amount or asks for an amount no larger than what is owed. That amount goes to
 * paymentOfFee, which creates an order. getPayOrderDetail then queries the order and opens the
 * cashier activity, and a progress indicator stays up across both requests.
 */
package com.ixnenor.boags.ui.schoolpay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.bean.SchoolPayChildItem;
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

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled once from the intent map in initViews. showStatus, onClickEvent and the amount
 * dialog read them later, so the map values must be loaded before any of those run.
 */
public class SchoolPayBatchDetailActivity extends XifuBaseActivity {
    private TextView tv_status;
    private TextView tv_payable;//实际应交钱数
    private TextView tv_amount;//冲减的钱数
    private TextView tv_remark;
    private TextView tv_tips;
    private TextView tv_paid;
    private TextView tv_prj_name;//交费项目
    private TextView tv_amount_label;//"应缴金额" 、"已缴费"、 "待缴金额"
    private TextView tv_deadline;
    private TextView tv_paid_label;
    private LinearLayout ll_pay;
    private LinearLayout ll_child_item;
    private View line5;
    /**
     * Stays -1 when the map has no value. -1 matches no case in showStatus, so the views keep
     * their layout defaults.
     */
    private Integer status = -1;
    private Integer prj_status = -1;
    private RelativeLayout rl_info3;
    private Button btn_pay;
    private CircleImageView iv_school_logo;
    private SharedPreferences sharedPreferences;
    private HashMap<String, Object> itemMap;
    private String school_id = "1";
    private String school_logo_url = "";
    /**
     * Re-read from preferences on every paymentOfFee call and used only as that request's Cookie
     * header.
     */
    private String java_cookie = "";
    private String prj_amount,payed_ammount;
    /**
     * onClickEvent compares this with "1". Any other value, including null when the map has no
     * such key, leads to one-tap payment of the full prj_amount.
     */
    private String multiplePay;//1:表示可以多次缴费；0：表示不能多次缴费
    String prj_key;
    /**
     * Stays 0.0 when either amount can't be parsed. In that case the amount dialog rejects every
     * positive input.
     */
    Double d_pending_amount = 0.0;//已经缴费之后 剩下的待缴费用

    /**
     * 获取到订单信息后，去往缴费收银台
     *
     * @param response
     */
    final void getPayOrderDetail(JSONObject response){
        // Both stay null if the data object lacks the key or parsing throws, and the query below
        // is still sent with them.
        String order_no = null;
        String biz_no = null;
        try {
            JSONObject dataObj = response.getJSONObject("data");
            if (dataObj.has("order_no")) {
                order_no = dataObj.getString("order_no");
            }
            if (dataObj.has("biz_no")) {
                biz_no = dataObj.getString("biz_no");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取支付信息详情
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        client.setTimeout(30000);
        RequestParams bigp = Config.addOSInfo(this.getApplicationContext());
        bigp.put("order_no", order_no);
        bigp.put("biz_no", biz_no);
        // The cookie here comes from Config.getSessionId, while paymentOfFee sends the java_cookie
        // stored in preferences.
        client.addHeader("Cookie", Config.getSessionId(SchoolPayBatchDetailActivity.this));
        // This later call replaces the 30000 set above, so the query waits up to 60 seconds.
        client.setTimeout(60000);
        client.post(Config.BASE_URL + "/order_center/external/v1/query_order_info", bigp, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Config.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Config.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Config.hideProgress();
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or failure. It is the point where the progress shown
                // before paymentOfFee is finally closed on the success path.
                Config.hideProgress();
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (statusCode == 200) {
                    try {
                        if (response.has("retcode")) {
                            String retcode = response.getString("retcode");
                            // Only retcode 000000 opens the cashier. Any other retcode ends
                            // quietly, with onFinish hiding the progress.
                            if (retcode.equals("000000")) {
                                // The cashier intent is built from this query response, not from
                                // the create-order response.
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
        // This preferences file supplies the java_cookie entry read in paymentOfFee.
        sharedPreferences = getSharedPreferences("javasessionID", Context.MODE_PRIVATE);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        rl_info3 = (RelativeLayout) findViewById(R.id.rl_info3);
        ll_pay = (LinearLayout) findViewById(R.id.ll_pay);
        ll_child_item = (LinearLayout) findViewById(R.id.ll_child_item);
        iv_school_logo = (CircleImageView) findViewById(R.id.iv_school_logo);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_amount_label = (TextView) findViewById(R.id.tv_amount_label);
        tv_deadline = (TextView) findViewById(R.id.tv_deadline);
        tv_paid = (TextView) findViewById(R.id.tv_paid);
        tv_paid_label = (TextView) findViewById(R.id.tv_paid_label);
        tv_payable = (TextView) findViewById(R.id.tv_payable);
        tv_prj_name = (TextView) findViewById(R.id.tv_prj_name);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        line5 = findViewById(R.id.line5);
        // When itemMap is null, the views stay as laid out and prj_amount and payed_ammount stay
        // null. The pending calculation below then ends in its catch.
        if (itemMap != null) {
            if (itemMap.containsKey("status")) {
                // A direct cast, so the map must hold Integer objects for both status keys.
                this.status = (Integer) (itemMap.get("status"));
            }
            if (itemMap.containsKey("prj_status")) {
                this.prj_status = (Integer) (itemMap.get("prj_status"));
            }
            // toString is called on each lookup directly, so each of these keys must be present
            // with a non-null value.
            String prjName = itemMap.get("prj_name").toString();
            String prj_introduction = itemMap.get("prj_introduction").toString();
            // Kept in a field because the one-tap payment sends this full amount.
            prj_amount = itemMap.get("amount").toString();
            String create_time = itemMap.get("create_time").toString();
            String valid_start_time = itemMap.get("valid_start_time").toString();
            String valid_end_time = itemMap.get("valid_end_time").toString();
            String stu_name = itemMap.get("stu_name").toString();
            prj_key = itemMap.get("prj_key").toString();
            String school_name = ProFileEntity.getInstance(this).getSchool_name();

            //金额前统一加'-'
            tv_amount.setText("-" + prj_amount);

            tv_prj_name.setText(prjName);
            tv_deadline.setText(valid_end_time);
            tv_payable.setText(prj_amount);
            // Kept in a field for the pending-amount subtraction below.
            payed_ammount = itemMap.get("payed_ammount").toString();
            tv_paid.setText(payed_ammount);
            tv_remark.setText(itemMap.get("prj_remark").toString());
            // The value's string form must parse as a JSON object holding a prj_fees_list array.
            // Each element becomes one name/amount row in ll_child_item.
            if (itemMap.containsKey("prj_children")) {
                rl_info3.setVisibility(View.VISIBLE);
                try {
                    ArrayList<SchoolPayChildItem> arrayList = parseChildItems(new JSONObject(itemMap.get("prj_children").toString()));
                    // 需要展示多条明细的时候，请求数据请调用此方法
                    loadItems(arrayList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                rl_info3.setVisibility(View.GONE);
            }

        }
        //计算还剩下多少钱带交费
        try {
            Double allAmount = Double.valueOf(prj_amount)   ;
            Double payedAmount = Double.valueOf(payed_ammount);
            // The subtraction runs on BigDecimal built from each double's string form. For
            // example, 100.5 minus 30.2 gives exactly 70.3 before converting back.
            d_pending_amount = BigDecimal.valueOf(allAmount).subtract(BigDecimal.valueOf(payedAmount)).doubleValue();
        } catch (Exception e){
        }
        //判断当前项目是否是多次缴费的项目
        if (itemMap != null && itemMap.containsKey("multiplePay")) {
            // Read after the amount calculation. It only affects the tip text and the pay button
            // behaviour.
            multiplePay = itemMap.get("multiplePay").toString();
        }
        // "0" and "1" each pick a tip string. Any other value leaves the tip text as laid out.
        if("0".equalsIgnoreCase(multiplePay)){//不可以多次缴费，仅有按键缴费
            tv_tips.setText(R.string.school_pay_multipay_tip_layout_text0);
        }else if("1".equalsIgnoreCase(multiplePay)){//可以多次缴费
            tv_tips.setText(R.string.school_pay_multipay_tip_layout_text1);
        }
        // Must run after d_pending_amount is set, because statuses 4 and 5 under project status 1
        // display it.
        showStatus();
    }

    /**
     * 多个项目使用时，请调用此方法加载数据
     *
     * @param arrayList
     */
    private void loadItems(ArrayList<SchoolPayChildItem> arrayList) {
        // Null arrives when parseChildItems failed, and then no rows are added.
        if (arrayList == null) {
            return;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            String name = arrayList.get(i).getPrj_name();
            String amount = arrayList.get(i).getAmount();

            // One row per child item, appended in list order.
            showItems(name, amount);
        }
    }

    private ArrayList<SchoolPayChildItem> parseChildItems(JSONObject prj_children) {
        ArrayList<SchoolPayChildItem> schoolPayChildItems = null;
        if (prj_children != null) {
            schoolPayChildItems = new ArrayList<SchoolPayChildItem>();

            try {
                // A missing prj_fees_list throws JSONException, which is handled below.
                JSONArray jsonArray = prj_children.getJSONArray("prj_fees_list");
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<SchoolPayChildItem>>() {
                }.getType();
                schoolPayChildItems.clear();
                // Gson maps each array element onto a SchoolPayChildItem. Its result replaces the
                // empty list created above.
                schoolPayChildItems = gson.fromJson(jsonArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                // Null tells loadItems to add nothing.
                schoolPayChildItems = null;
            }
        }
        return schoolPayChildItems;

    }

    /**
     * 服务端下单
     *
     * @param feeAmount 金额
     * @param prj_key   在data里获取此字段，调用此方法时需要使用
     */
    final void paymentOfFee(String feeAmount, String prj_key) {
        // 创建支付订单
        AsyncHttpClient client = Config.getHttpClientWithParams(
                SchoolPayBatchDetailActivity.this, true);
        // Callers show the progress indicator before calling, and this request's handlers are
        // responsible for hiding it on every path except success.
        RequestParams param = Config.addOSInfo(this.getApplicationContext());
        param.put("amount", feeAmount);
        param.put("fees_prj_key", prj_key);//prj_key 点击item后获取到详情里的prj_key

        // Reads the cookie saved under "java_cookie", or an empty string if none was stored.
        java_cookie = sharedPreferences.getString("java_cookie", "");
        client.addHeader("Cookie", java_cookie);
        client.post(Config.BASE_URL + "/school/business/app/platform/fee/create_order.action",
                param, new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        // A string-body failure logs, hides the progress and shows the throwable's
                        // message.
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
                        throwable.printStackTrace();
                        Config.hideProgress();
                        Config.showThrowableMsg(throwable,
                                SchoolPayBatchDetailActivity.this.getApplicationContext());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable e, JSONObject errorResponse) {
                        // A JSON-body failure does the same after logging the HTTP status code.
                        Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY" + statusCode);
                        super.onFailure(statusCode, headers, e, errorResponse);
                        Config.hideProgress();
                        Config.showThrowableMsg(e,
                                SchoolPayBatchDetailActivity.this.getApplicationContext());
                    }

                    @Override
                    public void onFinish() {
                        // Unlike the query request, this onFinish does not hide the progress. The
                        // indicator can therefore stay up while getPayOrderDetail runs.
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        if (statusCode == 200) {
                            Config.putLog("XXXXXXXXXXXY服务器连接成功YY一卡通充值YYYYYYYYYY");
                            try {
                                if (response.has("retcode")) {
                                    String retcode = response.getString("retcode");
                                    Config.putLog("返回碼：" + retcode);
                                    // On success the whole response goes on to getPayOrderDetail,
                                    // which reads order_no and biz_no from its data object.
                                    if (retcode.equals("000000")) {//请求创建订单成功
                                        Config.putLog(response.toString());
                                        getPayOrderDetail(response);
                                    } else if (retcode.equals("000002")) {//登录过期
                                        Config.hideProgress();
                                        Config.reLogin(SchoolPayBatchDetailActivity.this);
                                    } else if (retcode.equals("000001")) {
                                        Config.hideProgress();
                                        // Retcode 000001 resets the cached auth code to an empty
                                        // string.
                                        AuthCodeController.getInstance().updateAuthCodeCaChe("");
                                    } else {
                                        Config.hideProgress();
                                        // Every other retcode shows the server's retmsg as a
                                        // toast.
                                        Toast.makeText(SchoolPayBatchDetailActivity.this.getApplicationContext(),
                                                response.getString("retmsg"), Toast.LENGTH_SHORT).show();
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

    private void showItems(String name, String amount) {
        // Builds one full-width row with the name on the left and the amount on the right.
        RelativeLayout.LayoutParams rlPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout rl = new RelativeLayout(this);
        rl.setLayoutParams(rlPrams);
        TextView tvLeft = new TextView(this);
        TextView tvRight = new TextView(this);
        RelativeLayout.LayoutParams lppLeft = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams lppRight = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lppLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Margins are in pixels: 30 on the outer side and 40 above and below.
        lppLeft.setMargins(30, 40, 0, 40);
        lppRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lppRight.setMargins(0, 40, 30, 40);
        tvLeft.setLayoutParams(lppLeft);
        tvRight.setLayoutParams(lppRight);
        tvLeft.setText(name);
        tvLeft.setTextColor(Color.parseColor("#90a4ae"));
        tvLeft.setTextSize(14);
        tvRight.setText(amount);
        tvRight.setTextColor(Color.BLACK);
        tvRight.setTextSize(14);

        rl.addView(tvLeft);
        rl.addView(tvRight);
        // Rows are only appended and never cleared, so a second call adds duplicate rows.
        ll_child_item.addView(rl);
    }

    private void showStatus() {
//        项目状态
//        1:有效; 2:已暂停; 3:已取消; 4:已过期
//        缴费状态
//        0: 未缴纳
//        1: 缴费处理中
//        2: 已缴清
//        3: 已退费
//        4: 已过期
//        5: 待缴清
        switch (prj_status) {
            // The outer switch is the project status and the inner switch is the payment status.
            // For example, project 1 with payment status 5 shows "未缴清" with the amount 70.3 from
            // the pending calculation.
            case 1:
                switch (status){
                    case 0:
                        tv_status.setText("未缴纳");
                        tv_amount_label.setText("应缴金额");
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.red)));
                        tv_paid.setVisibility(View.GONE);
                        tv_paid_label.setVisibility(View.GONE);
                        // Nothing has been paid yet, so the paid row and its divider are hidden.
                        line5.setVisibility(View.GONE);
                        break;
                    case 1:
                        tv_status.setText("处理中");
                        // This is the only case that disables the button while leaving the pay
                        // area visible.
                        btn_pay.setEnabled(false);//不可以去往支付
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.red)));
                        break;
                    case 2:
                        tv_status.setText("已缴清");
                        tv_amount_label.setText("已缴费");
                        // Fully paid, so the pay area is hidden and the paid amount shown.
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.green)));
                        tv_paid.setVisibility(View.VISIBLE);
                        tv_paid_label.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tv_status.setText("已退费");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.green)));
                        break;
                    case 4:
                    case 5:
                        tv_status.setText("未缴清");
                        tv_amount_label.setText("待缴金额");
                        // This replaces the "-amount" text from initViews with the remaining
                        // amount, for example 70.3.
                        tv_amount.setText(String.valueOf(d_pending_amount));
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.red)));
                        tv_paid.setVisibility(View.VISIBLE);
                        tv_paid_label.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            // For a paused project, every payment status 0 to 5 hides the pay area.
            case 2:
                switch (status){
                    case 0:
                    case 4:
                        tv_status.setText("已暂停");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.red)));
                        break;
                    case 1:
                        tv_status.setText("处理中");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.red)));
                        break;
                    case 2:
                        tv_status.setText("已缴清");
                        tv_amount_label.setText("已缴费");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.green)));
                        break;
                    case 3:
                        tv_status.setText("已退费，费用已退还到喜付钱包");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.green)));
                        break;
                    case 5:
                        tv_status.setText("已暂停");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.blue_gray_400)));
                        break;
                }
                break;
            // For a cancelled project, every payment status hides the pay area. Statuses 2, 3 and
            // 5 also report a refund to the wallet.
            case 3:
                switch (status){
                    case 0:
                    case 4:
                        tv_status.setText("已取消");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.blue_gray_400)));
                        break;
                    case 1:
                        tv_status.setText("处理中");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.red)));
                        break;
                    case 2:
                    case 3:
                    case 5:
                        tv_status.setText("已取消，费用已退还到喜付钱包");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.blue_gray_400)));
                        break;
                }
                break;
            // For an expired project, every payment status hides the pay area, and only status 2
            // changes the amount label.
            case 4:
                switch (status){
                    case 0:
                    case 4:
                        tv_status.setText("已过期");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.blue_gray_400)));
                        break;
                    case 1:
                        tv_status.setText("处理中");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.red)));
                        break;
                    case 2:
                        tv_status.setText("已缴清");
                        tv_amount_label.setText("已缴费");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.green)));
                        break;
                    case 3:
                    case 5:
                        tv_status.setText("已过期，费用已退还到喜付钱包");
                        ll_pay.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor(getResources().getString(R.color.blue_gray_400)));
                        break;
                }
                break;
        }
    }

    /**
     * 当可以多次缴费时 点击pay，首先弹一个dialog来让用户输入金额
     */
    private void showValueInputDialog() {
        /*@setView 装入一个含输入框的布局
		 */
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent because the dialog takes it as its content view.
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.school_pay_dialog_set_value, null);
        final EditText editText = (EditText) layout.findViewById(R.id.value);
        // The cancel button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("请输入缴费金额")
                .setView(layout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.affirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialoginterface, int i) {
                                //这里请求数据
                                if (!Config.hasInternet(SchoolPayBatchDetailActivity.this)) {
                                    Config.showNetWorkWarring(SchoolPayBatchDetailActivity.this);
                                } else {
                                    String specValue = editText.getText().toString();
                                    try {
                                        // With 70.3 owed, "50" is sent and "80" shows a toast
                                        // naming 70.3 as the maximum. Empty or non-numeric input
                                        // throws inside this try, so nothing is sent.
                                        if(Double.valueOf(specValue) <= d_pending_amount){
                                            Config.showProgress(SchoolPayBatchDetailActivity.this, R.string.pay_progress);
                                            // The text exactly as typed is sent as the order
                                            // amount.
                                            paymentOfFee(specValue, prj_key);
                                        }else{
                                            Toast.makeText(getApplicationContext(), "缴费金额超过待缴金额了，最大可缴费用为 ￥  " + String.valueOf(d_pending_amount) + " 元 ，请您重新输入！", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch(Exception e){

                                    }
                                }
                            }
                        }).create().show();
    }

    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_pay:
                // Only the exact string "1" opens the amount dialog.
                if("1".equals(multiplePay)){//可以多次缴费：充值缴费
                    showValueInputDialog();
                } else {//不可以多次缴费，只需要按键就可以缴费
                    if (!Config.hasInternet(this)) {
                        Config.showNetWorkWarring(this);
                    } else {
                        Config.showProgress(this, R.string.pay_progress);
                        // Sends the full prj_amount, not d_pending_amount, together with the
                        // project key from the map.
                        paymentOfFee(prj_amount, prj_key);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up every view in it.
        setContentView(R.layout.school_pay_activity_detail);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("itemInfo")) {
                // The extra must be a SerializableMap, and its inner map becomes itemMap.
                itemMap = ((SerializableMap) bundle.get("itemInfo")).getMap();
            }
        }
        if (intent.hasExtra("school_id")) {
            school_id = intent.getStringExtra("school_id");
        }
        if (intent.hasExtra("school_logo_url")) {
            school_logo_url = intent.getStringExtra("school_logo_url");
        }
        // Runs last so itemMap, school_id and school_logo_url are already read from the intent.
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below so the analytics session pauses with the
        // activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The logo is reloaded on every resume. If the intent had no URL, the empty default is
        // used.
        Glide.with(this).load(school_logo_url).into(iv_school_logo);
    }
}
