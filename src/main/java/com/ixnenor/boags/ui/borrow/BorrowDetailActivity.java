/*
 * Shows one loan's details, built entirely from the extras of the launching intent, with no
 * network call. onCreate reads the extras and binds the views through initViews. It then maps the
 * status string to a label and icon, and shows or hides the installment rows according to the
 * repayment type. Tapping tv_jieju opens BorrowJieJuLookActivity for the same order_no.
 */
package com.ixnenor.boags.ui.borrow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.umeng.analytics.MobclickAgent;

public class BorrowDetailActivity extends XifuBaseActivity {

    private TextView tv_next_time, tv_over_time,
            tv_next_amount, tv_qishu, tv_shengyu_jine, tv_amount, tv_repayment_type, tv_order_no, tv_status,
            tv_reason, tv_create_time,tv_jieju;
    /**
     * Each of these is filled from a string extra of the same name in onCreate; reason comes from
     * msg_reason.
     */
    private String order_no, amount, repay_date, repayment_type, remain_installments, status,
            next_installment_amount, next_installment_repay_date, remain_amount, create_time;
    private LinearLayout ll_next_money, ll_next_qishu, tv_next_title;
    private ImageView img_status;
    private String reason;


//	SUCCESS		借款成功
//	FALSE		借款失败
    private String INIT = "INIT";
    /**
     * These constants are compared with the status extra. AUDING renders exactly like INIT.
     */
    private String AUDING = "AUDING";
    private String SUCCESS = "SUCCESS";
    private String FALSE = "FALSE";

    private void initViews() {
        tv_jieju= (TextView) findViewById(R.id.tv_jieju);


        tv_shengyu_jine = (TextView) findViewById(R.id.tv_shengyu_jine);
        tv_next_time = (TextView) findViewById(R.id.tv_next_time);
        tv_over_time = (TextView) findViewById(R.id.tv_over_time);
        tv_next_amount = (TextView) findViewById(R.id.tv_next_amount);
        tv_qishu = (TextView) findViewById(R.id.tv_qishu);
        tv_amount = (TextView) findViewById(R.id.tv_amount_money);
        tv_repayment_type = (TextView) findViewById(R.id.tv_repayment_type);
        tv_order_no = (TextView) findViewById(R.id.tv_order_no);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        img_status = (ImageView) findViewById(R.id.img_status);
        tv_create_time = (TextView) findViewById(R.id.tv_create_time);
        ll_next_money = (LinearLayout) findViewById(R.id.ll_next_money);
        ll_next_qishu = (LinearLayout) findViewById(R.id.ll_next_qishu);
        tv_next_title = (LinearLayout) findViewById(R.id.tv_next_title);

    }

    /**
     * The back button finishes the screen. tv_jieju opens the receipt viewer, passing this loan's
     * order_no.
     */
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_jieju:
                Intent i = new Intent(this, BorrowJieJuLookActivity.class);
                i.putExtra("order_no",order_no);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before setContentView. The screen registers itself
        // both in Config.BP_LIST_ACTIVITY and with ExitApplication.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Config.BP_LIST_ACTIVITY.add(this);
        Config.setMIUITitle(this);
        ExitApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_borrow_detail);
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        order_no = intent.getStringExtra("order_no");
        amount = intent.getStringExtra("amount");
        remain_amount = intent.getStringExtra("remain_amount");
        repay_date = intent.getStringExtra("repay_date");
        repayment_type = intent.getStringExtra("repayment_type");
        remain_installments = intent.getStringExtra("remain_installments");
        next_installment_amount = intent.getStringExtra("next_installment_amount");
        next_installment_repay_date = intent.getStringExtra("next_installment_repay_date");
        create_time = intent.getStringExtra("create_time");
        reason = intent.getStringExtra("msg_reason");


        initViews();
//		SUCCESS		借款成功
//		FALSE		借款失败
        if (status.equals(INIT)) {
            // INIT and AUDING share the processing label and icon, and tv_reason is hidden for
            // every known status except FALSE. A status matching none of them leaves the layout's
            // defaults in place.
            tv_status.setText("处理中");
            tv_reason.setVisibility(View.GONE);
            img_status.setImageResource(R.drawable.info_finish);
        } else if (status.equals(AUDING)) {
            tv_status.setText("处理中");
            tv_reason.setVisibility(View.GONE);
            img_status.setImageResource(R.drawable.info_finish);

        } else if (status.equals(SUCCESS)) {
            tv_status.setText("借款成功");
            tv_reason.setVisibility(View.GONE);
            img_status.setImageResource(R.drawable.xinfu_loan_done);

        } else if (status.equals(FALSE)) {
            tv_status.setText("借款失败");
            // The reason is wrapped in brackets; for example, a reason of "x" is shown as "【 x】".
            tv_reason.setText("【 " + reason + "】");
            img_status.setImageResource(R.drawable.xinfu_loan_fail);
        }

        tv_order_no.setText("业务流水号:" + order_no);
        tv_amount.setText(amount + "元");


        // Only "INSTALLMENT" shows the next-payment rows, and the repay date is shown as a day of
        // the month: "15" becomes "每月15号". Any other value is labeled as repay-anytime and hides
        // those rows.
        if (repayment_type.equals("INSTALLMENT")) {
            tv_repayment_type.setText("分期还");
            tv_next_time.setText("每月" + next_installment_repay_date + "号");
            ll_next_money.setVisibility(View.VISIBLE);
            ll_next_qishu.setVisibility(View.VISIBLE);
            tv_next_title.setVisibility(View.VISIBLE);
        } else {
            tv_repayment_type.setText("随时还");
            tv_next_title.setVisibility(View.GONE);
            ll_next_money.setVisibility(View.GONE);
            ll_next_qishu.setVisibility(View.GONE);
        }

        // These fields are set for every repayment type. For non-installment loans the installment
        // values go into hidden rows, and any absent extra is printed by string concatenation as
        // "null".
        tv_shengyu_jine.setText(remain_amount + "元");
        tv_over_time.setText(repay_date);
        tv_qishu.setText(remain_installments + "期");
        tv_next_amount.setText(next_installment_amount + "元");
        tv_create_time.setText(create_time);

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
        MobclickAgent.onResume(this);
        super.onResume();
    }

}
