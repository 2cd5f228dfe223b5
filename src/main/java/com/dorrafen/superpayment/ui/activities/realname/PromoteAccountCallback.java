/*
 * Handles the promotion response started by AccountSubmitListener on behalf of
 * UpdateAccountWayActivity.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.PromoteAccountResult;

class PromoteAccountCallback extends ApiCallback<PromoteAccountResult> {
    final AccountSubmitListener clickListener;
    PromoteAccountCallback(AccountSubmitListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(ApiError apiError) {
        dismissLoading();
        // On failure a RealNameUpgradeFragment is shown with only the ID images, validity time and
        // message. Its successTarget is null, so that fragment uses FinishClickListener for its
        // back button and then treats itself as the target.
        clickListener.owner.showFragment(RealNameUpgradeFragment.newInstance(
                UpdateAccountWayActivity.idCard,
                UpdateAccountWayActivity.idCardBack,
                UpdateAccountWayActivity.idValidTime,
                apiError.getMessage(),
                null,
                null,
                null,
                null,
                null));
        clickListener.owner.clearSessionKeys();
    }

    @Override
    public void onSuccess(PromoteAccountResult promoteAccountResult) {
        dismissLoading();
        // On success the request code is set to 0 before navigating back.
        clickListener.owner.setRequestCode(0);
        clickListener.owner.navigateBack();
    }
}
