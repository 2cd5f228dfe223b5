/*
 * Shows why a combined payment failed and lists its trades as reloaded from the server.
 * newInstance stores the reason in a static field before the fragment exists. initViews builds the
 * header and buttons, then loadFailInfo shows the reason and queries the trade numbers saved under
 * tradeNOS. TradeInfoLoadCallback fills the list when the reply arrives. Repay returns to
 * PaymentActivity2 or PaymentFragment, and finish reports the failure through FinishClickListener.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.adapter.TradeFinishAdapter;
import com.dorrafen.callback.FragmentNavigator;
import com.dorrafen.log.Logger;
import com.dorrafen.mpay.MultipleTradeMergeQuery;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AppInitializer;
import com.dorrafen.superpayment.utils.ResourceHelper;

/**
 * 合并支付失败结果页，显示失败原因及订单列表，可重新支付
 */
public class PaymentResultFailFragment extends BaseActivityFragment {

  ListView listView;
  MultipleTradeMergeQueryResult tradeInfos;
  private TitleBar titleBar;
  private TextView reasonText;
  private Button repayButton;
  TradeFinishAdapter adapter;
  private View headerView;
  private static String tradeNos;
  /**
   * Static, so every instance shows the reason from the latest newInstance call;
   * FinishClickListener reads it directly.
   */
  static String failReason;

  public static PaymentResultFailFragment newInstance(String failReason) {
    PaymentResultFailFragment.failReason = failReason;
    return new PaymentResultFailFragment();
  }
  private void requestTradeInfo(String tradeNos) {
    try {
      // Failures thrown by the request call itself are only logged and leave the list empty.
      MultipleTradeMergeQuery.execute(tradeNos, new TradeInfoLoadCallback(PaymentResultFailFragment.this,getContext()));
    } catch (Exception e) {
      Logger.debug("PaymentResultCombinedFailActivityFragment", "requestTradeInfo: " + e.getMessage(), e);
    }
  }

  private void loadFailInfo(){
    if (getActivity() != null){
      reasonText.setText("原因："+failReason);
      tradeNos = (String) SessionStore.getInstance().get("tradeNOS");
      requestTradeInfo(tradeNos);
    }
  }

  final void navigateToRepay() {
    AppInitializer.getInstance(getActivity()).logAction("842");
    // Follows the same rule as PaymentActivity.getTopFragment: no userType in the session means
    // PaymentActivity2. The host activity must implement FragmentNavigator, or the cast throws
    // ClassCastException.
    if ((String) SessionStore.getInstance().get("userType") == null) {
      ((FragmentNavigator)getActivity()).showFragmentClass(PaymentActivity2.class);
    } else {
      ((FragmentNavigator)getActivity()).showFragmentClass(PaymentFragment.class);
    }
  }

  @Override
  public void initViews() {
    inflateLayout(R.layout.sp_pmt_combined_resultfail_factivity);
    if (getActivity() != null) {
    headerView = ResourceHelper.inflateLayout(getActivity(),R.layout.sp_pmt_combined_resultfail_listview_head,null);
    reasonText = (TextView) headerView.findViewById(R.id.sp_pmt_resultfail_factivity_reson_tv);
    titleBar = (TitleBar) findView(R.id.sp_pmt_resultfail_factivity_titlebar);
    listView = (ListView) findView(R.id.sp_pmt_result_combined_fail_factivity_lv);
    repayButton = (Button) findView(R.id.sp_pmt_resultfail_factivity_repay_btn);
    // The header holding the reason text is added here, before TradeInfoLoadCallback sets the
    // adapter.
    listView.addHeaderView(headerView);
    titleBar.setTitleText(R.string.sp_pmt_trade_result_info);
    titleBar.setRightText(R.string.sp_finish);
    titleBar.setLeftTextVisible(false);

    titleBar.setRightOnClickListener(new FinishClickListener(PaymentResultFailFragment.this));

    repayButton.setOnClickListener(new RepayClickListener(PaymentResultFailFragment.this));
    loadFailInfo();
    }
  }
}
