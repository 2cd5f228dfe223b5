/*
 * Shows a payment that is still in progress, built from the first trade of the
 * MultipleTradeMergeQueryResult stored in SessionStore under "trade_infos". Finish logs an action
 * code, reports the processing status through TradeStatusUtil and closes the activity. Back reuses
 * those finish steps.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.widget.TextView;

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
 * 支付处理中页面
 *
 */
public class ProcessingPayResultFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private TextView productNameTv;
    private TextView amountTv;
    private TextView sellerNameTv;
    private TextView tradeNoTv;
    private TextView timeTv;
    private MultipleTradeMergeQueryResult tradeResult;
    private List<SingleTradeInfo> singleTradeInfos;

    public static ProcessingPayResultFragment newInstance() {
        return new ProcessingPayResultFragment();
    }

    final void onFinishClicked() {
        AppInitializer.getInstance(getContext()).logAction("851");
        TradeStatusUtil.tradePayProcessing(getActivity());
        getActivity().finish();
    }

    @Override
    public boolean handleBackPressed() {
        AppInitializer.getInstance(getContext()).logAction("852");
        // Calling onFinishClicked here means a back press logs two codes, this one first and then
        // the finish code.
        onFinishClicked();
        return true;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_pmt_resultprogress_factivity);
        // Precondition: the session must hold a result under "trade_infos" with at least one
        // single-trade entry, since entry 0 is read below without checks.
        tradeResult = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");
        titleBar = (TitleBar) this.findView(R.id.sp_pmt_resultprocess_factivity_titlebar);
        amountTv = (TextView) this.findView(R.id.sp_pmt_resultprocess_factivity_amount_tv);
        productNameTv = (TextView) this.findView(R.id.sp_pmt_resultprocess_factivity_productname_tv);
        sellerNameTv = (TextView) this.findView(R.id.sp_pmt_resultprocess_factivity_sellername_tv);
        tradeNoTv = (TextView) this.findView(R.id.sp_pmt_resultprocess_factivity_tradeno_tv);
        timeTv = (TextView) this.findView(R.id.sp_pmt_resultprocess_factivity_time_tv);
        titleBar.setTitleText(R.string.sp_pmt_trade_result_info);
        titleBar.setRightText(R.string.sp_finish);
        titleBar.setLeftTextVisible(false);
        titleBar.setRightOnClickListener(new ProcessingFinishClickListener(this));
        // Only entry 0 is shown, even when the result lists several trades.
        singleTradeInfos = tradeResult.getSingleTradeInfos();
        productNameTv.setText(singleTradeInfos.get(0).getGoodsName());
        // The raw pay amount passes through AmountFormatter and is shown after a yuan sign and a
        // space.
        String amount = AmountFormatter.format(singleTradeInfos.get(0).getPayAmount());
        amountTv.setText(String.format("¥ %s", amount));
        sellerNameTv.setText(singleTradeInfos.get(0).getSellerRealName());
        tradeNoTv.setText(singleTradeInfos.get(0).getMerchOrderNo());
        // Shows the device clock when the page is built, in the default time zone and on a 24-hour
        // clock, not a time from the trade data.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timeTv.setText(simpleDateFormat.format(date));
    }
}
