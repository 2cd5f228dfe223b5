/*
 * On the dialog action, dismisses the loading dialog, logs action "825" through AppInitializer,
 * then opens ChooseBindCardFragment, passing PaymentFragment.class rather than the fragment's
 * runtime class.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.paypwd.ChooseBindCardFragment;
import com.dorrafen.dialog.OnDialogActionListener;
import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.superpayment.utils.AppInitializer;

class PaymentDismissCallback implements OnDialogActionListener {
    final PaymentFragment fragment;
    final LoadingDialog dialog;

    PaymentDismissCallback(PaymentFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
        AppInitializer.getInstance(fragment.getActivity()).logAction("825");

        fragment.showFragment(ChooseBindCardFragment.newInstance(PaymentFragment.class));
    }
}
