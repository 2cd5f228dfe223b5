/*
 * Tapping the year field opens the year wheel dialog through BySchoolActivity.showYearPicker.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class YearClickListener implements View.OnClickListener {
    final BySchoolActivity owner;

    YearClickListener(BySchoolActivity bySchoolActivity) {
        this.owner = bySchoolActivity;
    }

    @Override
    public void onClick(View v) {
        owner.showYearPicker();
    }
}
