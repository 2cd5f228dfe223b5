/*
 * Handles the promotion response started by CommitClickListener when the account status is neither
 * "0" nor "3".
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.Context;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.PromoteAccountResult;

class PromoteAccountFromUpgradeCallback extends ApiCallback<PromoteAccountResult> {
    final CommitClickListener owner;

    PromoteAccountFromUpgradeCallback(CommitClickListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onFailure(ApiError apiError) {
        dismissLoading();

        // Failure rebuilds the upgrade screen from every static identity field and the server
        // message, then clears the session verification keys, just as OpenAccountCallback does.
        owner.owner.showFragment(RealNameUpgradeFragment.newInstance(
                owner.owner.idCard,
                owner.owner.idCardBack,
                owner.owner.idValidTime,
                apiError.getMessage(),
                owner.owner.idCardNum,
                owner.owner.profession,
                owner.owner.realName,
                owner.owner.address,
                RealNameUpgradeFragment.successTarget));
        owner.owner.clearVerifyCache();
    }

    @Override
    public void onSuccess(PromoteAccountResult promoteAccountResult) {
        dismissLoading();
        // Success shows RealNameUserInfoActivity and drops TOTAL_NUM, so a later channel query
        // starts with no stored total.
        owner.owner.showFragmentClass(RealNameUserInfoActivity.class);
        SessionStore.getInstance().remove("TOTAL_NUM");
    }
}
