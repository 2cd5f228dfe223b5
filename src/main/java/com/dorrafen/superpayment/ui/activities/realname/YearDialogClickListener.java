/*
 * Confirm handler of the year dialog. When the wheel was never scrolled, it writes the wheel's
 * default item into the year field and updates number visibility; otherwise YearWheelListener has
 * already done so.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.DialogInterface;

class YearDialogClickListener implements DialogInterface.OnClickListener {
    final BySchoolActivity owner;

    YearDialogClickListener(BySchoolActivity bySchoolActivity) {
        this.owner = bySchoolActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // 没有滚动时才设置wheelview的默认值
        if (!owner.yearWheel.isWheel()) {
            owner.yearText.setText(owner.yearWheel.getDeFaultItem());
            // The default item is parsed as a year here, so it must be numeric.
            owner.updateNumVisibility(owner.numEdit,
                    Integer.parseInt(owner.yearWheel.getDeFaultItem()), owner.numLayout);
        }

    }
}
