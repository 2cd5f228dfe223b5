/*
 * Handles the open-account response started by CommitClickListener and reaches the upgrade
 * fragment through owner.owner.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.Context;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.OpenAccountResult;

class OpenAccountCallback extends ApiCallback<OpenAccountResult> {

    final CommitClickListener owner;
    OpenAccountCallback(CommitClickListener owner, Context context) {
        super(context);
        this.owner =owner;
    }

    @Override
    public void onFailure(ApiError apiError) {
        // On failure a new RealNameUpgradeFragment is shown with the current static identity
        // fields, the server message as its fail text and the same successTarget. Then the session
        // verification keys listed in clearVerifyCache are dropped, so the next attempt starts
        // from an empty channel state.
        dismissLoading();
        owner.owner.showFragment(RealNameUpgradeFragment.newInstance(
                                                                     owner.owner.idCard,
                                                                     owner.owner.idCardBack,owner.owner.idValidTime,apiError.getMessage(),owner.owner.idCardNum,owner.owner.profession,owner.owner.realName,owner.owner.address,
                                                                     RealNameUpgradeFragment.successTarget));
        owner.owner.clearVerifyCache();

    }

    @Override
    public void onSuccess(OpenAccountResult o) {
        dismissLoading();
        // On success the apply-process screen is shown and the stored TOTAL_NUM is removed.
        owner.owner.showFragment(RealNameApplyProcessActivity.newInstance());
        SessionStore.getInstance().remove("TOTAL_NUM");
    }

}
