/*
 * Handles a choice in the micro-pay options dialog of CombinedPayResultFragment and dismisses the
 * dialog first in every case.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.ChoiceDialog;
import com.dorrafen.dialog.ChoiceListener;
import com.dorrafen.paypwd.MicroPaySwitchFragment;
import com.dorrafen.superpayment.utils.SettingStore;

class OptionDialogListener implements ChoiceListener {
    final CombinedPayResultFragment fragment;
    final ChoiceDialog dialog;
    OptionDialogListener(CombinedPayResultFragment combinedPayResultFragment, ChoiceDialog optionDialog) {
        fragment = combinedPayResultFragment;
        this.dialog = optionDialog;
    }

    @Override
    public void onChoice(int which) {
        dialog.dismiss();
        // Choice 0 opens the micro-pay switch fragment and keeps the page open. Choice 1 stores
        // the per-user "micropay_prompt_" flag, so the next onFinishClicked closes directly. Any
        // other index just closes the activity.
        if (which == 0) {
            fragment.showFragment(MicroPaySwitchFragment.newInstance(true));
        } else {
            if (which == 1) {
                SettingStore.setFlag("micropay_prompt_" + fragment.userInfo.getUserId());
            }
            fragment.getActivity().finish();
        }
    }
}
