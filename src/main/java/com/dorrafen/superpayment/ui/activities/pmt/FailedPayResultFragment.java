/*
 * Shows a failed payment. The fail message comes in as a fragment argument read in onCreate, and
 * initViews fills the page from the first trade of the MultipleTradeMergeQueryResult stored in
 * SessionStore under "trade_infos". Finish and back both log an action code, report the failure
 * with the message through TradeStatusUtil and close the activity. The repay button, through
 * RepayClickListener2, switches the host to a payment screen instead.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.callback.FragmentNavigator;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.AppInitializer;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 支付失败页面
 *
 */
public class FailedPayResultFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private TextView reasonTv;
    private TextView amountTv;
    private TextView productNameTv;
    private TextView sellerNameTv;
    private TextView tradeNoTv;
    private TextView tradeTimeTv;
    private Button repayButton;
    private String resultMessage;
    private MultipleTradeMergeQueryResult tradeResult;
    private List<SingleTradeInfo> singleTradeInfos;

    /**
     * Use this factory to create the fragment. onCreate reads the message from the arguments, and
     * a fragment built any other way has no arguments bundle.
     */
    public static FailedPayResultFragment newInstance(String message) {
        FailedPayResultFragment fragment = new FailedPayResultFragment();
        Bundle args = new Bundle();
        args.putString("resultMessage", message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks the screen by whether the session holds a "userType" value: with none it shows
     * PaymentActivity2, otherwise PaymentFragment. The host activity must implement
     * FragmentNavigator, or the cast throws ClassCastException.
     */
    final void onRepayClick() {
        if ((String) SessionStore.getInstance().get("userType") == null) {
            ((FragmentNavigator) getActivity()).showFragmentClass(PaymentActivity2.class);
        } else {
            ((FragmentNavigator) getActivity()).showFragmentClass(PaymentFragment.class);
        }
    }

    final void onFinishClicked() {
        AppInitializer.getInstance(getActivity()).logAction("841");
        TradeStatusUtil.tradePayFail(getActivity(), resultMessage);
        getActivity().finish();
    }

    /**
     * Runs the same steps as onFinishClicked and differs only in the action code that is logged.
     */
    @Override
    public boolean handleBackPressed() {
        AppInitializer.getInstance(getActivity()).logAction("842");
        TradeStatusUtil.tradePayFail(getActivity(), resultMessage);
        getActivity().finish();
        return true;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_pmt_resultfail_factivity);
        // Precondition: the session must hold a result under "trade_infos" with at least one
        // single-trade entry, because entry 0 is read below without checks.
        tradeResult = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");
        titleBar = (TitleBar) this.findView(R.id.sp_pmt_resultfail_factivity_titlebar);
        reasonTv = (TextView) this.findView(R.id.sp_pmt_resultfail_factivity_reson_tv);
        amountTv = (TextView) this.findView(R.id.sp_pmt_resultfail_factivity_amount_tv);
        productNameTv = (TextView) this.findView(R.id.sp_pmt_resultfail_factivity_productname_tv);
        sellerNameTv = (TextView) this.findView(R.id.sp_pmt_resultfail_factivity_sellername_tv);
        tradeNoTv = (TextView) this.findView(R.id.sp_pmt_resultfail_factivity_tradeno_tv);
        tradeTimeTv = (TextView) this.findView(R.id.sp_pmt_resultfail_factivity_tradetime_tv);
        repayButton = (Button) this.findView(R.id.sp_pmt_resultfail_factivity_repay_btn);
        //设置title
        titleBar.setTitleText(R.string.sp_pmt_trade_result_info);
        titleBar.setRightText(R.string.sp_finish);
        titleBar.setLeftTextVisible(false);
        titleBar.setRightOnClickListener(new FailedFinishClickListener(this));
        // String.format writes a null message as the text "null".
        reasonTv.setText(String.format("原因：%s", resultMessage));
        singleTradeInfos = tradeResult.getSingleTradeInfos();
        productNameTv.setText(singleTradeInfos.get(0).getGoodsName());
        // The raw pay amount is passed through AmountFormatter and shown after a yuan sign and a
        // space.
        String amount = AmountFormatter.format(singleTradeInfos.get(0).getPayAmount());
        amountTv.setText(String.format("¥ %s", amount));
        sellerNameTv.setText(singleTradeInfos.get(0).getSellerRealName());
        tradeNoTv.setText(singleTradeInfos.get(0).getMerchOrderNo());
        // The time shown is the device clock when the page is built, not a time from the trade
        // data. It is formatted in the default time zone with a 24-hour clock.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tradeTimeTv.setText(simpleDateFormat.format(date));
        //重新支付按钮
        repayButton.setOnClickListener(new RepayClickListener2(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultMessage = getArguments().getString("resultMessage");
    }
}
