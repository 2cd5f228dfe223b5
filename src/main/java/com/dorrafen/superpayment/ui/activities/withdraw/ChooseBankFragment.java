/*
 * Lists the user's usable bound cards for a withdrawal and lets one be picked. The fragment is
 * created with the pact number of the card currently on screen. It reads the card list stored in
 * SessionStore under "bindCard", keeps only cards whose available flag is "1", and moves the
 * matching card to the top. The list height is then fixed to the sum of its rows. A row tap runs
 * through BankItemClickListener and SelectBankRunnable, which both read bankAdapter from this
 * fragment, and the add-card view leads to card binding through goToBindCard.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.adapter.ChooseCardAdapter;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardWithUserInfoFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChooseBankFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private ListView bankListView;
    private TextView addCardView;

    private QueryBindCard queryBindCard;

    private String defaultPactNo;
    /**
     * Package-private so BankItemClickListener and SelectBankRunnable can mark and read the chosen
     * row; it stays null when the stored card list is missing or empty.
     */
    ChooseCardAdapter bankAdapter;

    /**
     * The pact number travels in the arguments Bundle under "DEFAULT_PACTNO", the key initViews
     * reads back.
     */
    public static ChooseBankFragment newInstance(String defaultPactNo) {
        ChooseBankFragment fragment = new ChooseBankFragment();
        Bundle bagOfArgu = new Bundle();
        bagOfArgu.putString("DEFAULT_PACTNO", defaultPactNo);
        fragment.setArguments(bagOfArgu);
        return fragment;
    }

    /**
     * Pick all available bank cards and make the card matching the
     * defaultPactNo at the top
     * 
     * @param defaultPactNo
     *            id of card to be shown at the top
     */
    private List<BindCard> getAvailableCards(String defaultPactNo) {
        // Example: with A (available "1"), B ("0") and C ("1", pactNo equal to defaultPactNo), the
        // first pass yields [A, C] and the second pass turns it into [C, A].
        List<BindCard> availableCards = new ArrayList<BindCard>();
        for (int i = 0; i < queryBindCard.getCardList()
                                         .size(); i++) {
            if (queryBindCard.getCardList()
                             .get(i)
                             .getAvailable()
                             .equals("1")) {
                availableCards.add(queryBindCard.getCardList()
                                                .get(i));
            }
        }
        // Second pass: move the default card to the front. If it was not in the available list,
        // remove() returns false and the card is not added.
        for (int i = 0; i < queryBindCard.getCardList()
                                         .size(); i++) {
            if (queryBindCard.getCardList()
                             .get(i)
                             .getPactNo()
                             .equals(defaultPactNo)) {
                // A match at index 0 of the full list is already first among the available cards
                // if it is available, so nothing needs moving.
                if (i == 0) {
                    break;
                } else {
                    BindCard temp = queryBindCard.getCardList()
                                                 .get(i);
                    if (availableCards.remove(temp)) {
                        availableCards.add(0,
                                           temp);
                    }
                }
            }
        }
        return availableCards;
    }

    /**
     * Sets "PURPOSE" in SessionStore to "WITHDRAW" before showing the binding form, which is
     * handed WithdrawBindCardFragment.class.
     */
    final void goToBindCard() {
        SessionStore.getInstance()
                     .put("PURPOSE", "WITHDRAW");
        showFragment(BindCardWithUserInfoFragment.newInstance(WithdrawBindCardFragment.class));
    }

    /**
     * Gives the ListView a fixed height equal to all rows plus the dividers between them, so every
     * row is laid out at full size. Example: three rows of 100 px with 2 px dividers give 300 + 2
     * × 2 = 304 px.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int count = listAdapter.getCount();
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View listItem = listAdapter.getView(i,
                                                         null,
                                                         listView);
            // Measure specs of 0 mean UNSPECIFIED, so each row reports its natural height.
            listItem.measure(0,
                              0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_withdraw_choosebank_factivity);
        // A missing pact number fails here, before any view is set up.
        defaultPactNo = (String) getArguments().get("DEFAULT_PACTNO");
        if (defaultPactNo == null)
            throw new IllegalArgumentException("Default pactNo must not be null");
        titleBar = (TitleBar) findView(R.id.sp_withdraw_choosebank_factivity_titlebar);
        bankListView = (ListView) findView(R.id.sp_withdraw_choosebank_factivity_banklist_lv);
        addCardView = (TextView) findView(R.id.sp_withdraw_choosebank_factivity_addcard_ll);
        titleBar.setTitleText(getString2(R.string.sp_withdraw_choosecards_label));
        queryBindCard = (QueryBindCard) SessionStore.getInstance()
                                                     .get("bindCard");
        // The adapter and both listeners are attached only when stored cards exist. Otherwise the
        // add-card view has no click handler and the list stays empty.
        if (queryBindCard != null
                && queryBindCard.getCardList() != null
                && queryBindCard.getCardList()
                                .size() > 0) {
            addCardView.setOnClickListener(new AddCardClickListener(this));
            List<BindCard> ajustedCardList = getAvailableCards(defaultPactNo);
            bankAdapter = new ChooseCardAdapter(getContext(),
                                                       ajustedCardList);
            bankListView.setAdapter(bankAdapter);
            setListViewHeight(bankListView);
            bankListView.setOnItemClickListener(new BankItemClickListener(this));
        }
    }

}
