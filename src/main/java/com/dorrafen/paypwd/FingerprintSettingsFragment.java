/*
 * Turns fingerprint payment on or off for the session user. initViews gets the FingerprintManager,
 * reads user_info from SessionStore and sets the switch from the FINGER_PRINT preferences.
 * applyToggle records the requested state in fingerprintEnabled, then either starts a fingerprint
 * scan or asks to confirm closing. verifyPayPassword, showErrorDialog, showSetupDialog and
 * updateFingerprintSetting hand their outcomes to listener and callback classes of this package.
 * updateFingerprintSetting sends whatever state applyToggle last recorded.
 */
package com.dorrafen.paypwd;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.dialog.LoadingDialog2;
import com.dorrafen.dialog.PromptDialog;
import com.dorrafen.aa.ProgressDialogHelper;
import com.dorrafen.mpay.FingerprintPayApi;
import com.dorrafen.mpay.VerifyPayPwdRequest;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.common.togglebutton.ToggleButton;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.activities.WebViewFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.DeviceInfoUtil;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

@TargetApi(23)
public class FingerprintSettingsFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private TextView protocolText;
    /**
     * Package-private, like userInfo and fingerprintEnabled, so the listener and callback classes
     * of this package can reach it.
     */
    ToggleButton fingerprintSwitch;
    private FingerprintManager fingerprintManager;
    UserInfo userInfo;
    boolean fingerprintEnabled;

    /**
     * Requires a non-empty password and a loaded userInfo; the encrypted form, not the plain text,
     * goes both to the server and to VerifyPayPwdCallback2.
     */
    void verifyPayPassword(String password) {
        if (password == null || password.length() == 0) {
            throw new IllegalArgumentException();
        }

        if (this.userInfo == null) {
            throw new IllegalStateException();
        }

        String encryptedPayPwd = PaymentUtil.encryptWithSessionKey(password);

        VerifyPayPwdRequest.verifyPayPassword(encryptedPayPwd,
                this.userInfo.getUserId(),
                "INNER",
                new VerifyPayPwdCallback2(this,
                        getContext(),
                        encryptedPayPwd
                ));
    }

    void showErrorDialog(String errorCode, String message) {
        // 忘记密码/密码错误
        String forgetText = getString2(R.string.sp_pmt_dialog_fgtpwd);
        // Only THREE_TIMES_ERROR gets the close label on the second button; any other code gets
        // retry, and both pass errorCode to ThreeTimesErrorDialogListener.
        String closeText = "THREE_TIMES_ERROR".equals(errorCode) ?
                getString2(R.string.sp_pmt_dialog_close) : getString2(R.string.sp_pmt_dialog_retry);

        new AlertDialogBuilder(getContext())
                .setMessage(message)
                .setPositiveButton(forgetText, new GoChooseCardDialogListener(this))
                .setNegativeButton(closeText, new ThreeTimesErrorDialogListener(this, errorCode)).create()
                .show();
    }

    void applyToggle(boolean on) {
        // The switch shows the previous state until the change is confirmed
        if (on) {
            fingerprintSwitch.setToggleOff();
        } else {
            fingerprintSwitch.setToggleOn();
        }
        // Set before either dialog opens; with no enrolled fingerprints the switch stays off from
        // the step above while fingerprintEnabled is still true.
        this.fingerprintEnabled = on;

        if (on) {
            if (this.fingerprintManager.hasEnrolledFingerprints()) {
                showFingerprintScanDialog();
            } else {
                ToastUtils.showShortToast(getContext(), "\u60a8\u5c1a\u672a\u8bbe\u7f6e\u6307\u7eb9, \u8bf7\u5728\u624b\u673a\u7cfb\u7edf\u4e2d\u6dfb\u52a0\u6307\u7eb9");
            }
        } else {
            showCloseConfirmDialog();
        }
    }

    /**
     * Expects userInfo to be loaded; the password is forwarded unchanged, and the device id, model
     * and fixed type "android" identify this device.
     */
    void updateFingerprintSetting(String password) {
        String deviceId = DeviceInfoUtil.getDeviceId(this.getContext());
        String deviceType = "android";
        String deviceName = DeviceInfoUtil.getDeviceModel();
        String payPassword = password;
        String fingeprintEnabled = this.fingerprintEnabled ? "1" : "0";
        String userId = this.userInfo.getUserId();

        FingerprintPayApi.activeFingerprintPay(deviceId, deviceType, deviceName, payPassword, fingeprintEnabled,
                userId, new FingerPrintActivateCallback(this, this.getContext()));
    }

    public static FingerprintSettingsFragment newInstance() {
        return new FingerprintSettingsFragment();
    }

    final void openAgreement() {
        // encodedPath replaces the whole path of the configured URL with the agreement page,
        // keeping its scheme, host and query.
        WebViewFragment passwordFragment = WebViewFragment.newInstance("\u6307\u7eb9\u76f8\u5173\u534f\u8bae",
                android.net.Uri.parse(SdkConfig.getInstance().getUrl()).buildUpon()
                        .encodedPath("/unity/fingerprint_agreement.html").build().toString());
        this.showFragment(passwordFragment);
    }

    private void showCloseConfirmDialog() {
        PromptDialog dialog = new AlertDialogBuilder(getContext())
                .setMessage("\u786e\u5b9a\u5173\u95ed\u6307\u7eb9\u652f\u4ed8?")
                .setPositiveButton(getString2(R.string.sp_close), new RetryDialogListener(this))
                .setNegativeButton(getString2(R.string.sp_cancel), new CancelDialogListener(this)).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    private void showFingerprintScanDialog() {
        LoadingDialog2 fingerprintDialog = new LoadingDialog2(getContext());
        fingerprintDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Authentication starts at once, while ShowDialogRunnable shows the dialog 200 ms later;
        // ProgressCallback receives the dialog.
        ProgressDialogHelper.getInstance(getContext()).setCallback(new ProgressCallback(this, fingerprintDialog)).authenticate();
        Handler handler = new Handler();
        handler.postDelayed(new ShowDialogRunnable(this, fingerprintDialog), 200L);
        fingerprintDialog.setCanceledOnTouchOutside(false);
        // Set after scheduling, but the delayed show runs later on the same looper, so the
        // outside-touch rule and DialogDismissListener are in place before it appears.
        fingerprintDialog.setOnDismissListener(new DialogDismissListener(this));
    }

    final void showSetupDialog(){
        final LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Both the navigate and the password-input callbacks receive this dialog instance.
        loadingDialog.setNavigateListener(new DismissAndNavigate(this, loadingDialog));

        loadingDialog.setPasswordInputCallback(new DismissAndApplyAmount(this, loadingDialog));

        loadingDialog.show();
        loadingDialog.setButtonText(getString2(R.string.sp_ok));
    }
    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_settings_fingerprint);
        // getSystemService(Class) and FingerprintManager need API 23, the level the TargetApi
        // annotation marks.
        fingerprintManager = getContext().getSystemService(FingerprintManager.class);
        userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        titleBar = (TitleBar) findView(R.id.sp_settings_fingerprint_titlebar);
        protocolText = (TextView) findView(R.id.sp_settings_fingerprint_protocal);
        fingerprintSwitch = (ToggleButton) findView(R.id.sp_settings_fingerprint_switch_tb);

        titleBar.setTitleText("\u6307\u7eb9\u5bc6\u7801");
        protocolText.setOnClickListener(new PayPwdClickListener(this));

        fingerprintSwitch.setOnToggleChanged(new FingerPrintToggleListener(this));

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("FINGER_PRINT", Activity.MODE_PRIVATE);
        // Keyed by user id, so user_info must be in the session; the default "" or any empty value
        // starts the switch off, and anything else starts it on.
        String paymentPwd = sharedPreferences.getString(userInfo.getUserId(),"");
        if(TextUtils.isEmpty(paymentPwd)){
            fingerprintSwitch.setToggleOff();
        }else {
            fingerprintSwitch.setToggleOn();
        }
    }


    @Override
    public void onPause() {
        // Cancels any running authentication through ProgressDialogHelper when the screen pauses.
        ProgressDialogHelper.cancel();
        super.onPause();
    }

}
