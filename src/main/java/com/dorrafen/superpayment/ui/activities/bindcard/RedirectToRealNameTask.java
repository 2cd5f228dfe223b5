/*
 * Runs on the thread started by BindCardCallback. It waits two seconds, starts RealNameActivity
 * through the password fragment's stored context, then finishes the host activity with no
 * transition animation; any exception is only printed.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.content.Intent;

import com.dorrafen.superpayment.ui.activities.realname.RealNameActivity;

class RedirectToRealNameTask implements Runnable {

    final BindCardCallback owner;

    RedirectToRealNameTask(BindCardCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            Intent intent = new Intent(owner.owner.context, RealNameActivity.class);
            owner.owner.context.startActivity(intent);
            owner.owner.getActivity().finish();
            owner.owner.getActivity().overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
