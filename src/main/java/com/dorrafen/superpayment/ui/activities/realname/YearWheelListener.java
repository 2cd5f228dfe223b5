/*
 * Wheel selection handler for BySchoolActivity: each selected item is shown in the year field and
 * the 2003-and-later label is mapped to 2003. updateNumVisibility then shows or hides the number
 * field for that year.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.util.Log;

import com.dorrafen.superpayment.ui.customviews.WheelView.OnWheelViewListener;

class YearWheelListener extends OnWheelViewListener {
    final BySchoolActivity owner;

    YearWheelListener(BySchoolActivity bySchoolActivity) {
        this.owner = bySchoolActivity;
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        Log.e("item", item);
        owner.yearText.setText(item);
        int year;
        if (item.equals("2003年及以后")) {
            year = 2003;
        } else {
            year = Integer.parseInt(item);
        }

        owner.updateNumVisibility(owner.numEdit, year, owner.numLayout);

    }

}
