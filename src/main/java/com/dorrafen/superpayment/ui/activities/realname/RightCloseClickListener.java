/*
 * Close handler. With a successTarget, it finishes the activity when this fragment is the target
 * and otherwise shows the target; without one, it navigates back.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class RightCloseClickListener implements View.OnClickListener {
    final RealNameUpgradeFragment owner;

    RightCloseClickListener(RealNameUpgradeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if(RealNameUpgradeFragment.successTarget != null){
            if(owner.getClass().getName().equals(RealNameUpgradeFragment.successTarget.getName()))
            owner.getActivity().finish();
            else
             owner.showFragmentClass(RealNameUpgradeFragment.successTarget);
        }else{
            owner.navigateBack();
        }
    }
}
