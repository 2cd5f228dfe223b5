/*
 * Screen shown while a real-name application is being processed. When it builds its views, it sets
 * the host activity's result to RESULT_OK with resultCode EXECUTE_PROCESSING and a status message.
 * It then shows a title bar whose right-hand close text finishes the activity through
 * ApplyProcessCloseListener.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class RealNameApplyProcessActivity extends BaseActivityFragment {
    private TitleBar titleBar;

    public static RealNameApplyProcessActivity newInstance() {
        return new RealNameApplyProcessActivity();
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void initViews() {
        // The result is set before any view work, so the caller receives the processing status
        // however the activity is later finished.
        Intent res = new Intent();
        res.putExtra("resultCode", "EXECUTE_PROCESSING");
        res.putExtra("message", "审核处理中");
        this.getActivity().setResult(Activity.RESULT_OK, res);
        inflateLayout(R.layout.sp_realname_applyprocess_factivity);
        titleBar = (TitleBar) findView(R.id.sp_realname_applyprocess_factivity_titlebar);
        titleBar.setTitleText(getString2(R.string.sp_realname_certify_title));
        titleBar.setRightText(getString2(R.string.sp_close));
        // Only the right-hand close text is offered here; the left text is hidden.
        titleBar.setLeftTextVisible(false);
        titleBar.setRightOnClickListener(new ApplyProcessCloseListener(this));
    }
}
