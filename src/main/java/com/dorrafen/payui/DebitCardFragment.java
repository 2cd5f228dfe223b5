/*
 * Lists the banks whose debit cards are supported for a given purpose. onActivityCreated reads the
 * purpose from the arguments, creates the cards list and its limit adapter, and then starts the
 * query. DebitCardCallback appends to that list and refreshes limitAdapter, so both fields must
 * exist before loadCards runs.
 */
package com.dorrafen.payui;

import android.os.Bundle;

import com.dorrafen.adapter.BankLimitAdapter;
import com.dorrafen.fragment.BaseListFragment;
import com.dorrafen.b.SessionStore;
import com.dorrafen.mpay.QuerySupportBankApi;
import com.dorrafen.superpayment.model.BindCardBin;

import java.util.ArrayList;
import java.util.List;

public class DebitCardFragment extends BaseListFragment<BindCardBin> {
    BankLimitAdapter limitAdapter;
    List<BindCardBin> cards;
    private String purpose;

    /**
     * The purpose is stored under "PURPOSE" in the arguments, and onActivityCreated reads it back
     * from there.
     */
    public static DebitCardFragment newInstance(String purpose) {
        DebitCardFragment fragment = new DebitCardFragment();
        Bundle bdl = new Bundle();
        bdl.putString("PURPOSE", purpose);
        fragment.setArguments(bdl);
        return fragment;
    }

    private void loadCards() {
        // A "PURPOSE" entry in SessionStore overrides the one passed in arguments, so the cache wins
        // whenever it holds a value.
        if (SessionStore.getInstance().get("PURPOSE") != null) {
            purpose = (String) SessionStore.getInstance().get("PURPOSE");
        }
        QuerySupportBankApi.querySupportBanks(purpose, new DebitCardCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments, purpose stays null unless SessionStore supplies one in loadCards.
        if (getArguments() != null) {
            purpose = getArguments().getString("PURPOSE");
        }
        // cards and limitAdapter are package-visible because DebitCardCallback changes and
        // refreshes them directly.
        cards = new ArrayList<BindCardBin>();
        limitAdapter = new BankLimitAdapter(getActivity(), cards);
        setAdapter(limitAdapter);
        loadCards();
    }
}
