/*
 * Final screen of a failed withdrawal, showing the reason it was created with. Both back press and
 * the title bar's close button report the failure with that reason through
 * TradeStatusUtil.withdrawFail and then finish the activity.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.os.Bundle;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

public class WithdrawFailFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private TextView reasonView;

    /**
     * Package-private so WithdrawFailCloseListener can pass it on; it is null until initViews
     * reads the arguments.
     */
    String reason;

    public static WithdrawFailFragment newInstance(String argus_reason) {
        WithdrawFailFragment fragment= new WithdrawFailFragment();
        Bundle bagOfExtra = new Bundle();
        // The key "ARGUS_RESON" is written here and read back in initViews, so both spellings must
        // stay identical.
        bagOfExtra.putString("ARGUS_RESON",
                argus_reason);
        fragment.setArguments(bagOfExtra);
        return fragment;
    }



    private void finishWithdrawFail() {
        TradeStatusUtil.withdrawFail(this.getActivity(), reason);
        this.getActivity()
            .finish();
    }

    @Override
    public boolean handleBackPressed() {
        finishWithdrawFail();
    	return true;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_withdraw_withdrawfail_factivity);
        titleBar = (TitleBar) findView(R.id.sp_withdraw_withdrawfail_factivity_titlebar);
        reasonView = (TextView) findView(R.id.sp_withdraw_withdrawfail_factivity_reason_tv);
        reason = (String) getArguments().get("ARGUS_RESON");
        titleBar.setLeftTextVisible(false);
        titleBar.setRightText(getString2(R.string.sp_close));
        titleBar.setTitleText(getString2(R.string.sp_withdraw_fail_label));
        reasonView.setText(reason);
        titleBar.setRightOnClickListener(new WithdrawFailCloseListener(this));

    }
}
