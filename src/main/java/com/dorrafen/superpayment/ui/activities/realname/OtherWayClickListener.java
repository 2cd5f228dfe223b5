/*
 * Opens PassChannelFragment with the pass channels loaded by the child UnPassChannelFragment, plus
 * the static realName and idCardNum; that list is null until the child's query has succeeded.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;

class OtherWayClickListener implements View.OnClickListener {
    final RealNameUpgradeFragment owner;

    OtherWayClickListener(RealNameUpgradeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.showFragment(PassChannelFragment.newInstance(owner.channelFragment.getPassChannels(),RealNameUpgradeFragment.realName,RealNameUpgradeFragment.idCardNum));
    }
}
