/*
 * Handles the Complete click on the mobile screen. After checkMobileInput accepts both fields, it
 * stores the mobile number under "VERIFICATION_POHONE_NUM" and lowers the shared count only when
 * that key was empty. It then hides the keyboard, sets RESULT_OK and navigates back.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.utils.KeyboardUtil2;

class MobileCompleteClickListener implements View.OnClickListener {
    final RealNameByMobileFragment owner;

    MobileCompleteClickListener(RealNameByMobileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.checkMobileInput()) {

            String string = owner.mobileEdit.getText().toString();
            String bankNoStr = (String) SessionStore.getInstance().get("VERIFICATION_POHONE_NUM");
            // first time this item is filled in: one fewer item left
            if (TextUtils.isEmpty(bankNoStr)) {
                UnPassChannelFragment.totalNum = UnPassChannelFragment.totalNum - 1;
                SessionStore.getInstance().put("TOTAL_NUM", UnPassChannelFragment.totalNum);
            }
            // Only the mobile number is stored here; the certificate field is validated but not
            // saved.
            SessionStore.getInstance().put("VERIFICATION_POHONE_NUM", string);
            KeyboardUtil2.hideKeyboard(owner.context);
            owner.setResultCode(Activity.RESULT_OK);
            owner.navigateBack();
        }

    }
}
