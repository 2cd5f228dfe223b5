/*
 * Shows the combined-payment view. It reads the cached trade list and lets a tap on the pay area
 * hand that list to PayButtonClickListener, which starts the combined pay screen.
 */
package com.dorrafen.payui;

import android.widget.LinearLayout;

import com.dorrafen.fragment.BaseFragment;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.SingleTradeInfo;

import java.util.List;

public class TradeCombinedPayFragment extends BaseFragment {
    private LinearLayout payLayout;
    private MultipleTradeMergeQueryResult tradeResult;
    List<SingleTradeInfo> tradeInfos;

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_pmt_trade_combinedpay_fragment);
        tradeResult = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");
        // A "trade_infos" result must already be in SessionStore here; tradeInfos is
        // package-visible so the pay listener can read it.
        tradeInfos = tradeResult.getSingleTradeInfos();
        payLayout = (LinearLayout) findView(R.id.sp_pmt_payment_fragment_ll);
        payLayout.setOnClickListener(new PayButtonClickListener(this));

    }
}
