/*
 * Handles the supported-bank query for DebitCardFragment. It appends each entry whose card type is
 * "DEBIT" to the fragment's card list and refreshes limitAdapter. If the list is still empty
 * afterwards, it shows the empty text.
 */
package com.dorrafen.payui;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.model.QuerySupportBankResult;

import java.util.ArrayList;
import java.util.List;

class DebitCardCallback extends ApiCallback<QuerySupportBankResult> {
    final DebitCardFragment fragment;

    DebitCardCallback(DebitCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(QuerySupportBankResult result) {
        super.onSuccess(result);
        List<BindCardBin> cardList = new ArrayList<BindCardBin>();
        if (result != null && result.getCardList() != null && result.getCardList().size() > 0) {
            cardList.addAll(result.getCardList());
            for (int i = 0; i < cardList.size(); i++) {
                if (cardList.get(i).getCardType().equals("DEBIT")) {
                    // The list is not cleared first, so a second query adds its matches after the
                    // earlier ones.
                    fragment.cards.add(cardList.get(i));
                }
            }

            fragment.limitAdapter.notifyDataSetChanged();
        }

        // The check is on the fragment's whole list, so entries from an earlier query also keep
        // the empty text hidden.
        if (fragment.cards.size() <= 0) {
            fragment.showEmptyText("暂无");
        }
    }
}
