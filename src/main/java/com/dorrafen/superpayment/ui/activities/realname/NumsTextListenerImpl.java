/*
 * Shows the required number in UpdateAccountWayActivity's tip text by formatting a string resource
 * with it; nothing happens while the tip view is null.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import com.dorrafen.superpayment.R;

class NumsTextListenerImpl implements NumsTextListener {
    final UpdateAccountWayActivity owner;

    NumsTextListenerImpl(UpdateAccountWayActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onTextReady(String text) {
        if(owner.tipText!=null){
            owner.tipText.setText(String.format(owner.getString2(R.string.sp_realname_upadteaccount_nums),text));
        }
    }
}
