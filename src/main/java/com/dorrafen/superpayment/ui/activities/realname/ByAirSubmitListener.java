/*
 * Submit handler for the certificate-number screen. Once validateInput passes, it writes the
 * chosen certificate type and number to SessionStore, hides the keyboard, sets RESULT_OK and
 * navigates back. RealNameByAirActivity reads these same SessionStore entries in initViews to
 * prefill itself when it is opened again.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.utils.KeyboardUtil2;

class ByAirSubmitListener implements View.OnClickListener {
    final RealNameByAirActivity activity;

    ByAirSubmitListener(RealNameByAirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validateInput()){
            String type = (String) SessionStore.getInstance().get("VERIFICATION_CARD_TYPE");
            String no = (String) SessionStore.getInstance().get("VERIFICATION_CARD_NO");
            // Only when neither a type nor a number is stored yet is
            // UnPassChannelFragment.totalNum decremented by one and mirrored under TOTAL_NUM.
            // Resubmitting over a saved entry leaves the count unchanged.
            if (TextUtils.isEmpty(type) && TextUtils.isEmpty(no)){
                UnPassChannelFragment.totalNum = UnPassChannelFragment.totalNum - 1;
                SessionStore.getInstance().put("TOTAL_NUM", UnPassChannelFragment.totalNum);
            }
            // selectedType 0 is saved as Passport and 1 as Identity_Card, matching the spinner
            // list order in RealNameByAirActivity. Any other value saves nothing, but the screen
            // still closes with RESULT_OK.
            if (activity.selectedType == 0){
                SessionStore.getInstance().put("VERIFICATION_CARD_TYPE", "Passport");
                SessionStore.getInstance().put("VERIFICATION_CARD_NO", activity.numberview.getText().toString());
            }else if(activity.selectedType == 1){
                SessionStore.getInstance().put("VERIFICATION_CARD_TYPE", "Identity_Card");
                SessionStore.getInstance().put("VERIFICATION_CARD_NO", activity.numberview.getText().toString());
            }
            KeyboardUtil2.hideKeyboard(activity.context);
            activity.setResultCode(Activity.RESULT_OK);
            activity.navigateBack();
        }
    }
}
