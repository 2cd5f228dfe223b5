/*
 * Clear button for the certificate number field. It empties numberview and hides the delete icon
 * with INVISIBLE, so the icon keeps its space in the layout.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class ClearInputListener implements View.OnClickListener {
    final RealNameByAirActivity activity;

    ClearInputListener(RealNameByAirActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.numberview.setText("");
        activity.deleteView.setVisibility(View.INVISIBLE);
    }
}
