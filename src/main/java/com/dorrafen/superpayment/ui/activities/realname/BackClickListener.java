/*
 * Click handler bound to an ApplyFailActivity. On click it finishes the Android activity returned
 * by that screen's getActivity().
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ApplyFailActivity activity;

    BackClickListener(ApplyFailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.getActivity().finish();
    }
}
