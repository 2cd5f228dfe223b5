/*
 * Confirm button of the same-bank dialog. It dismisses the dialog and saves both card numbers,
 * lowering UnPassChannelFragment.totalNum only when no primary card was stored before. It then
 * closes the screen with RESULT_OK, as BankCompleteClickListener does.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.utils.KeyboardUtil2;

class SaveBankCardDialogListener implements DialogInterface.OnClickListener {
    final RealNameByBankFragment owner;

    SaveBankCardDialogListener(RealNameByBankFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String bankNoStr = (String) SessionStore.getInstance().get("VERIFICATION_BANKCARDNO");
        if (TextUtils.isEmpty(bankNoStr)) {
            UnPassChannelFragment.totalNum = UnPassChannelFragment.totalNum - 1;
            SessionStore.getInstance().put("TOTAL_NUM", UnPassChannelFragment.totalNum);
        }
        // Only the primary key drives the count here. The other key is overwritten with whatever
        // the other input holds, with no change to the count.
        SessionStore.getInstance().put("VERIFICATION_BANKCARDNO", owner.primaryBankInput.getCardNumber());
        SessionStore.getInstance().put("VERIFICATION_BANKCARDNO_OTHER", owner.otherBankInput.getCardNumber());
        KeyboardUtil2.hideKeyboard(owner.context);
        owner.setResultCode(Activity.RESULT_OK);
        owner.navigateBack();
    }
}
