/*
 * Handles a tap on a bank row of ChooseBankFragment: the row is marked selected in the adapter at
 * once, and SelectBankRunnable commits the choice 200 ms later.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseBankFragment fragment;
    BankItemClickListener(ChooseBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        fragment.bankAdapter.setSelectedIndex(position);
        // A Handler built without arguments posts to the looper of the calling thread, here the UI
        // thread that delivered the click.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new SelectBankRunnable(this,position),200);

    }
}
