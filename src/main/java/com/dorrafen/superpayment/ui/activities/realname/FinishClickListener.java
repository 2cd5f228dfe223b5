/*
 * Click handler that closes the host activity of its RealNameUpgradeFragment; the fragment must
 * still be attached because getActivity() is used directly.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
    final RealNameUpgradeFragment owner;

    FinishClickListener(RealNameUpgradeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.getActivity().finish();
    }
}
