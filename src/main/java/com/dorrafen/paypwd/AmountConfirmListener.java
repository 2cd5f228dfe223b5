/*
 * Reacts to an amount picked on the micro-pay limit screen. It needs a cached pay password that
 * PayPwdTimeUtils does not report as expired. If the password is missing or expired, it opens
 * NonePayPwdFragment for that amount under request code 22, which
 * MicroPaySettingsFragment.onFragmentResult checks. Otherwise it sends the update directly with
 * status "1", and MicroPayUpdateCallback applies the result.
 */
package com.dorrafen.paypwd;

import com.dorrafen.amount.AmountSelectListener;
import com.dorrafen.mpay.UpdateMicroPayApi;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.pmt.NonePayPwdFragment;
import com.dorrafen.superpayment.utils.PayPwdTimeUtils;

class AmountConfirmListener implements AmountSelectListener {
    final MicroPaySettingsFragment fragment;

    AmountConfirmListener(MicroPaySettingsFragment microPaySettingsFragment) {
        this.fragment = microPaySettingsFragment;
    }

    @Override
    public void onAmountSelected(String amount) {
        // Reads the session entry that MicroPaySwitchFragment.onDestroy removes, so this may be
        // null if that screen was destroyed first.
        String payPwd = (String) SessionStore.getInstance().get("PAY_PASSWORD");
        if (payPwd == null || payPwd.length() == 0) {
            NonePayPwdFragment nonePayDialogFragment = NonePayPwdFragment.newInstance(amount, true);
            // The request code 22 must stay equal to the one tested in
            // MicroPaySettingsFragment.onFragmentResult, or that screen won't close after the
            // dialog succeeds.
            this.fragment.startForResult(nonePayDialogFragment, 22);
        } else if (PayPwdTimeUtils.isPayPwdExpired(System.currentTimeMillis())) {
            // the cached pay password may no longer be used, ask for it again
            NonePayPwdFragment nonePayDialogFragment = NonePayPwdFragment.newInstance(amount, true);
            this.fragment.startForResult(nonePayDialogFragment, 22);
        } else {
            UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
            // The chosen amount travels to the callback so it can store it in UserInfo once the
            // server accepts it.
            UpdateMicroPayApi.updateMicroPaySetting(amount, "1", payPwd, userInfo.getUserId(), new MicroPayUpdateCallback(this, this.fragment.getContext(), userInfo, amount));
        }
    }
}
