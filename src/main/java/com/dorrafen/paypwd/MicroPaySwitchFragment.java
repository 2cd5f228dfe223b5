/*
 * Shows and changes the micro-pay on/off switch. The toggle feeds applyMicroPaySwitch. That method
 * either calls the update API directly or first asks for the pay password through
 * NonePayPwdFragment. MicroPayToggleCallback writes the new state into the shared "user_info"
 * session object and calls refreshViews to redraw. The cached "PAY_PASSWORD" session entry is
 * shared with AmountConfirmListener and removed in onDestroy.
 */
package com.dorrafen.paypwd;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.mpay.UpdateMicroPayApi;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.togglebutton.ToggleButton;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.activities.pmt.NonePayPwdFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PayPwdTimeUtils;

public class MicroPaySwitchFragment extends BaseActivityFragment {
    /**
     * Argument key; its value must match the literal used in newInstance, since onCreate reads it
     * back with this constant.
     */
    public static final String ARG_USE_AS_ROOT = "useAsRoot";
    public static final int REQUEST_TO_OPEN = 21;
    private TextView amountText;
    private RelativeLayout limitLayout;
    private ToggleButton microPayToggle;
    private TextView tipText;
    private TitleBar titleBar;
    private boolean useAsRoot;

    public static MicroPaySwitchFragment newInstance(boolean useAsRoot) {
        MicroPaySwitchFragment fragment =new MicroPaySwitchFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("useAsRoot", useAsRoot);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Example with status "0": turning on sends limit "200"; with status "1" and limit "500" the
     * current "500" is kept. Turning on needs a cached, unexpired pay password, otherwise
     * NonePayPwdFragment opens under REQUEST_TO_OPEN. Turning off never checks the password and
     * sends null for it.
     */
    void applyMicroPaySwitch(boolean isOn) {
        UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        String userId = userInfo.getUserId();
        String maxAmount = (userInfo.getMicroPayStatus() == null || "0".equals(userInfo.getMicroPayStatus())) ? "200" : userInfo.getMicroMaxAmount();
        String toSetStatus = isOn ? "1" : "0";
        String payPwd = (String) SessionStore.getInstance().get("PAY_PASSWORD");
        if (isOn && (payPwd == null || payPwd.length() == 0)) {
            NonePayPwdFragment nonePayDialogFragment = NonePayPwdFragment.newInstance(maxAmount, true);
            startForResult(nonePayDialogFragment, REQUEST_TO_OPEN);
        } else if (!isOn || !PayPwdTimeUtils.isPayPwdExpired(System.currentTimeMillis())) {
            String toSetPwd = isOn ? payPwd : null;
                UpdateMicroPayApi.updateMicroPaySetting(maxAmount, toSetStatus, toSetPwd, userId, new MicroPayToggleCallback(this, getActivity(), userInfo, toSetStatus, maxAmount));
        } else {
            NonePayPwdFragment nonePayDialogFragment = NonePayPwdFragment.newInstance(maxAmount, true);
            startForResult(nonePayDialogFragment, REQUEST_TO_OPEN);
        }
    }

    public static MicroPaySwitchFragment newInstance() {
        return newInstance(false);
    }

    final void openLimitSettings() {
        showFragment(MicroPaySettingsFragment.newInstance());
    }

    final void refreshViews() {
        int microOpen;
        int visibility = 8;
        UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        // Micro-pay counts as open only when user info exists and its status is exactly "1"; null
        // or any other value shows the switch off.
        if (userInfo == null || !"1".equals(userInfo.getMicroPayStatus())) {
            microOpen = 0;
        } else {
            microOpen = 1;
        }
        if (microOpen != 0) {
            this.microPayToggle.setToggleOn();
        } else {
            this.microPayToggle.setToggleOff();
        }
        if (microOpen != 0) {
            // 0 is View.VISIBLE and the initial 8 is View.GONE, so the limit row and tip are shown
            // only while micro-pay is open.
            visibility = 0;
        }
        this.limitLayout.setVisibility(visibility);
        this.tipText.setVisibility(visibility);
        // Falls back to "200", the same default applyMicroPaySwitch sends, when there is no user
        // info or no stored limit.
        String maxAmount = (userInfo == null || userInfo.getMicroMaxAmount() == null) ? "200" : userInfo.getMicroMaxAmount();
        this.amountText.setText(String.format("%s 元/笔", maxAmount));
        this.tipText.setText(String.format(getString2(R.string.sp_settings_nonepmtpwdsetting_factivity_tip), maxAmount));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean handleBackPressed() {
        // Both ways out reset the pay-password time to 0 first. As the root screen it finishes the
        // host activity; otherwise it pops back. Returning true marks the back press as handled.
        if (this.useAsRoot) {
            PayPwdTimeUtils.setPayPwdTime(0);
            getActivity().finish();
        } else {
            PayPwdTimeUtils.setPayPwdTime(0);
            navigateBack();
        }
        return true;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_settings_nonepmtpwdsetting_facitivty);
        this.titleBar = (TitleBar) findView(R.id.sp_settings_nonepmtpwdsetting_factivity_titlebar);
        this.microPayToggle = (ToggleButton) findView(R.id.sp_settings_nonepmtpwdsetting_factivity_switch_tb);
        this.limitLayout = (RelativeLayout) findView(R.id.sp_settings_nonepmtpwdsetting_factivity_limite_rl);
        this.tipText = (TextView) findView(R.id.sp_settings_nonepmtpwdsetting_factivity_tip_tv);
        this.amountText = (TextView) findView(R.id.sp_settings_nonepmtpwdsetting_amount_tv);
        this.titleBar.setTitleText(R.string.sp_settins_nonepmtpwd_label);
        this.titleBar.setLeftOnClickListener(new BackClickListener2(this));
        this.microPayToggle.setOnToggleChanged(new ToggleChangeListener(this));
        this.limitLayout.setOnClickListener(new LimitClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance.
        this.useAsRoot = getArguments().getBoolean(ARG_USE_AS_ROOT);
    }

    @Override
    public void onDestroy() {
        // Removes the cached pay password, so later flows that read it find none until it is
        // stored again.
        SessionStore.getInstance().remove("PAY_PASSWORD");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshViews();
    }
}
