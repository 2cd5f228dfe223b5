/*
 * Keeps the latest required total in UpdateAccountWayActivity.pendingCount and clears the
 * activity's session keys when the stored TOTAL_NUM differs.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import com.dorrafen.b.SessionStore;

class TotalCountListenerImpl implements TotalCountListener {
    final UpdateAccountWayActivity owner;
    TotalCountListenerImpl(UpdateAccountWayActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onTotalChanged(int totalChanged) {
        UpdateAccountWayActivity.pendingCount = totalChanged;
        // TOTAL_NUM is stored as an Integer, so it is compared through toString and parseInt; for
        // example, a stored 2 with a new total of 3 clears the keys.
        if(SessionStore.getInstance().get("TOTAL_NUM")!=null && UpdateAccountWayActivity.pendingCount != Integer.parseInt(SessionStore.getInstance().get("TOTAL_NUM").toString())){
           owner.clearSessionKeys();
        }
    }
}
