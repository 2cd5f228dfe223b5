/*
 * Title-bar back handler: it finishes the activity when this fragment's class is the stored
 * successTarget, and otherwise shows successTarget in its place. It is only installed when
 * successTarget is non-null.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class LeftBackClickListener implements View.OnClickListener {
    final RealNameUpgradeFragment owner;

    LeftBackClickListener(RealNameUpgradeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if(owner.getClass().getName().equals(RealNameUpgradeFragment.successTarget.getName()))
        owner.getActivity().finish();
      else
        owner.showFragmentClass(RealNameUpgradeFragment.successTarget);
    }
}
