/*
 * Sends every touch on the version label to handleTouch and returns true, which consumes
 * ACTION_DOWN so the view keeps receiving the MOVE and UP events.
 */
package com.dorrafen.paypwd;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {

    final PaymentSettingsFragment owner;

    TouchListener(PaymentSettingsFragment fragment){
        this.owner = fragment;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.handleTouch(event);
        return true;
    }

}
