/*
 * Hosts the cashier flow and picks its first page when created. getTopFragment marks the trade as
 * canceled before any page is shown, then chooses a fragment from SessionStore and the launching
 * intent. finish reports an offline payment as processing unless the caller is SPaymentActivity.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseActivity;
import com.dorrafen.superpayment.ui.activities.TradePayFragment;
import com.dorrafen.superpayment.ui.activities.spmt.SPaymentActivity;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

/**
 * 收银台页面，根据支付方式和用户状态承载不同的支付页面
 *
 * @see  SPaymentActivity
 * @see  BaseActivity
 */
public class PaymentActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sp_pmt_payment_activity);
    getTopFragment();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent delivered to this running instance closes it instead of restarting the flow.
    finish();
  }

  public void getTopFragment(){

    TradeStatusUtil.tradePayCanceled(this);

    String userType = (String) SessionStore.getInstance().get("userType");
    // A session PAYMENT_TYPE of 8 takes precedence over the intent extra. Otherwise an OFFLINE
    // extra opens the offline page, and a null session userType picks PaymentActivity2 over
    // PaymentFragment.
    if (SessionStore.getInstance().get("PAYMENT_TYPE")!=null && ((int)SessionStore.getInstance().get("PAYMENT_TYPE"))==8)
    {
      showFragment(TradePayFragment.newInstance("银联支付"));
    }else{
      //离线支付、未登录、已登录分别进入不同页面

    String paymentType = getIntent().getStringExtra("PAYMENT_TYPE");
    if (!TextUtils.isEmpty(paymentType) && paymentType.equals("OFFLINE"))
      showFragment(OfflinePayFragment.newInstance());
    else{
        if (userType==null)
          showFragment(PaymentActivity2.newInstance());
        else
          showFragment(PaymentFragment.newInstance());


      }
    }
  }

  /**
   * 离线支付结束时，若调用方不是 SPaymentActivity，则标记交易处理中
   */
  @Override
  public void finish() {
    String paymentType = getIntent().getStringExtra("PAYMENT_TYPE");
    if (!TextUtils.isEmpty(paymentType) && paymentType.equals("OFFLINE"))
    {
      ComponentName activity = this.getCallingActivity();
      // getCallingActivity is null unless this activity was started for a result, so a plain
      // launch never reports processing here.
      if (activity!=null && !(activity.getClassName().equals(SPaymentActivity.class.getName())))

          TradeStatusUtil.tradePayProcessing(this);

    }

    super.finish();
  }


}
