/*
 * Commits a bank chosen in ChooseBankFragment. It reads the tapped row's BindCard from the adapter
 * and stores it under "WITHDRAW_SELECTED_BANK", where WithdrawBindCardFragment.initViews looks for
 * it. It then sets RESULT_OK and navigates back.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.app.Activity;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.BindCard;

class SelectBankRunnable implements Runnable{
    final BankItemClickListener listener;
    final int position;

    SelectBankRunnable(BankItemClickListener listener,int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        BindCard selectedBank = (BindCard) listener.fragment.bankAdapter.getItem(position);
        SessionStore.getInstance()
                     .put("WITHDRAW_SELECTED_BANK",
                         selectedBank);
        listener.fragment.setResultCode(Activity.RESULT_OK);
        listener.fragment.navigateBack();
    }
}
