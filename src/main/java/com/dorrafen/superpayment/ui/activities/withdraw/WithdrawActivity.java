/*
 * Starts the withdrawal flow and picks its first fragment from the cards stored under "bindCard".
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

public class WithdrawActivity extends PaymentActivity {

    @Override
    public void getTopFragment() {
        TradeStatusUtil.withdrawCanceled(this);
        QueryBindCard queryBindCard = (QueryBindCard) SessionStore.getInstance()
                                                                  .get("bindCard");
        // A missing list, an empty list, or a first card whose available flag is "0" leads to
        // WithdrawAmountFragment, which offers adding a card; otherwise WithdrawBindCardFragment
        // opens. Only the first card is checked, so a list that starts with an unavailable card
        // goes to WithdrawAmountFragment even when later cards are available.
        if (queryBindCard == null || queryBindCard.getCardList() == null
                || queryBindCard.getCardList().size() <= 0
                || queryBindCard.getCardList().get(0).getAvailable().equals("0")) {
            showFragment(WithdrawAmountFragment.newInstance());
        } else {
            showFragment(WithdrawBindCardFragment.newInstance());

        }
    }
}
