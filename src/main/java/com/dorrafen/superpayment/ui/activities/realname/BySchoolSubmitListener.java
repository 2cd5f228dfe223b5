/*
 * Submit handler for the school page. Once the page's validateInput passes, it stores the chosen
 * year and number in the session and lowers the shared pending count on the first school
 * submission. It then hides the keyboard and returns with RESULT_OK.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.utils.KeyboardUtil2;

class BySchoolSubmitListener implements View.OnClickListener {
    final BySchoolActivity owner;

    BySchoolSubmitListener(BySchoolActivity bySchoolActivity) {
        this.owner = bySchoolActivity;
    }

    @Override
    public void onClick(View v) {
        if (owner.validateInput()) {
            // 校验输入之后保存到会话
            String certType = "";
            // The 2003-and-later label is saved as 2003, which BySchoolActivity turns back into
            // the label when it reopens.
            if (owner.yearText.getText().toString().equals("2003年及以后")) {
                certType = "2003";
            } else {
                certType = owner.yearText.getText().toString();
            }
            String certificateNumber = owner.numEdit.getText().toString();
            String temYear = (String) SessionStore.getInstance().get("VERIFICATION_SHOOL_YEAR");
            String temNUm = (String) SessionStore.getInstance().get("VERIFICATION_SHOOL_NUM");
            // Both keys empty means this channel has not been submitted before, so
            // UnPassChannelFragment.totalNum is decremented once and mirrored under TOTAL_NUM. A
            // later resubmission finds the keys set and leaves the count alone.
            if (TextUtils.isEmpty(temYear) && TextUtils.isEmpty(temNUm)) {
                UnPassChannelFragment.totalNum = UnPassChannelFragment.totalNum - 1;
                SessionStore.getInstance().put("TOTAL_NUM", UnPassChannelFragment.totalNum);
            }
            if (!TextUtils.isEmpty(certType)) {
                SessionStore.getInstance().put("VERIFICATION_SHOOL_YEAR", certType);
            }
            // An empty number is not written, so any previously stored number is kept.
            if (!TextUtils.isEmpty(certificateNumber)) {
                SessionStore.getInstance().put("VERIFICATION_SHOOL_NUM", certificateNumber);
            }
            KeyboardUtil2.hideKeyboard(owner.context);
            owner.setResultCode(Activity.RESULT_OK);
            owner.navigateBack();
        }
    }
}
