/*
 * Screen shown when real-name review has failed. initViews first sets the host activity's result
 * to RESULT_OK with resultCode EXECUTE_FAIL and a failure message, so the caller learns the
 * outcome even if the user just closes the page. It then shows the failure reason from the
 * session's user_info, wires the reapply button to StartUploadClickListener and wires the title
 * bar's close text to BackClickListener.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class ApplyFailActivity extends BaseActivityFragment {
    private TextView reasonText;
    private TitleBar titleBar;
    private Button reapplyButton;

    public static ApplyFailActivity newInstance() {
        return new ApplyFailActivity();
    }

    @Override
    public void initViews() {
        Intent intent = new Intent();
        // 设置返回码，表示本次实名认证审核失败
        intent.putExtra("resultCode", "EXECUTE_FAIL");
        intent.putExtra("message", "审核失败");
        // The result is set before any view work, so it is in place however the page is left.
        getActivity().setResult(Activity.RESULT_OK, intent);
        inflateLayout(R.layout.sp_realname_applyfail_factivity);

        titleBar = (TitleBar) this.findView(R.id.sp_realname_applyfail_factivity_titlebar);
        reasonText = (TextView) this.findView(R.id.sp_realname_applyfail_factivity_reason_tv);
        reapplyButton = (Button) this.findView(R.id.sp_realname_applyfail_factivity_reapply_btn);

        reapplyButton.setOnClickListener(new StartUploadClickListener(this));
        UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        // user_info must be present in the session; its failReason is inserted into the format
        // string.
        String reasonInfo = String.format(getString2(R.string.sp_realname_applyfail_reason),
                userInfo.getFailReason());
        reasonText.setText(reasonInfo);
        titleBar.setTitleText(getString2(R.string.sp_realname_certify_title));
        titleBar.setRightText(getString2(R.string.sp_close));
        titleBar.setRightOnClickListener(new BackClickListener(this));
    }

}
