/*
 * Sets a new pay password after a captcha check. initViews wires the two password fields and the
 * Next button, and attaches a captcha child fragment built with the token. NextClickListener calls
 * submit, which validates and sends the request; ConfirmPwdCallback then either shows the error in
 * showMessageDialog or opens the target fragment class. The token and target class come from the
 * arguments set in newInstance.
 */
package com.dorrafen.paypwd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.captcha.ForgetPayPwdCaptchaFragment;
import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.mpay.ConfirmPayPwdRequest;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.ClearableTextWatcher;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

public class ResetPayPasswordFragment extends BaseActivityFragment {
    private static final String ARG_MOBILE = "mobileNo";
    private static final String ARG_TARGET_CLS = "targetClass";
    private static final String ARG_TOKEN = "token";
    private ForgetPayPwdCaptchaFragment captchaFragment;
    private ImageView clearConfirmIcon;
    private ImageView clearPasswordIcon;
    private EditText confirmPasswordInput;
    /**
     * Package-private because ConfirmPwdCallback reads it to decide which fragment to show after a
     * successful reset.
     */
    Class<? extends Fragment> targetClass;
    private Button nextButton;
    private EditText passwordInput;
    private String mobileNo;
    private TitleBar titleBar;
    /**
     * Read in onCreate and used twice: to build the captcha fragment and to send with the confirm
     * request.
     */
    private String token;
    private TextView tipText;
    private UserInfo userInfo;

    /**
     * Every field in onCreate and initViews is read from this bundle, so the fragment must be
     * created through this method.
     */
    public static ResetPayPasswordFragment newInstance(String mobileNo, String token, Class<? extends Fragment> cls) {
        ResetPayPasswordFragment fragment= new ResetPayPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MOBILE, mobileNo);
        bundle.putString(ARG_TOKEN, token);
        bundle.putSerializable(ARG_TARGET_CLS, cls);
        fragment.setArguments(bundle);
        return fragment;
    }

    void showMessageDialog(String message) {
        new AlertDialogBuilder(getContext()).setMessage(message).setPositiveButton(getString2(R.string.sp_ok), new DismissDialogListener2(this)).create().show();
    }

    /**
     * The Next button handler: it validates, encrypts the new password, and submits it together
     * with the captcha text.
     */
    final void submit() {
        if (validateInputs()) {
            // The request carries the value returned by PaymentUtil.encryptWithSessionKey, not the
            // text typed into the field.
            String pwd =    PaymentUtil.encryptWithSessionKey(passwordInput.getText().toString());
            String captchaText = captchaFragment.getCaptchaText();
            ConfirmPayPwdRequest.confirmPayPassword(pwd, this.token, captchaText, new ConfirmPwdCallback(this, getActivity()));
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and stops. For example,
     * captcha "123456", password "abc" and an empty confirmation field stop at the
     * sp_toast_norepmtpwd toast. Matching passwords are the only path to true.
     */
    private boolean validateInputs() {
        // A captcha fragment that was never attached, which happens when user info is missing
        // in initViews, counts as no captcha.
        if (captchaFragment == null || TextUtils.isEmpty(captchaFragment.getCaptchaText())) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_noverifycode));
            return false;
        } else if (!PaymentUtil.isSixDigitCode(captchaFragment.getCaptchaText())) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_invalidate_verifycode));
            return false;
        } else if (TextUtils.isEmpty(this.passwordInput.getText().toString())) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_nopmtpwd));
            return false;
        } else if (TextUtils.isEmpty(this.confirmPasswordInput.getText().toString())) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_norepmtpwd));
            return false;
        } else if (this.passwordInput.getText().toString().equals(this.confirmPasswordInput.getText().toString())) {
            return true;
        } else {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_validate_pwdnotsame));
            return false;
        }
    }

    /**
     * Looks for a captcha child already in the container and creates and commits a new one only
     * when none is found, so repeated calls keep a single captcha fragment. Nothing happens when
     * the fragment has no activity, leaving captchaFragment as it was.
     */
    private void showCaptchaFragment() {
        if (getActivity() != null) {
            this.captchaFragment = (ForgetPayPwdCaptchaFragment) getChildFragmentManager()
                    .findFragmentById(R.id.sp_settings_resendpmtpwd_captchacontainer_fl);
            if (this.captchaFragment == null) {
                this.captchaFragment = ForgetPayPwdCaptchaFragment.newInstance(this.token);
                getChildFragmentManager().beginTransaction().replace(R.id.sp_settings_resendpmtpwd_captchacontainer_fl, this.captchaFragment).commit();
            }
        }
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_settings_resendpmtpwd_factivity);
        this.titleBar = (TitleBar) findView(R.id.sp_settings_resendpmtpwd_factivity_titlebar);
        this.tipText = (TextView) findView(R.id.sp_settings_resendpmtpwd_factivity_tip_tv);
        this.passwordInput = (EditText) findView(R.id.sp_settings_resendpmtpwd_factivity_setpwd_et);
        this.clearPasswordIcon = (ImageView) findView(R.id.sp_settings_resendpmtpwd_factivity_pwdclear_iv);
        this.confirmPasswordInput = (EditText) findView(R.id.sp_settings_resendpmtpwd_factivity_confirmpwd_et);
        this.clearConfirmIcon = (ImageView) findView(R.id.sp_settings_resendpmtpwd_factivity_confirmclear_iv);
        this.nextButton = (Button) findView(R.id.sp_settings_resendpmtpwd_factivity_next_btn);
        // Each watcher is tied to one input and its clear icon.
        ClearableTextWatcher passwordWatcher = new ClearableTextWatcher(this.passwordInput, this.clearPasswordIcon);
        this.passwordInput.addTextChangedListener(passwordWatcher);
        ClearableTextWatcher confirmPasswordWatcher = new ClearableTextWatcher(this.confirmPasswordInput, this.clearConfirmIcon);
        this.confirmPasswordInput.addTextChangedListener(confirmPasswordWatcher);
        this.titleBar.setTitleText(R.string.sp_settings_setpmtpwd);
        this.nextButton.setOnClickListener(new NextClickListener(this));
        this.userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        // Without user info it stops here: no captcha fragment is attached and the tip text is not
        // filled, so submit cannot get past validation.
        if (this.userInfo == null) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_noneuserinfo));
            return;
        }
        showCaptchaFragment();
        this.mobileNo = getArguments().getString(ARG_MOBILE);
        // The mobile number is only used masked, in the tip that reports where the captcha was
        // sent.
        String mobile = PaymentUtil.maskPhone(this.mobileNo);
        this.tipText.setText(String.format(getString2(R.string.sp_check_captcha_send_label), mobile));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.token = getArguments().getString(ARG_TOKEN);
        // The raw Class cast accepts whatever was serialized under ARG_TARGET_CLS; newInstance
        // restricts it to a Fragment subclass.
        this.targetClass = (Class) getArguments().getSerializable(ARG_TARGET_CLS);
    }
}
