/*
 * Starts a UnionPay payment for the transaction number passed in the launching intent, and reports
 * how it ended through TradeStatusUtil before closing. onCreate reads the tn and testMode extras
 * and calls UPPayAssistEx.startPay; the plugin's reply then arrives in onActivityResult, which
 * maps pay_result to a success, fail or cancel report. When startPay signals a missing or outdated
 * plugin, a dialog offers to install it through InstallPluginListener or to close it through
 * DismissListener.
 */
package com.dorrafen.superpayment.upmp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unionpay.UPPayAssistEx;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

public class UpmpActivity extends Activity {
    private String transactionNumber;

    private boolean testMode;

    private boolean checkResultData(String resultData) {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == data) {
            Log.i("UpmpActivity", "onActivityResult: 支付失败！");
        } else {
            // Only success, fail and cancel, compared ignoring case, trigger a report and
            // finish(); any other value leaves the activity open with nothing reported.
            String payResult = data.getExtras().getString("pay_result");
            if ("success".equalsIgnoreCase(payResult)) {
                // A success without result_data reports nothing and leaves the activity open.
                if (data.hasExtra("result_data")) {
                    String resultData = data.getExtras().getString("result_data");
                    if (checkResultData(resultData)) {
                        Log.i("UpmpActivity", "onActivityResult: 支付成功！");
                        TradeStatusUtil.tradePaySuccess(this);
                        finish();
                    }
                }
            } else {
                if ("fail".equalsIgnoreCase(payResult)) {
                    Log.i("UpmpActivity", "onActivityResult: 支付失败");
                    TradeStatusUtil.tradePayFail(this, "支付失败");
                    finish();
                } else if ("cancel".equalsIgnoreCase(payResult)) {
                    Log.i("UpmpActivity", "onActivityResult: 你已取消了本次订单的支付!");
                    TradeStatusUtil.tradePayCanceled(this);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        transactionNumber = getIntent().getStringExtra("tn");
        // An absent testMode extra defaults to true, so the mode string passed to startPay becomes
        // 01.
        testMode = getIntent().getBooleanExtra("testMode", true);

        String testMod = testMode ? "01" : "00"; //00生产模式 01测试模式
        // The install dialog below appears only when checkInstalled returns true and this return
        // code is 2 or -1.
        int i = UPPayAssistEx.startPay(this, null, null, transactionNumber, testMod);
        // 2: plugin needs upgrade, -1: plugin not found
        if (UPPayAssistEx.checkInstalled(UpmpActivity.this)
                && (i == 2 || i == -1)) {

            Log.e("UpmpActivity", " plugin not found or need upgrade!!!");

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
            builder.setNegativeButton("确定", new InstallPluginListener(this));
            builder.setPositiveButton("取消", new DismissListener(this));
            builder.create().show();
        }
    }
}
