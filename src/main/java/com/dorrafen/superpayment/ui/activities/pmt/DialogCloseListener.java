package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.paypwd.ChooseBindCardFragment;

/**
 * Closes the dialog and opens the bind-card chooser, passing this fragment's runtime class as the
 * caller.
 */
class DialogCloseListener implements DialogInterface.OnClickListener {
    final PaymentFragment activity;

    DialogCloseListener(PaymentFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showFragment(ChooseBindCardFragment.newInstance(activity.getClass()));
    }
}
