/*
 * Receives the trade query started by PaymentResultFailFragment and fills that fragment's list.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.adapter.TradeFinishAdapter;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.SingleTradeInfo;

import java.util.List;

class TradeInfoLoadCallback extends ApiCallback<MultipleTradeMergeQueryResult> {
  final PaymentResultFailFragment fragment;
  TradeInfoLoadCallback(PaymentResultFailFragment fragment, Context context){super(context); this.fragment = fragment;}

  @Override
  public void onError(ApiError error) {
    super.onError(error);
  }

  @Override
  public void onSuccess(MultipleTradeMergeQueryResult multipleTradeQueryResult) {
    // The result replaces the fragment's tradeInfos and backs a new TradeFinishAdapter. listView
    // already exists here, because initViews finds it before loadFailInfo starts the query. Errors
    // get only the base handling, so the list stays empty.
    super.onSuccess(multipleTradeQueryResult);
    fragment.tradeInfos = multipleTradeQueryResult;
    List<SingleTradeInfo> singleTradeInfos = fragment.tradeInfos.getSingleTradeInfos();
    fragment.adapter = new TradeFinishAdapter(fragment.getContext(),singleTradeInfos);
    fragment.listView.setAdapter(fragment.adapter);
  }
}
