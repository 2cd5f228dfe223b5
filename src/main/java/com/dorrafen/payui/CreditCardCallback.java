/*
 * Handles the supported-bank query for CreditCardFragment. It keeps only the entries whose card
 * type is "CREDIT", replaces the fragment's shared card list with them and refreshes its adapter.
 * When nothing matches, it shows the empty text instead.
 */
package com.dorrafen.payui;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.model.QuerySupportBankResult;

import java.util.ArrayList;
import java.util.List;

class CreditCardCallback extends ApiCallback<QuerySupportBankResult> {
    final CreditCardFragment fragment;

    CreditCardCallback(CreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(QuerySupportBankResult result) {
        super.onSuccess(result);
        // Clearing first means a repeated query replaces the list rather than adding to it.
        fragment.cards.clear();
        List<BindCardBin> allCreditCards = new ArrayList<BindCardBin>();
        if (result != null && result.getCardList() != null && result.getCardList().size() > 0) {
            for (int i = 0; i < result.getCardList().size(); i++) {
                if (result.getCardList().get(i).getCardType().equals("CREDIT")) {
                    allCreditCards.add(result.getCardList().get(i));
                }
            }
            fragment.cards.addAll(allCreditCards);
            fragment.binAdapter.notifyDataSetChanged();
        }

        // Also reached when the result or its card list is null or empty, because allCreditCards
        // then stays empty.
        if (allCreditCards.size() <= 0) {
            fragment.showEmptyText("暂无");
        }
    }
}
