/*
 * Handles a dialog button by dismissing the dialog first, then opening ChooseBindCardFragment
 * through the owning PaymentFragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.paypwd.ChooseBindCardFragment;

class DialogCloseListener implements DialogInterface.OnClickListener {
    final PaymentFragment fragment;

    DialogCloseListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Passes the runtime class of the fragment, which can be a subclass of PaymentFragment.
        fragment.showFragment(ChooseBindCardFragment.newInstance(fragment.getClass()));
    }
}
