/*
 * Handles the choice made in the result page's ChoiceDialog, always dismissing the dialog first.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.ChoiceDialog;
import com.dorrafen.dialog.ChoiceListener;
import com.dorrafen.paypwd.MicroPaySwitchFragment;
import com.dorrafen.superpayment.utils.SettingStore;

class QuotaChoiceListener implements ChoiceListener {
	final ResultSuccessFragment fragment;
	final ChoiceDialog dialog;

	QuotaChoiceListener(ResultSuccessFragment fragment, ChoiceDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onChoice(int i) {
		dialog.dismiss();
		// Choice 0 opens the micro-pay switch screen with true. Any other choice finishes the
		// activity. Choice 1 also records a per-user flag, so the later prompt check in
		// ResultSuccessFragment finds that key and does not show this dialog again.
		if (i == 0) {
            fragment.showFragment(MicroPaySwitchFragment.newInstance(true));
		} else {
			if (i == 1) {
                SettingStore.setFlag("micropay_prompt_" + fragment.userInfo.getUserId());
			}
			fragment.getActivity().finish();
		}
	}
}
