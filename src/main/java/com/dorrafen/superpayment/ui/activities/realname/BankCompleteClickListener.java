/*
 * Handles the Complete click on the bank-card screen. Once validateInput passes, it writes the
 * primary and optional other card numbers into SessionStore and adjusts the shared counter
 * UnPassChannelFragment.totalNum, copying the counter into "TOTAL_NUM" after each change. It then
 * hides the keyboard, sets RESULT_OK and navigates back. The counter drops only the first time a
 * key is filled and rises again when a stored other card is cleared, so repeated completions keep
 * it steady.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.utils.KeyboardUtil2;

class BankCompleteClickListener implements View.OnClickListener {
    final RealNameByBankFragment owner;

    BankCompleteClickListener(RealNameByBankFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.validateInput()){
            String primary = owner.primaryBankInput.getCardNumber();
            String other = owner.otherBankInput.getCardNumber();
            // validateInput returns false on an empty primary number, so this branch always runs
            // once validation passes.
            if(!TextUtils.isEmpty(primary)){
                String bankNoStr = (String)SessionStore.getInstance().get("VERIFICATION_BANKCARDNO");
                // first time this item is filled in: one fewer item left
                if(TextUtils.isEmpty(bankNoStr)){
                    UnPassChannelFragment.totalNum = UnPassChannelFragment.totalNum -1;
                    SessionStore.getInstance().put("TOTAL_NUM", UnPassChannelFragment.totalNum);
                }
                SessionStore.getInstance().put("VERIFICATION_BANKCARDNO", primary);
            }
            if(!TextUtils.isEmpty(other)){
                // An other card equal to the primary is neither stored nor counted. Example:
                // totalNum 3, no keys stored, two distinct cards gives 1; a later click with the
                // other card emptied gives 2 and removes the key.
                if(!other.equals(primary)){
                    String bankNoStr = (String)SessionStore.getInstance().get("VERIFICATION_BANKCARDNO_OTHER");
                    if(TextUtils.isEmpty(bankNoStr)){
                        UnPassChannelFragment.totalNum = UnPassChannelFragment.totalNum -1;
                        SessionStore.getInstance().put("TOTAL_NUM", UnPassChannelFragment.totalNum);
                    }
                    SessionStore.getInstance().put("VERIFICATION_BANKCARDNO_OTHER", other);
                }
            }else {
                String bankNoStr = (String)SessionStore.getInstance().get("VERIFICATION_BANKCARDNO_OTHER");
                // other card cleared: the item counts as open again
                if(!TextUtils.isEmpty(bankNoStr)){
                    UnPassChannelFragment.totalNum +=1;
                    SessionStore.getInstance().put("TOTAL_NUM", UnPassChannelFragment.totalNum);
                    SessionStore.getInstance().remove("VERIFICATION_BANKCARDNO_OTHER");
                }
            }
            // These run only on success, so a failed validation leaves the user on the screen with
            // the keyboard open.
            KeyboardUtil2.hideKeyboard(owner.context);
            owner.setResultCode(Activity.RESULT_OK);
            owner.navigateBack();
        }
    }
}
