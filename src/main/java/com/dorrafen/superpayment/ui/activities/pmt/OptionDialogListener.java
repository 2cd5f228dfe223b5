package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.MicroPayOptionDialog;
import com.dorrafen.dialog.OnOptionSelectedListener;
import com.dorrafen.paypwd.MicroPaySwitchFragment;
import com.dorrafen.superpayment.utils.SettingStore;

/**
 * Handles the micro-pay options. Option 0 opens the micro-pay switch page.
 */
class OptionDialogListener implements OnOptionSelectedListener {
    final CombinedPayResultFragment fragment;
    final MicroPayOptionDialog dialog;
    OptionDialogListener(CombinedPayResultFragment combinedPayResultFragment, MicroPayOptionDialog optionDialog) {
        fragment = combinedPayResultFragment;
        this.dialog = optionDialog;
    }

    @Override
    public void onOptionSelected(int which) {
        dialog.dismiss();
        if (which == 0) {
            fragment.showFragment(MicroPaySwitchFragment.newInstance(true));
        } else {
            // Option 1 turns off the reminder for this user before closing. Any other option just
            // closes.
            if (which == 1) {
                SettingStore.setFlag("micropay_prompt_" + fragment.userInfo.getUserId());
            }
            fragment.getActivity().finish();
        }
    }
}
