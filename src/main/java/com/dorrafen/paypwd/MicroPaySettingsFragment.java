/*
 * Lets the user pick a micro-pay limit. It hosts an AmountListFragment child whose selection goes
 * to AmountConfirmListener. The list is preselected with the stored limit on every resume and
 * again after MicroPayUpdateCallback saves a new one. When the pay-password dialog opened under
 * request code 22 reports success, the screen closes.
 */
package com.dorrafen.paypwd;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.dorrafen.amount.AmountListFragment;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class MicroPaySettingsFragment extends BaseActivityFragment {
    private AmountListFragment amountFragment;
    private TitleBar titleBar;

    public static MicroPaySettingsFragment newInstance() {
        return new MicroPaySettingsFragment();
    }

    /**
     * replace rather than add, so calling this again swaps the child out instead of stacking a
     * second list in the container.
     */
    private void setupAmountFragment() {
        this.amountFragment = AmountListFragment.newInstance();
        this.amountFragment.setListener(new AmountConfirmListener(this));
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.sp_settings_nonpmtpwd_moneys_factivity_contentContainer_fl, this.amountFragment);
        transaction.commit();
    }

    /**
     * Dereferences amountFragment, which is set only by setupAmountFragment from initViews, so
     * initViews must run first. It also assumes "user_info" is present in the session.
     */
    final void refreshMaxAmount() {
        this.amountFragment.selectAmount(((UserInfo) SessionStore.getInstance().get("user_info")).getMicroMaxAmount());
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. For example, request 22 with result -1 navigates back, while a
        // cancelled dialog (result 0) leaves the limit screen open.
        if (22 == requestCode && -1 == resultCode) {
            navigateBack();
        }
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_settings_nonpmtpwd_moneys_factivity);
        this.titleBar = (TitleBar) findView(R.id.sp_settings_nonpmtpwd_moneys_titlebar);
        setupAmountFragment();
        this.titleBar.setTitleText(R.string.sp_settins_nonepmtpwd_label);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMaxAmount();
    }
}
