/*
 * Receives the merged trade query started by CombinedPayResultFragment and, on success, writes the
 * response into that fragment's header views and list. The counts come straight from the response
 * strings. The success and in-progress amounts are summed from the single-trade entries.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;
import android.view.View;

import com.dorrafen.adapter.TradeInfoAdapter2;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.utils.AmountFormatter;

import java.util.List;

class TradeQueryCallback extends ApiCallback<MultipleTradeMergeQueryResult> {
    final CombinedPayResultFragment fragment;

    TradeQueryCallback(CombinedPayResultFragment combinedPayResultFragment, Context context) {
        super(context);
        this.fragment = combinedPayResultFragment;
    }

    /**
     * Only delegates to ApiCallback, so nothing on the page changes on an error.
     */
    @Override
    public void onError(ApiError apiError) {
        super.onError(apiError);
    }

    @Override
    public void onSuccess(MultipleTradeMergeQueryResult info) {
        super.onSuccess(info);
        fragment.tradeQueryResult = info;
        fragment.successAmountTv.setText(("￥" + fragment.tradeQueryResult.getBuyerTotalAmount()) + "元");
        fragment.successAmountNumberTv.setText(("/" + fragment.tradeQueryResult.getTotalCount()) + "笔");
        // Both counts are compared as integers. With "3" of "3" succeeded the bottom section is
        // hidden, and with "2" of "3" it is shown. A non-numeric count throws
        // NumberFormatException.
        if (Integer.parseInt(fragment.tradeQueryResult.getSuccessCount()) == Integer.parseInt(fragment.tradeQueryResult.getTotalCount())) {
            fragment.bottomLayout.setVisibility(View.GONE);
        } else {
            fragment.bottomLayout.setVisibility(View.VISIBLE);
        }
        fragment.paySuccessNumberTv.setText(("/" + fragment.tradeQueryResult.getSuccessCount()) + "笔");
        fragment.progressNumberTv.setText(("/" + fragment.tradeQueryResult.getProcessCount()) + "笔");
        List<SingleTradeInfo> singleTradeList = fragment.tradeQueryResult.getSingleTradeInfos();
        double succAmount = 0.0d;
        double processAmount = 0.0d;
        // An entry counts as success only when its fastPayStatus is exactly "FINISHED", and every
        // other status adds to the in-progress sum. Each amount is formatted first and then
        // parsed, so the sums use the formatted values.
        for (int i = 0; i < singleTradeList.size(); i++) {
            SingleTradeInfo singleTradeInfo = singleTradeList.get(i);
            if (singleTradeInfo.getFastPayStatus().equals("FINISHED")) {
                succAmount += Double.parseDouble(AmountFormatter.format(singleTradeInfo.getPayAmount()));
            } else {
                processAmount += Double.parseDouble(AmountFormatter.format(singleTradeInfo.getPayAmount()));
            }
        }
        // Each double sum is turned back into a string and formatted again for display.
        fragment.paySuccessAmountTv.setText("￥" + AmountFormatter.format(String.valueOf(succAmount)) + "元");
        fragment.progressAmountTv.setText("￥" + AmountFormatter.format(String.valueOf(processAmount)) + "元");
        // A new adapter is built on each success. The header added in initViews stays above the
        // rows.
        fragment.adapter = new TradeInfoAdapter2(fragment.getContext(), singleTradeList);
        fragment.listView.setAdapter(fragment.adapter);
    }
}
